package com.ld.app.yiliubagame.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Flags shared by the game screens, and small helpers.
 */
public class AppFlags {

    /** Set when the last touch on the game's float dragged it rather than tapped it; then its refresh and close buttons do nothing. */
    public static boolean dragged = false;

    /** Opens an installed app by its package name. */
    public static void launchApp(String packageName, Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static int dp(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
