/*
 * Declares the operations the browser fragment exposes to the controller, which calls them as
 * pages and tabs change. They cover toolbar and bar visibility, fullscreen and custom views,
 * find-in-page, load errors and progress, keyboard handling, tab lifecycle notices, the video
 * player and theme changes. Tab notices take a Tab so the view can refresh from that tab's state,
 * while onTabChanged is overloaded to also accept a VideoTaskEvent. Progress values reach the view
 * through onProgressChanged, setTabProgress and hideErrorViewsOnProgress, letting it update bars
 * and hide error views as loading advances. handleKey returns a boolean so the caller can tell
 * whether the key was handled.
 */
package com.cy.browser.core.controller;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.cy.browser.event.VideoTaskEvent;
import com.cy.browser.fragment.WebFragment;
import com.cy.browser.webViewVideo.MyJzvdStd;
import com.tormetra.publiccode.interfaces.EditorCallback;

/**
 * 视图
 */
public interface BrowserFragmentView {


    void onPause();

    void resetBackPress();

    void showAddressInput();

    void openDownloadStore();

    void refreshSearchList();

    void hideKeyboardFrom(View view);

    void showPage(int pageType);

    void exitFullscreen();
    // 显示下载列表
    void applyNightOverlay();

    void showHomePage();

    void showAllBars();

    // 设置页面标题
    void applyDayNightTheme(String title);

    // 显示书签列表
    void closeHistoryView();

    // 显示新标签页
    void showNewTab();

    WebFragment getWebFragment();

    void showFindBar(EditorCallback callback);

    void showContextMenu(View webview, String url, String title, int x);

    // 显示自定义视图
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    // 隐藏自定义视图
    void dismissSharePopup();

    void showLoadError(String message, int duration);

    void openUrl(String error);

    // 更新页面URL
    void setShareUrl(String url);

    void updateBadge(int i);

    void setSearchMode(boolean b, String query);

    void hidePageProgress();

    void showKeyboard(EditText searchEditText);

    void openAddBookmark();

    void hideNavigation();

    void hideExitFullscreenButton();

    void showExitDialog();

    void onPageStarted();

    void onResume();

    void onTabChanged(Tab tab);

    void hideHint();

    void onTabClosed(Tab tab);

    void onTabLoaded(Tab currentTab);

    void onProgressChanged(Tab tab);

    void updateToolbar();

    void hideErrorViews();

    void onTabUpdated(Tab tab);

    void playPageVideo(Bundle savedInstanceState);

    void onPageFinished(Tab tab);

    void setTabProgress(Tab tab, int progress);

    void onConfigurationChanged(Configuration newConfig);

    void setVideoEnabled(boolean nightMode);

    void attachWebView(WebView activeWebView);

    /**
     * Overloads the Tab version of onTabChanged; Java picks the overload by the argument's static
     * type, so passing null needs a cast.
     */
    void onTabChanged(VideoTaskEvent event);

    void updateTab(Tab tab, boolean b);

    void showBottomBarAndHideExitButton();

    void exitCustomView();

    boolean handleKey(int keyCode, KeyEvent event);

    void hideErrorViewsOnProgress(int newProgress);

    /**
     * Gives callers the video player instance held by the view, so they can drive playback
     * directly.
     */
    MyJzvdStd getVideoPlayer();

    // 在新标签页中打开链接
    void setSearchEngineName(String link);

    void setToolbarVisible(boolean visible);

    void hideAllBars();

    void onTitleChanged(Tab tab);

    void findAll(String text);

    void showErrorView();

    void showExitFullscreenButton();

    void enterFullscreen();

    void clearSelection();

    void animateToolbarIn();

    void showTabLimitToast();

    void showTabSwitcher();

    void updateHistoryView(String url);

    void closeSearchScreen();

    void pauseVideo();
}
