/*
 * Stand-in for the GDT ad SDK (com.qq.e): an ad network that can't be had here. No ad is ever loaded, so
 * no ad view or ad data comes from it. (com.qq.e.R is made by aapt, not here.)
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

/** A loaded native express ad's view; the stand-in never loads one. */
public class NativeExpressADView extends FrameLayout {
    protected NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    /** No ad, so no bound data: no pattern type and no properties. */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 0;
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }
}
