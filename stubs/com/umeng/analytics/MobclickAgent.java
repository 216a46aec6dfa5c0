/*
 * Stand-in for Umeng analytics (com.umeng.analytics): not served on Maven Central and would send events
 * and errors to its vendor. Records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
