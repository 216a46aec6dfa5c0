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

    void hideProgress();

    void setProgress(int progress);

    void showLoading();

    void hideLoading();

    void addView(View view);

    void showPage(int pageType);

    void exitFullscreen();
    // 显示下载列表
    void showDownloadList();

    // 重新加载页面
    void reloadPage();

    void showHome();

    void refreshView();

    // 设置页面标题
    void showTitle(String title);

    // 显示书签列表
    void showBookmarkList();

    // 显示新标签页
    void showNewTab();

    WebFragment getWebFragment();

    // 显示设置菜单
    void showMenuDrawer();

    void hideMenuDrawer();

    void setMenuListener(EditorCallback callback);

    void showContextMenu(View webview, String url, String title, int x);

    // 显示自定义视图
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    // 隐藏自定义视图
    void hideCustomView();

    void showMessage(String message, int duration);

    void showError(String error);

    void showNavigation();

    void showMenu();

    // 更新页面URL
    void showUrl(String url);

    void setTheme(int i);

    void setSearchMode(boolean b, String query);

    void hideSearchBar();

    void showSearchBar();

    void bindSearchInput(EditText searchEditText);

    void goBackView();

    void hideNavigation();

    void hideFavorites();

    void showFavorites();

    // 显示历史记录界面
    void showHistoryView();

    void onStopView();

    void onResume();

    void onTabChanged(Tab tab);

    void clearHistory();

    void onTabClosed(Tab tab);

    void onTabLoaded(Tab currentTab);

    void showSettingsView();

    void onTabOpened(Tab tab);

    void updateToolbar();

    void showEditor();

    void clearCacheView();

    void onTabUpdated(Tab tab);

    void restoreInstanceState(Bundle savedInstanceState);

    void onPageFinished(Tab tab);

    void setTabProgress(Tab tab, int progress);

    void onConfigurationChanged(Configuration newConfig);

    void setNightModeView(boolean nightMode);

    void attachWebView(WebView activeWebView);

    // 显示标签页列表
    void showTabs();

    void hideTabs();

    void onTabChanged(VideoTaskEvent event);

    void updateTab(Tab tab, boolean b);

    void selectTabAt(int pos);

    void showPopup();

    void hideMenu();

    boolean handleKey(int keyCode, KeyEvent event);

    void finishSession();

    void setSearchProgress(int newProgress);

    void setHomeUrl(String adBlockHome);

    void setVisible(boolean shown);

    void setFullscreen(boolean enabled);

    MyJzvdStd getVideoPlayer();

    // 在新标签页中打开链接
    void openLinkView(String link);
}
