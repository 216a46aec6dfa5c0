/*
 * Stand-in for libadblockplus-android (org.adblockplus.libadblockplus): its engine is native code
 * (libadblockplus-jni.so) that can't run on this JVM. The stand-in filters nothing; it keeps the
 * engine's enabled/disabled state and what the app hands it, so the app's own switch runs.
 */
package org.adblockplus.libadblockplus.android;

public class AdblockEngine {
    private boolean enabled;

    public AdblockEngine(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
