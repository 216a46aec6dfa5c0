package com.cy.browser;

import com.bumptech.glide.request.target.ViewTarget;
import com.tormetra.publiccode.util.AdHitReporter;
import com.tormetra.publiccode.util.ClickLimiter;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: every Robolectric test is a new start of the program, but the JVM lives on, and with it the
 * libraries' static state that a new process starts without: Glide's "tag already used" flag (BrowserApplication.onCreate
 * sets Glide's tag id and would be refused from the second start on) and the video player library's current player
 * (a player left from an earlier start would take the Back key) and saved surface (a new player would wait on the
 * old surface instead of preparing), and the anti-abuse check's and ad-hit reporter's cached record database and last
 * searched word (the next start would write into the earlier start's database). This clears them, then runs the real
 * onCreate.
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
        for (String field : new String[]{"adBlockDao", "database", "lastSearchKeyValue"}) {
            ReflectionHelpers.setStaticField(ClickLimiter.class, field, null);
        }
        ReflectionHelpers.setStaticField(AdHitReporter.class, "instance", null);
        ShadowEnvironment.addExternalDir("sdcard");
        super.onCreate();
    }
}
