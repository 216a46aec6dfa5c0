/*
 * Stand-in for the video playback-cache library (shipped obfuscated in the first commit) with which the main
 * screen registers its cache folder. It keeps the provider; no player here reads from a playback cache.
 */
package com.videocache;

public class VideoCacheConfig {
    /** Gives the folder the playback cache writes to. */
    public interface CachePathProvider {
        String getPath();
    }

    private static final VideoCacheConfig INSTANCE = new VideoCacheConfig();
    private CachePathProvider provider;

    public static VideoCacheConfig getInstance() {
        return INSTANCE;
    }

    public void setCachePathProvider(CachePathProvider provider) {
        this.provider = provider;
    }

    public String getCachePath() {
        return provider == null ? null : provider.getPath();
    }
}
