/*
 * Stand-in for libadblockplus-android (org.adblockplus.libadblockplus): its engine is native code
 * (libadblockplus-jni.so) that can't run on this JVM. The stand-in filters nothing; it keeps the
 * engine's enabled/disabled state and what the app hands it, so the app's own switch runs.
 */
package org.adblockplus.libadblockplus;

public abstract class HttpClient {
    /** Path of the native library the app downloads; the stand-in loads no native code. */
    public static String soUrl;
}
