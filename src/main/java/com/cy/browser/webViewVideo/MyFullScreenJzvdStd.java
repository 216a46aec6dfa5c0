package com.cy.browser.webViewVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;

/**
 * The player of VideoFullScreenPlayActivity (a downloaded or cached video), laid out from XML,
 * with no browser behind it.
 */
public class MyFullScreenJzvdStd extends MyJzvdStd {
    private String videoOriginalUrl;

    public MyFullScreenJzvdStd(Context context) {
        this(context, null);
    }

    public MyFullScreenJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs, null);
    }

    public void setVideoOriginalUrl(String url) {
        videoOriginalUrl = url;
    }

    public void setIsGsonRepeatIv(Boolean showRepeat) {
        loopButton.setVisibility(showRepeat ? View.VISIBLE : View.GONE);
    }

    public void setFullScreenOrientiton(int orientation) {
        Jzvd.FULLSCREEN_ORIENTATION = orientation;
    }

    public void playVideo() {
        startVideo();
    }

    public void enterFullscreen() {
        gotoScreenFullscreen();
    }

    // Back is held while the screen is locked
    public boolean handleBackPress() {
        return isLockedFullscreen();
    }
}
