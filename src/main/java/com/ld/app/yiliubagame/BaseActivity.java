package com.ld.app.yiliubagame;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Base of the game screens: reads the browser's night mode, then builds the screen (initView)
 * and loads its page (initData).
 */
public abstract class BaseActivity extends Activity {

    protected boolean forceDark;

    // Darkens a page where the WebView cannot force dark itself.
    protected String darkScript = "(function(){var s=document.createElement('style');"
            + "s.innerHTML='html{filter:invert(90%) hue-rotate(180deg)}img,video{filter:invert(100%) hue-rotate(180deg)}';"
            + "document.head.appendChild(s);})()";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forceDark = "night".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("browser_model", "day"));
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();
}
