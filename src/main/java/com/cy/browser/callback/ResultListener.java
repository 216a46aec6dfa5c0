package com.cy.browser.callback;

/**
 * 清理缓存与历史（由 Controller 实现）
 */
public interface ResultListener {
    void clearBrowserCacheFiles();

    void clearLocalHistory();
}
