// Stand-in: the player's play/error statistics went to the product's stats server, which can't be had here; it reports nothing.
package com.cy.browser.utils;

import android.content.Context;

public class VideoStatsReporter {
    public static void report(Context context, int type, String pageUrl) {
    }
}
