/*
 * Declares what the browser screen offers to code that works with web pages: its Activity,
 * Context, fragment and web view, custom view display for fullscreen content, toolbar control,
 * progress and search display, and access to tab management. It also exposes weather, fiction and
 * reader page state and lists of PageRecord navigation items, with separate getters and reload
 * methods for a main and a secondary list. Both getTabController and getTabManager return a
 * TabManager, so the implementation decides whether they share one instance.
 */
package com.cy.browser.core.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cy.browser.entity.PageRecord;
import com.cy.browser.entity.WeatherInfo;
import com.cy.browser.fragment.WebFragment;
import com.cy.browser.ui.WebViewHolder;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.yuedu.page.PageView;
import com.tormetra.publiccode.noveltranscode.FictionBean;

import java.util.List;

public interface BrowserView {

    Activity getActivity();

    Context getContext();

    WebFragment getWebFragment();

    BrowserWebView getWebView();

    void applyNightOverlay();
    /**
     * 显示自定义视图
     */
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    /**
     * 隐藏自定义视图
     */
    void hideCustomView();

    WeatherInfo getWeatherInfo();

    /**
     * 隐藏键盘
     */
    void markHomeRefreshNeeded();

    /**
     * Passes the tab, its url and the current load progress together, so an implementation can
     * update per-tab display from a single call.
     */
    void onPageLoaded(Tab tab, String url, int progress);

    TabManager getTabController();
    FictionBean getFiction();

    /**
     * 显示进度条
     */
    void showProgress();

    /**
     * 显示搜索界面
     */
    void showSearch();

    /**
     * 下载开始回调
     */
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    /**
     * 显示书签页面
     */
    void animateToolbarIn();

    /**
     * 获取书签列表
     */
    List<PageRecord> reloadSecondaryNavItems();

    /**
     * 显示菜单
     */
    void showBottomBarAndHideExitButton();

    /**
     * 显示设置页面
     */
    void chooseSearchEngine();

    /**
     * 获取下载列表
     */
    List<PageRecord> getSecondaryNavItems();

    /**
     * 获取 PageView
     */
    PageView getPageView();

    /**
     * 显示主页
     */
    void attachReaderPage();

    void onTabCreated(Tab tab);

    TabManager getTabManager();

    /**
     * Paired with reloadNavItems below; the plain getter returns the current list and the reload
     * variant returns a list built again.
     */
    List<PageRecord> getNavItems();

    List<PageRecord> reloadNavItems();

    /**
     * 隐藏工具栏
     */
    void hideToolbar();

    /**
     * 恢复状态
     */
    void restoreState(Bundle savedInstanceState);

    /**
     * 返回上一页
     */
    void goBack();

    /**
     * 打开链接
     */
    void openLink(String url);

    void closeReader(boolean fullScreen);

    void setToolbarVisible(boolean isShow);
}
