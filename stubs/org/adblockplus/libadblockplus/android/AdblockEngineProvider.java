/*
 * Stand-in for libadblockplus-android (org.adblockplus.libadblockplus): its engine is native code
 * (libadblockplus-jni.so) that can't run on this JVM. The stand-in filters nothing; it keeps the
 * engine's enabled/disabled state and what the app hands it, so the app's own switch runs.
 */
package org.adblockplus.libadblockplus.android;

import java.util.List;

public class AdblockEngineProvider {

    public interface EngineCreatedListener {
        void onAdblockEngineCreated(AdblockEngine engine);
    }

    public interface EngineDisposedListener {
        void onAdblockEngineDisposed();
    }

    private final List<EngineCreatedListener> createdListeners;
    private final List<EngineDisposedListener> disposedListeners;
    private final boolean disabledByDefault;
    private AdblockEngine engine;

    public AdblockEngineProvider(List<EngineCreatedListener> createdListeners,
                                 List<EngineDisposedListener> disposedListeners, boolean disabledByDefault) {
        this.createdListeners = createdListeners;
        this.disposedListeners = disposedListeners;
        this.disabledByDefault = disabledByDefault;
    }

    /** Creates the engine on first use (here at once, whatever asynchronous says); true if it was created now. */
    public boolean retain(boolean asynchronous) {
        if (engine != null) {
            return false;
        }
        engine = new AdblockEngine(!disabledByDefault);
        for (EngineCreatedListener listener : createdListeners) {
            listener.onAdblockEngineCreated(engine);
        }
        return true;
    }

    /** The engine, or null before retain and after dispose. */
    public AdblockEngine getEngine() {
        return engine;
    }

    public void dispose() {
        if (engine == null) {
            return;
        }
        engine = null;
        for (EngineDisposedListener listener : disposedListeners) {
            listener.onAdblockEngineDisposed();
        }
    }
}
