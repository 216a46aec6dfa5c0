/*
 * Static checks of device connectivity through Android system services. The Wi-Fi and mobile
 * checks read the per-type NetworkInfo from ConnectivityManager, and any exception they hit
 * becomes false. The mobile connection check also needs a ready SIM.
 */
package com.ld.error.view.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public NetworkUtils() {
    }
    /**
     * CONNECTING counts as up here. If no Wi-Fi NetworkInfo comes back, getState throws a
     * NullPointerException, which the catch logs and turns into false.
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            return wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static boolean isMobileConnected(Context context) {
        try {
            // The SIM check runs first, so a device without a ready SIM never reports mobile as
            // connected, even if a mobile NetworkInfo exists.
            if (!isSimReady(context)) {
                return false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // isConnected excludes the CONNECTING state, unlike isMobileActive.
            boolean isConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    .isConnected();
            return isConnected;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSimReady(Context context) {
        // Failures here are swallowed without logging and yield false.
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same state test as isWifiConnected, but for the mobile type and with no SIM check.
     */
    @SuppressLint("MissingPermission")
    public static boolean isMobileActive(Context context) {
        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo.State mobileState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            return mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Reports whether the Wi-Fi radio is switched on, not whether it is connected. It has no
     * catch, so a failing lookup reaches the caller.
     */
    public static boolean isWifiEnabled2(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }
}
