package com.cy.browser.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 插全屏广告：按代码位加载，结果交给调用方的监听
 */
public class FullScreenAdHelper {
    private final Activity activity;
    private final TTAdNative.FullScreenVideoAdListener listener;
    private TTFullScreenVideoAd loadedAd;

    public FullScreenAdHelper(Activity activity, TTAdNative.FullScreenVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load(String codeId) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, listener);
    }

    public void onAdLoaded(TTFullScreenVideoAd ad) {
        this.loadedAd = ad;
    }
}
