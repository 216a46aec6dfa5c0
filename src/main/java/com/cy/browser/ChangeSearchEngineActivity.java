/*
 * Lets the user pick the default search engine from two rows and saves the choice in
 * AppPreferences. onCreate finds the views, then updateEngineViews marks the saved engine. Each
 * tap writes the new URL, records that the engine was changed and restyles both rows. The selected
 * row shows its check mark and the selected color, or the night color when
 * BrowserApplication.nightMode is on.
 */
package com.cy.browser;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.prefs.AppPreferences;

import org.adblockplus.libadblockplus.R;

/**
 * The layout and view ids come from the imported org.adblockplus.libadblockplus.R, so they must
 * exist in that resource class.
 */
public class ChangeSearchEngineActivity extends RootActivity implements View.OnClickListener {

    private ImageView baiduCheck, googleCheck;
    private RelativeLayout baiduLayout, googleLayout;
    private TextView baiduText, googleText;

    private TextView titleText;
    private RelativeLayout backLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_search_engine;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // initViews must run before updateEngineViews, which uses the views it looks up.
        initViews();
        updateEngineViews();
    }


    private void updateEngineViews() {
        // Any saved URL containing baidu.com marks the baidu row; every other URL, whatever its
        // engine, marks the googleLay row.
        if (AppPreferences.getInstance().getDefaultSearchUrl(this).contains("baidu.com")) {
            baiduCheck.setVisibility(View.VISIBLE);
            googleCheck.setVisibility(View.GONE);

            googleText.setTextColor(getResources().getColor(R.color.engine_text_unselected));
            if (BrowserApplication.nightMode) {
                baiduText.setTextColor(getResources().getColor(R.color.tv_night));
            } else {
                baiduText.setTextColor(getResources().getColor(R.color.engine_text_selected));
            }

        } else {
            baiduCheck.setVisibility(View.GONE);
            googleCheck.setVisibility(View.VISIBLE);

            baiduText.setTextColor(getResources().getColor(R.color.engine_text_unselected));
            if (BrowserApplication.nightMode) {
                googleText.setTextColor(getResources().getColor(R.color.tv_night));
            } else {
                googleText.setTextColor(getResources().getColor(R.color.engine_text_selected));
            }
        }
    }


    private void initViews() {
        backLayout = findViewById(R.id.backLay);

        baiduLayout = findViewById(R.id.baiduLay);
        googleLayout = findViewById(R.id.googleLay);

        baiduCheck = findViewById(R.id.baiduSelector);
        googleCheck = findViewById(R.id.googleSelector);

        baiduLayout.setOnClickListener(this);
        googleLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        googleText = findViewById(R.id.googleText);
        baiduText = findViewById(R.id.baiduText);

        titleText = findViewById(R.id.title_title_tv);
        titleText.setText("搜索引擎");
    }

    @Override
    public void onClick(View view) {
        // Read on each tap, so a night-mode change takes effect on the next click.
        boolean nightMode = BrowserApplication.nightMode;

        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;

            case R.id.baiduLay:
                //百度
                AppPreferences.getInstance().setDefaultSearchUrl(this, AppPreferences.getInstance().getBaiduSearchUrl(this));
                // Records that the user chose an engine explicitly, even when re-selecting the
                // current one.
                AppPreferences.getInstance().setHasChangedSearchEngine(this, true);
                baiduCheck.setVisibility(View.VISIBLE);
                googleCheck.setVisibility(View.GONE);

                googleText.setTextColor(getResources().getColor(R.color.engine_text_unselected));
                if (nightMode) {
                    baiduText.setTextColor(getResources().getColor(R.color.tv_night));
                } else {
                    baiduText.setTextColor(getResources().getColor(R.color.engine_text_selected));
                }
                break;

            case R.id.googleLay:
                // The googleLay row saves the URL returned by getSogouSearchUrl.
                AppPreferences.getInstance().setDefaultSearchUrl(this, AppPreferences.getInstance().getSogouSearchUrl(this));
                AppPreferences.getInstance().setHasChangedSearchEngine(this, true);
                baiduCheck.setVisibility(View.GONE);
                googleCheck.setVisibility(View.VISIBLE);
                baiduText.setTextColor(getResources().getColor(R.color.engine_text_unselected));
                if (nightMode) {
                    googleText.setTextColor(getResources().getColor(R.color.tv_night));
                } else {
                    googleText.setTextColor(getResources().getColor(R.color.engine_text_selected));
                }
                break;
        }
    }


}
