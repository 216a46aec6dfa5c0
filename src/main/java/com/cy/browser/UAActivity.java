/*
 * Settings screen that lets the user pick one of two web page styles and shows which one is
 * stored. Clicking a row saves status 1 or 2 through ConfigPrefs and repaints both rows. The
 * stored value is read again in onCreate and onResume, so the marks match the preference after
 * returning to this screen.
 */
package com.cy.browser;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.utils.ConfigPrefs;

import com.cy.browser.R;

/**
 * 网页模样设置
 *
 */
public class UAActivity
        extends RootActivity
        implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView titleView6;
    private RelativeLayout dayLayout;
    private RelativeLayout nightLayout;
    private TextView dayLabel;
    private ImageView dayCheck;
    private TextView nightLabel;
    private ImageView nightCheck;

    private void initViews() {
        backLayout = findViewById(R.id.backLay);
        titleView6 = findViewById(R.id.title_title_tv);
        dayLayout = findViewById(R.id.rl_day);
        nightLayout = findViewById(R.id.rl_night);
        dayLabel = findViewById(R.id.tv_day);
        dayCheck = findViewById(R.id.iv_select_day);
        nightLabel = findViewById(R.id.tv_night);
        nightCheck = findViewById(R.id.iv_select_night);
        titleView6.setText("网页样式");
        backLayout.setOnClickListener(this);
        dayLayout.setOnClickListener(this);
        nightLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ua_setting2;
    }

    /**
     * Status 1 marks the first row and 2 the second. The chosen label turns white and shows its
     * check, while the other label takes the night or day text colour from
     * BrowserApplication.nightMode and hides its check. Any other value leaves the views as they
     * are.
     */
    private void updateModeSelection(int status) {
        switch (status) {
            case 1:
                dayLabel.setTextColor(getResources().getColor(R.color.white));
                dayCheck.setVisibility(View.VISIBLE);
                if (BrowserApplication.nightMode) {
                    nightLabel.setTextColor(getResources().getColor(R.color.tv_night));
                } else {
                    nightLabel.setTextColor(
                            getResources().getColor(R.color.tv_day));
                }
                nightCheck.setVisibility(View.INVISIBLE);
                break;
            case 2:
                if (BrowserApplication.nightMode) {
                    dayLabel.setTextColor(getResources().getColor(R.color.tv_night));
                } else {
                    dayLabel.setTextColor(
                            getResources().getColor(R.color.tv_day));
                }
                dayCheck.setVisibility(View.INVISIBLE);
                nightLabel.setTextColor(getResources().getColor(R.color.white));
                nightCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.rl_day:
                ConfigPrefs.setUaStatus(this, 1);
                updateModeSelection(1);
                break;
            // Saving and repainting run in a different order than for the first row, but this has
            // no effect, since repainting does not read the preference.
            case R.id.rl_night:
                updateModeSelection(2);
                ConfigPrefs.setUaStatus(this, 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        updateModeSelection(ConfigPrefs.getUaStatus(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume keeps the marks in step if the stored value changed while this
        // screen was hidden.
        updateModeSelection(ConfigPrefs.getUaStatus(this));
    }
}
