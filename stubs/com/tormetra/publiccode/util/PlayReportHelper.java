// Stand-in: the play report went to the product's stats server, which can't be had here; it reports nothing.
package com.tormetra.publiccode.util;

import android.content.Context;

public class PlayReportHelper {
    public static void report(Context context, int type, int count, String pageUrl) {
    }
}
