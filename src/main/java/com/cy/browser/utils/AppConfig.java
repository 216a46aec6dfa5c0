package com.cy.browser.utils;

import android.view.View;

import com.cy.browser.view.JZMediaExo;

// Video player settings shared by the browser screens (not the publiccode AppConfig)
public class AppConfig {
    public static boolean orientationLocked;
    public static boolean inVideoTransition;
    public static boolean bkPlayMode;

    // The media class the player is set up with
    public static Class getScreenType() {
        return JZMediaExo.class;
    }

    public static Class getInstance() {
        return getScreenType();
    }

    // Shows the second view in place of the first
    public static void crossfade(View from, View to, boolean animate) {
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
        if (animate) {
            to.setAlpha(0F);
            to.animate().alpha(1F).setDuration(300L);
        }
    }
}
