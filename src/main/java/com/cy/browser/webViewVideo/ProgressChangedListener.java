package com.cy.browser.webViewVideo;

// Told the play progress (0-100) on each progress tick of the player (MyJzvdStd.setProgressChangedListener)
public interface ProgressChangedListener {
    void onPlayProgress(int progress);
}
