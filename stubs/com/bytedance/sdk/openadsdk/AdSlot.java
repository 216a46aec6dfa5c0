/*
 * Stand-in for the Pangle / CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk): an ad network
 * that can't be had here. Every load answers "no ad"; no ad is ever shown and no reward is ever granted.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** The slot asked for; the stand-in fills none, so the builder keeps nothing. */
public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
