/*
 * Base activity for the app's screens. onCreate sets the day or night theme from the
 * "browser_model" preference, then inflates the layout named by the subclass's getLayoutId and
 * creates a WindowOverlay. onResume reads the same preference again to show or hide that overlay,
 * and applies the saved orientation on every screen except ZxingCaptureActivity. Helper methods
 * fill in a title bar and back button when the layout contains them.
 */
package com.cy.browser;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.WindowOverlay;
import com.tormetra.publiccode.util.StatusBarUtil;

import org.adblockplus.libadblockplus.R;

public abstract class RootActivity extends FragmentActivity {

    /**
     * Created in onCreate, shown in night mode and hidden in day mode on each resume, and removed
     * in onDestroy.
     */
    private WindowOverlay overlayView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences  = PreferenceManager.getDefaultSharedPreferences(this);
        String model = preferences.getString("browser_model", "day");
        if (model.equals("night")) {
            StatusBarUtil.setNavigationBarTransparent(this, true);
            // setTheme runs before setContentView so the inflated views pick up the chosen theme.
            setTheme(R.style.NightTheme);
        } else {
            setTheme(R.style.DayTheme);
        }
        // The subclass must return a valid layout id; it is used here before the subclass's own
        // onCreate code runs.
        setContentView(getLayoutId());
        BrowserUtils.applyDefaultStatusBar(this);
        overlayView = new WindowOverlay(this);
    }

    /**
     * <p>描述：获取布局id</p>
     */
    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(overlayView != null) {
            // Removes the overlay right away so it does not stay attached once the activity is
            // gone.
            overlayView.removeImmediately();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The capture screen keeps its own orientation; all other screens follow
        // ConfigPrefs.getOriStatus.
        if(!(this instanceof ZxingCaptureActivity)){
            BrowserUtils.setOrientation(this,ConfigPrefs.getOriStatus(this));
        }
        SharedPreferences preferences  = PreferenceManager.getDefaultSharedPreferences(this);
        String model = preferences.getString("browser_model", "day");
        // Any value other than "day" or "night" leaves the overlay in its current state.
        if ("day".equals(model)) {
            overlayView.hide();
        } else if ("night".equals(model)) {
            overlayView.show();
        }
    }

    /**
     * Finishes the activity when the back area is clicked.
     */
    private View.OnClickListener backListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.backLay:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void setTitle(int titleId) {
        // On a layout without the title view, findViewById returns null and the exception is
        // swallowed, so calling this on any screen is harmless.
        try{
            titleView = findViewById(R.id.title_title_tv);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(getString(titleId));
        }catch (Exception e){

        }
    }

    /**
     * 显示返回按钮
     */
    public void showBackButton(){
        // Shows the back area and wires it to finish. Layouts without it fail silently through the
        // empty catch.
        try{
            RelativeLayout backLayout = findViewById(R.id.backLay);
            backLayout.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(backListener);
        }catch (Exception e){

        }
    }

    /**
     * 设置标题
     * @param text
     */
    public void setTitleText(String text) {
        // Same lookup and silent failure as setTitle, but takes literal text instead of a resource
        // id.
        try{
            titleView = findViewById(R.id.title_title_tv);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }catch (Exception e){

        }
    }
}
