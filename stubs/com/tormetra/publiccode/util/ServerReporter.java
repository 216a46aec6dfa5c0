/*
 * Stand-in for the in-house statistics reports to the maker's server (an install after the market
 * page is opened, a new download's file info). Nothing reads an answer back, so it reports nothing.
 */
package com.tormetra.publiccode.util;

import android.content.Context;

public class ServerReporter {

    public static void reportInstall(Context context) {
    }

    public static void reportFileInfo(Context context, String url, String fileName) {
    }
}
