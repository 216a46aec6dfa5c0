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

    /**
     * 显示加载动画
     */
    void showLoading();

    void hideLoading();

    void refreshView();

    void selectTab(Tab nextTab);

    BrowserWebView getWebView();

    void refresh();

    void attachWebView(WebView webView);
    /**
     * 显示自定义视图
     */
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    /**
     * 隐藏自定义视图
     */
    void hideCustomView();

    /**
     * 切换标签页
     */
    void switchTab(Tab next);

    /**
     * 更新标签页
     */
    void updateTab(Tab tab, boolean isActive);

    /**
     * 关闭标签页
     */
    void closeTab(Tab tab);

    void setTabProgress(Tab tab, int progress);

    WeatherInfo getSessionState();

    /**
     * 显示新标签页
     */
    void newTab();

    /**
     * 切换侧边栏
     */
    void toggleDrawer();

    /**
     * 隐藏键盘
     */
    void hideKeyboard();

    void onPageLoaded(Tab tab, String url, int progress);

    TabManager getTabController();

    /**
     * 设置夜间模式
     */
    void setNightMode(boolean enabled);

    void setVisible(boolean visible);
    FictionBean getFiction();

    /**
     * 显示进度条
     */
    void showProgress();

    /**
     * 隐藏进度条
     */
    void hideProgress();

    /**
     * 显示搜索界面
     */
    void showSearch();

    /**
     * 隐藏搜索界面
     */
    void hideSearch();

    /**
     * 设置进度条进度
     */
    void setProgress(int progress);

    /**
     * 下载开始回调
     */
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    /**
     * 显示书签页面
     */
    void showBookmarks();

    /**
     * 获取书签列表
     */
    List<PageRecord> getBookmarks();

    /**
     * 显示菜单
     */
    void showMenu();

    /**
     * 显示设置页面
     */
    void showSettings();

    /**
     * 设置页面标题
     */
    void setPageTitle(String title);

    /**
     * 开始页面加载回调
     */
    void onPageStarted(Tab tab, WebView view, Bitmap favicon);

    /**
     * URL 变化回调
     */
    void onUrlChanged(Tab tab, String url);

    /**
     * 显示下载页面
     */
    void showDownloads();

    /**
     * 获取下载列表
     */
    List<PageRecord> getDownloads();

    /**
     * 显示历史记录页面
     */
    void showHistory();

    /**
     * 获取 PageView
     */
    PageView getPageView();

    /**
     * 显示主页
     */
    void showHome();

    void onTabCreated(Tab tab);

    WebViewHolder getTabManager();

    List<PageRecord> getTabs();

    List<PageRecord> getTabHistory();

    /**
     * 清除缓存
     */
    void clearCache();

    void finishActivity();

    void removeTab(Tab tab);

    /**
     * 显示导航栏
     */
    void showNavigation();

    /**
     * 隐藏工具栏
     */
    void hideToolbar();

    /**
     * 显示对话框
     */
    void showDialog(boolean dismissOnBackPress, String message);

    /**
     * 恢复状态
     */
    void restoreState(Bundle savedInstanceState);

    /**
     * 返回上一页
     */
    boolean goBack();

    /**
     * 重新加载页面
     */
    void reload();

    /**
     * 打开链接
     */
    void openLink(String url);

    void setFullscreen(boolean fullScreen);
}
