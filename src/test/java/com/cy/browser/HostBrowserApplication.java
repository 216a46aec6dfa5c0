package com.cy.browser;

import com.bumptech.glide.request.target.ViewTarget;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: every Robolectric test is a new start of the program, but the JVM lives on, and with it the
 * libraries' static state that a new process starts without: Glide's "tag already used" flag (BrowserApplication.onCreate
 * sets Glide's tag id and would be refused from the second start on) and the video player library's current player
 * (a player left from an earlier start would take the Back key) and saved surface (a new player would wait on the
 * old surface instead of preparing). This clears them, then runs the real onCreate.
 * Registered in robolectric.properties.
 * A device also always has its primary shared storage (Environment.isExternalStorageManager reads it); Robolectric
 * adds one only once something asks for an app's external files dir, so it is added here.
 */
public class HostBrowserApplication extends BrowserApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        Jzvd.CURRENT_JZVD = null;
        Jzvd.CONTAINER_LIST.clear();
        JZMediaInterface.SAVED_SURFACE = null;
        ShadowEnvironment.addExternalDir("sdcard");
        super.onCreate();
    }
}
