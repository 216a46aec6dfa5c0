/*
 * Stand-in for the GDT ad SDK (com.qq.e): an ad network that can't be had here. No ad is ever loaded, so
 * no ad view or ad data comes from it. (com.qq.e.R is made by aapt, not here.)
 */
package com.qq.e.comm.pi;

public interface AdData {
    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }

    int getAdPatternType();

    <T> T getProperty(Class<T> type);
}
