/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk): an analytics service that is not served on
 * Maven Central and would send data to its vendor. Nothing is started or recorded here.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** No OAID service here: the listener is never called (callers fall back on their own timeout). */
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
