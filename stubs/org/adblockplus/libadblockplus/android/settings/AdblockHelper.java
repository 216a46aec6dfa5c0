/*
 * Stand-in for libadblockplus-android (org.adblockplus.libadblockplus): its engine is native code
 * (libadblockplus-jni.so) that can't run on this JVM. The stand-in filters nothing; it keeps the
 * engine's enabled/disabled state and what the app hands it, so the app's own switch runs.
 */
package org.adblockplus.libadblockplus.android.settings;

import android.content.Context;

import org.adblockplus.libadblockplus.android.AdblockEngineProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdblockHelper {
    private static AdblockHelper instance;

    private final List<AdblockEngineProvider.EngineCreatedListener> createdListeners = new ArrayList<>();
    private final List<AdblockEngineProvider.EngineDisposedListener> disposedListeners = new ArrayList<>();
    private boolean initialized;
    private boolean disabledByDefault;
    private AdblockEngineProvider provider;
    // what the app hands over; kept as given (the stand-in has no filter engine to load them into)
    private String basePath;
    private String preferenceName;
    private String preloadPreferenceName;
    private final Map<String, Integer> preloadSubscriptions = new HashMap<>();

    public static synchronized AdblockHelper get() {
        if (instance == null) {
            instance = new AdblockHelper();
        }
        return instance;
    }

    public boolean isInit() {
        return initialized;
    }

    public AdblockHelper init(Context context, String basePath, String preferenceName) {
        this.basePath = basePath;
        this.preferenceName = preferenceName;
        initialized = true;
        return this;
    }

    public AdblockHelper preloadSubscriptions(String preferenceName, Map<String, Integer> urlToResourceIdMap) {
        preloadPreferenceName = preferenceName;
        preloadSubscriptions.putAll(urlToResourceIdMap);
        return this;
    }

    public AdblockHelper addEngineCreatedListener(AdblockEngineProvider.EngineCreatedListener listener) {
        createdListeners.add(listener);
        return this;
    }

    public AdblockHelper addEngineDisposedListener(AdblockEngineProvider.EngineDisposedListener listener) {
        disposedListeners.add(listener);
        return this;
    }

    public AdblockHelper setDisabledByDefault() {
        disabledByDefault = true;
        return this;
    }

    public AdblockEngineProvider getProvider() {
        if (provider == null) {
            provider = new AdblockEngineProvider(createdListeners, disposedListeners, disabledByDefault);
        }
        return provider;
    }

    /** Disposes the engine and forgets the set-up, so that init can run again. */
    public static synchronized void deinit() {
        if (instance != null && instance.provider != null) {
            instance.provider.dispose();
        }
        instance = null;
    }
}
