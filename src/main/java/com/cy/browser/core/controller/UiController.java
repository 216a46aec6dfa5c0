package com.cy.browser.core.controller;

/**
 * 视频播放器看到的界面控制器
 */
public interface UiController {
    Tab getCurrentTab();

    TabManager getTabManager();

    void showAudioDetail();

    void setLoading(boolean saveData);
}
