/*
 * Base activity that picks the day or night theme from the default shared preference browser_model
 * before subclasses build their views. The value "night" turns on the night theme, a transparent
 * navigation bar and the global BrowserApplication.nightMode flag. Any other value, or none, gives
 * the day theme.
 */
package com.cy.browser;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.util.StatusBarUtil;

public abstract class UmengStatisticsBaseActivity
        extends FragmentActivity {

    /**
     * 页面创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String model = prefs.getString("browser_model", "day");
        boolean isNightMode = model.equals("night");
        if (isNightMode) {
            BrowserApplication.nightMode = true;
            StatusBarUtil.setNavigationBarTransparent(this, true);
            setTheme(R.style.Theme_Browser_Night);
        } else {
            setTheme(R.style.Theme_Browser);
            BrowserApplication.nightMode = false;
        }
        BrowserUtils.applyDefaultStatusBar(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {

        // Exceptions thrown by the framework's onResume are printed and swallowed so the activity
        // keeps running.
        try {
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
