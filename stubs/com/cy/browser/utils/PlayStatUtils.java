/*
 * Stand-in for the in-house video-play statistics report (sent to the maker's statistics server, which
 * can't be had here): it records nothing.
 */
package com.cy.browser.utils;

import android.content.Context;

public class PlayStatUtils {
    public static void onVideoPlay(Context context, int type, String pageUrl) {
    }
}
