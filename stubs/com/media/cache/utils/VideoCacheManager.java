// Stand-in for the video-cache library: the same manager under the name the Kotlin code imports.
package com.media.cache.utils;

public class VideoCacheManager extends com.media.cache.VideoCacheManager {

    private VideoCacheManager() {
    }

    /** Declared here too: Kotlin does not reach a Java static through a subclass. */
    public static String fileNameFromUrl(String url) {
        return com.media.cache.VideoCacheManager.fileNameFromUrl(url);
    }
}
