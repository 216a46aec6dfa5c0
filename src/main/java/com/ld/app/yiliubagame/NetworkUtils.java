package com.ld.app.yiliubagame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Network state as the game centre's error view and network dialog read it.
 */
public class NetworkUtils {

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        return com.ld.error.view.network.NetworkUtils.isWifiConnected(context);
    }

    /** Whether the mobile data switch is on. */
    public static boolean isMobileDataEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }

    /** Whether the device can use a mobile network (a SIM is ready). */
    public static boolean isMobileNetwork(Context context) {
        return com.ld.error.view.network.NetworkUtils.isSimReady(context);
    }
}
