/*
 * Stand-in for Tencent Bugly crash reporting (com.tencent.bugly.crashreport): a service that sends crash
 * reports to its vendor's servers; this build sends none. Records nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }
}
