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

    void onStartView();

    void showProgress();

    void showLoading();

    void hideLoading();

    void addView(View view);

    void showPage(int pageType);

    void exitFullscreen();
    // 显示下载列表
    void showDownloadList();

    void showHomePage();

    void refreshView();

    // 设置页面标题
    void showTitle(String title);

    // 显示书签列表
    void showBookmarkList();

    // 显示新标签页
    void showNewTab();

    WebFragment getWebFragment();

    void setMenuListener(EditorCallback callback);

    void showContextMenu(View webview, String url, String title, int x);

    // 显示自定义视图
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    // 隐藏自定义视图
    void hideCustomView();

    void showMessage(String message, int duration);

    void showError(String error);

    // 更新页面URL
    void showUrl(String url);

    void setTheme(int i);

    void setSearchMode(boolean b, String query);

    void showSearchBar();

    void showKeyboard(EditText searchEditText);

    void goBack();

    void hideNavigation();

    void hideFavorites();

    void showFavorites();

    void onStopView();

    void onResume();

    void onTabChanged(Tab tab);

    void clearHistory();

    void onTabClosed(Tab tab);

    void onTabLoaded(Tab currentTab);

    void onTabOpened(Tab tab);

    void updateToolbar();

    void clearCacheView();

    void onTabUpdated(Tab tab);

    void restoreInstanceState(Bundle savedInstanceState);

    void onPageFinished(Tab tab);

    void setTabProgress(Tab tab, int progress);

    void onConfigurationChanged(Configuration newConfig);

    void setNightModeView(boolean nightMode);

    void attachWebView(WebView activeWebView);

    void onTabChanged(VideoTaskEvent event);

    void updateTab(Tab tab, boolean b);

    void showPopup();

    void hideMenu();

    boolean handleKey(int keyCode, KeyEvent event);

    void setSearchProgress(int newProgress);

    MyJzvdStd getVideoPlayer();

    // 在新标签页中打开链接
    void openLinkView(String link);

    void setToolbarVisible(boolean visible);

    void dismissDialogs();

    void onTitleChanged(Tab tab);

    void findAll(String text);

    void showErrorView();

    void showExitFullscreenButton();

    void enterFullscreen();

    void clearSelection();

    void showSplash();

    void hideSplash();

    void showShare();

    void onSavedUrl(String url);

    void reloadAll();

    void pauseVideo();
}
