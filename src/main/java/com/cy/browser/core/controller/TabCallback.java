package com.cy.browser.core.controller;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cy.browser.ui.WebViewHolder;

/**
 * 标签页和网页交给 Controller 的回调
 */
public interface TabCallback {
    WebViewHolder getWebViewHolder();

    void onWebViewCreated(WebView view);

    void onTabUpdated(Tab tab);

    void onPageFinished(Tab tab, boolean finished);

    void onProgressChanged(Tab tab, int progress);

    void onTitleChanged(Tab tab, String title);

    void onReceivedIcon(Tab tab, WebView view, Bitmap bitmap);

    void onTabClosed(Tab tab);

    void setSearchMode(boolean found, String title);

    void saveTabs();

    void runScript(String script);

    void refreshPage();

    void refreshActiveTab();

    void refreshHomePage();

    void removePageViews();

    void dismissDialogs();

    void dismissDownloadDialog();

    boolean isDialogShowing();

    void showBottomBar();

    void showFloatWindow();

    void hideMenuDrawer();

    void exitFullscreen();

    void exitReaderFullscreen();

    void showChapterList();

    void clearCookies();

    void openSearchEngineDialog();
}
