/*
 * Test-class-path shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
 * its method signatures (robolectric issue 11520), and the SDK 35 android-all the tests run on lacks it, so
 * WallpaperManager can't initialise. An empty class of that name lets the shadow load.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
