/*
 * Stand-in for the Pangle / CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk): an ad network
 * that can't be had here. Every load answers "no ad"; no ad is ever shown and no reward is ever granted.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded native express ad; the stand-in never loads one. */
public interface TTNativeExpressAd {
    View getExpressAdView();
}
