/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): an ad network that can't be had here; this
 * build shows no ads, so the SDK's permission switches have nothing to govern.
 */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionRunningApp(boolean allowed) {
    }

    public static void setPermissionAppUpdate(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
