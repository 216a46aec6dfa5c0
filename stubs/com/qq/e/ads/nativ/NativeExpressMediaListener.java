/*
 * Stand-in for the GDT ad SDK (com.qq.e): an ad network that can't be had here. No ad is ever loaded, so
 * no ad view or ad data comes from it. (com.qq.e.R is made by aapt, not here.)
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView ad);

    void onVideoLoading(NativeExpressADView ad);

    void onVideoReady(NativeExpressADView ad, long duration);

    void onVideoStart(NativeExpressADView ad);

    void onVideoPause(NativeExpressADView ad);

    void onVideoComplete(NativeExpressADView ad);

    void onVideoError(NativeExpressADView ad, AdError error);

    void onVideoPageOpen(NativeExpressADView ad);

    void onVideoPageClose(NativeExpressADView ad);

    void onVideoCached(NativeExpressADView ad);
}
