package com.cy.browser;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: every Robolectric test is a new start of the program, but the JVM lives on, and with it
 * Glide's static "tag already used" flag that a real process only ever sees once; BrowserApplication.onCreate
 * sets Glide's tag id and would be refused from the second start on. This clears the flag, then runs the real
 * onCreate. Registered in robolectric.properties.
 * A device also always has its primary shared storage (Environment.isExternalStorageManager reads it); Robolectric
 * adds one only once something asks for an app's external files dir, so it is added here.
 */
public class HostBrowserApplication extends BrowserApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        ShadowEnvironment.addExternalDir("sdcard");
        super.onCreate();
    }
}
