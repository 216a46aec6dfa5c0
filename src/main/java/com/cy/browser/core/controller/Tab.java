package com.cy.browser.core.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cy.browser.R;
import com.cy.browser.entity.WebPageInfo;
import com.cy.browser.fragment.HomeFragment;
import com.cy.browser.fragment.WebFragment;
import com.cy.browser.ui.ControllerHandler;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.dialog.BottomDialog2;
import com.cy.browser.webViewVideo.VideoUtils;
import com.cy.browser.yuedu.page.PageView;
import com.tormetra.publiccode.bean.chapter.ChapterEntity;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.noveltranscode.FictionBean;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.noveltranscode.NovelScript;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.AppPreferences;
import com.tormetra.publiccode.util.SearchTracker;
import com.tormetra.publiccode.util.WebUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个标签页：持有一个 WebView（放在 ViewFlipper 里）和它的首页 HomeFragment，
 * 把网页的各种回调交给 Controller。
 */
public class Tab {
    /** 标签页的网页视图 */
    public BrowserWebView webView;
    /** 视频页重新加载后需要继续播放 */
    public boolean pendingLoad;
    public boolean replayPending;
    /** 正在加载的网页数 */
    public static int loadingCount;

    private final Controller controller;
    private final Activity activity;
    private final ViewFlipper flipper;
    private String url;
    private boolean homeShown;
    private boolean loading;
    private int progress;
    private String title;
    private boolean toolbarHidden;
    private boolean editing;
    private boolean privateMode;
    private final PageState pageState = new PageState();
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    private Intent fileChooserIntent;
    private String cameraPhotoPath;
    private FictionBean fiction;
    private String novelUrl = "";
    /** 正在载入的网页是阅读页要的一章 */
    private boolean chapterLoading;
    /** 这一章替换已读的章节（从目录跳过去） */
    private boolean chapterJump;
    /** 正文至少这么多字才算小说章节 */
    private static final int MIN_CHAPTER_LENGTH = 200;

    /** 页面状态：空白页、加载失败 */
    public static class PageState {
        public boolean blank = true;
        public boolean failed;
    }

    public Tab(Controller controller, String url, boolean isPrivate) {
        this.controller = controller;
        this.activity = controller.getActivity();
        this.privateMode = isPrivate;
        this.webView = controller.getWebViewHolder().getWebView();
        this.flipper = new ViewFlipper(activity);
        this.flipper.addView(webView);
        this.webView.setWebViewClient(new TabWebViewClient());
        this.webView.setWebChromeClient(new TabChromeClient());
        this.webView.setFindListener((active, count, done) -> {
            if (done) {
                controller.setSearchMode(count > 0, count == 0 ? "0/0" : (active + 1) + "/" + count);
            }
        });
        this.webView.setDownloadListener((dlUrl, userAgent, contentDisposition, mimetype, contentLength) ->
                controller.onDownloadStart(dlUrl, userAgent, contentDisposition, mimetype, contentLength));
        setTextZoom(ConfigPrefs.getFontSize(activity));
        setUserAgent(ConfigPrefs.getUaStatus(activity), true);
        controller.onWebViewCreated(webView);
        this.webView.addJavascriptInterface(new NovelBridge(), "toApp");
        if (TextUtils.isEmpty(url)) {
            homeShown = true;
        } else {
            loadUrl(url, null);
        }
    }

    // ---- 加载 ----

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        showWeb();
        webView.loadUrl(url, headers == null ? new HashMap<>() : headers);
        controller.onTabUpdated(this);
    }

    /** 恢复上次保存的地址 */
    public void restoreUrl(String url) {
        loadUrl(url, null);
    }

    /** 不改动标签状态，直接让 WebView 打开地址 */
    public void setUrlDirect(String url) {
        webView.loadUrl(url);
    }

    /** 在内置播放器里播放网页的视频（重新播放、点播放按钮时自动开始） */
    public void loadVideoUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", url);
        bundle.putBoolean("autoPlay", replayPending || pendingLoad || AppPreferences.isVideoAutoPlaying(activity));
        replayPending = pendingLoad = false;
        controller.restoreState(bundle);
    }

    public String getUrl() {
        if (homeShown) {
            return "";
        }
        String current = webView.getUrl();
        if (!TextUtils.isEmpty(current)) {
            return current;
        }
        return url == null ? "" : url;
    }

    public String getShareUrl() {
        return getUrl();
    }

    public String getTitle() {
        String t = webView.getTitle();
        return TextUtils.isEmpty(t) ? (title == null ? getUrl() : title) : t;
    }

    /** 重新加载当前网页（首页时回到网页） */
    public void reload() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showWeb();
        webView.reload();
    }

    /** 标题栏的刷新按钮 */
    public void showMenu() {
        reload();
    }

    public void refresh() {
        reload();
    }

    public void refreshPage() {
        webView.reload();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void runScript(String script) {
        webView.evaluateJavascript(script, null);
    }

    public void findInPage(String text) {
        webView.findAllAsync(text);
    }

    // ---- 状态 ----

    public BrowserWebView getWebView() {
        return webView;
    }

    public ViewFlipper getFlipper() {
        return flipper;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isActive() {
        return controller.getCurrentTab() == this;
    }

    public boolean isReady() {
        return webView != null;
    }

    /** 当前显示的是首页 */
    public boolean isHomePage() {
        return homeShown;
    }

    public boolean isHome() {
        return homeShown;
    }

    /** 还没有打开过网页的新标签 */
    public boolean isNewTab() {
        return TextUtils.isEmpty(url);
    }

    public boolean isEmpty() {
        return homeShown || TextUtils.isEmpty(url);
    }

    public boolean isPrivate() {
        return privateMode;
    }

    /** 回到首页 */
    public void goHome() {
        if (homeShown) {
            return;
        }
        homeShown = true;
        webView.stopLoading();
        showHomeFragment(true);
        controller.onTabUpdated(this);
        controller.refreshActiveTab();
    }

    public void showHomePage() {
        goHome();
    }

    /** 首页时 Back 问是否退出；网页有历史时后退；网页在历史起点时回首页 */
    public boolean canGoBack() {
        return homeShown || webView.canGoBack();
    }

    public boolean isAtHistoryStart() {
        return homeShown;
    }

    public void goBack() {
        webView.goBack();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public WebPageInfo getPageInfo() {
        WebPageInfo info = new WebPageInfo(activity, false, getTitle(), null);
        info.title = getTitle();
        info.url = getUrl();
        info.loading = loading;
        info.progress = progress;
        info.canGoBack = canGoBack();
        return info;
    }

    public WebPageInfo getLoadingInfo() {
        return getPageInfo();
    }

    public PageState getPageState() {
        return pageState;
    }

    // ---- 视频全屏 ----

    public boolean isVideoFullscreen() {
        return customView != null;
    }

    public void exitVideoFullscreen() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;
        controller.getFragmentView().exitCustomView();
    }

    // ---- 设置 ----

    public void setTextZoom(int zoom) {
        webView.getSettings().setTextZoom(zoom);
    }

    /** 菜单的无图模式（每个网页开始加载时）："2" 不加载网络图片，"1" 仅在 WiFi 下加载 */
    private void applyImageMode() {
        String type = AppConfig2.getImageShowType(activity);
        webView.getSettings().setBlockNetworkImage("2".equals(type) || "1".equals(type) && !Boolean.TRUE.equals(WebUtils.getNetworkConnectionState(activity)));
    }

    public void clearCache() {
        webView.clearCache(true);
    }

    /** 1 手机标识，2 电脑标识；keepPage 为 false 时换标识后重新加载 */
    public void setUserAgent(int status, boolean keepPage) {
        String ua = status == 2 ? WebUtils.getPcUserAgent(activity) : WebUtils.getHuaweiUserAgent(activity);
        if (ua != null && !ua.equals(webView.getSettings().getUserAgentString())) {
            webView.getSettings().setUserAgentString(ua);
            if (!keepPage) {
                reload();
            }
        }
    }

    public void setToolbarShown(boolean shown) {
        toolbarHidden = !shown;
    }

    public boolean isHidden() {
        return toolbarHidden;
    }

    public void clearHidden() {
        toolbarHidden = false;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void clearSelection() {
        webView.clearTextSelection();
    }

    public void exitFullscreen() {
        webView.exitFullscreen();
    }

    public void refreshTheme() {
        webView.setBackgroundColor(com.cy.browser.BrowserApplication.nightMode ? 0xFF1B1D21 : 0xFFFFFFFF);
    }

    public void refreshDatabase() {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        HomeFragment home = (HomeFragment) manager.findFragmentByTag("home" + hashCode());
        if (home != null) {
            home.markRefreshNeeded();
        }
    }

    public void reloadAdblock() {
        if (!homeShown) {
            webView.reload();
        }
    }

    public void resume() {
        if (!homeShown) {
            webView.onResume();
        }
    }

    /** 离开网页前把它记入历史 */
    public void saveBookmark() {
        if (!homeShown) {
            controller.saveHistory();
        }
    }

    public void showBookmarks() {
        controller.animateToolbarIn();
    }

    public void openNewTab() {
        controller.openNewTab();
        ConfigPrefs.setTabCount(activity, controller.getTabController().getTabCount());
        ConfigPrefs.setCurrentPosition(activity, controller.getTabController().getActiveIndex());
        ControllerHandler.getInstance().sendEmptyMessage(2131361801);
    }

    public void openVideoPage() {
        showWeb();
    }

    // ---- 阅读模式 ----

    public FictionBean getFiction() {
        return fiction;
    }

    public boolean isNovelMode() {
        return fiction != null;
    }

    public String getNovelUrl() {
        return novelUrl;
    }

    /** 读到 fictionBean 这一章的末尾：在本标签页载入它的下一章 */
    public void loadFiction(FictionBean fictionBean) {
        if (TextUtils.isEmpty(fictionBean.getNextUrl())) {
            controller.getWebFragment().onReadAloudState(1);
            return;
        }
        chapterLoading = true;
        webView.loadUrl(fictionBean.getNextUrl());
    }

    /** 从目录跳到另一章：载入后替换已读的章节 */
    public void loadChapter(ChapterEntity chapter) {
        this.novelUrl = chapter.getLink();
        chapterLoading = true;
        chapterJump = true;
        webView.loadUrl(chapter.getLink());
    }

    public void reloadNextChapter() {
        webView.reload();
    }

    public void closeNovel() {
        fiction = null;
        novelUrl = "";
        chapterLoading = false;
        chapterJump = false;
        controller.removePageViews();
    }

    /** 阅读页：放在 WebView 里的翻页视图 */
    public PageView getPageView() {
        controller.attachReaderPage();
        return controller.getPageView();
    }

    public PageView getReaderView() {
        return getPageView();
    }

    public Tab getReader() {
        return this;
    }

    /** 丢掉阅读页已载入的章节 */
    public void reset() {
        PageView pageView = controller.getPageView();
        if (pageView != null && pageView.getController() != null) {
            pageView.getController().reset();
        }
    }

    /** 进入阅读模式，从 fictionBean 这一章读起 */
    public void enterReader(FictionBean fictionBean) {
        fiction = fictionBean;
        novelUrl = fictionBean.getCurrentUrl();
        WebFragment webFragment = controller.getWebFragment();
        webFragment.onFictionLoaded(fictionBean, null, this);
        webFragment.showNovel(true);
    }

    /**
     * 网页脚本交回的本页正文（JSON：title 书名、chapter 章名、content 正文、next/prev 下一章/上一章、catalog 目录）。
     * 阅读模式要的章节交给阅读页；普通浏览时正文够长又有下一章的网页是小说章节：自动转码时直接进入阅读模式，
     * 否则显示阅读模式的入口浮标。
     */
    void onNovelInfo(String pageUrl, String json) {
        FictionBean bean = null;
        try {
            JSONObject info = new JSONObject(json);
            String content = info.optString("content");
            if (content.trim().length() >= MIN_CHAPTER_LENGTH) {
                bean = new FictionBean();
                bean.setTitle(info.optString("title"));
                bean.setChapterTitle(info.optString("chapter"));
                bean.setContent(content);
                bean.setCurrentUrl(pageUrl);
                bean.setCatalogUrl(info.optString("catalog"));
                bean.setNextUrl(info.optString("next"));
                bean.setPrevUrl(info.optString("prev"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebFragment webFragment = controller.getWebFragment();
        if (chapterLoading) {
            chapterLoading = false;
            if (bean == null) {
                chapterJump = false;
                webFragment.onReadAloudState(2);
                return;
            }
            if (chapterJump) {
                chapterJump = false;
                reset();
            }
            fiction = bean;
            novelUrl = bean.getCurrentUrl();
            webFragment.onFictionLoaded(bean, null, this);
            return;
        }
        if (FictionPrefs.readerModeOpen) {
            return;
        }
        if (bean == null || TextUtils.isEmpty(bean.getNextUrl())) {
            webFragment.hideBannerIfShown();
            return;
        }
        final FictionBean chapter = bean;
        if (AppPreferences.isNovelAutoTranscode(activity)
                && !AppConfig2.isAutoTranscodeBlocked(activity, WebUtils.getHostFromUrl(pageUrl))) {
            enterReader(chapter);
        } else {
            webFragment.setCloseListener(() -> enterReader(chapter));
        }
    }

    /** 网页里的脚本经它交回本页正文 */
    private class NovelBridge {
        @JavascriptInterface
        public void setNovelInfo(final String json) {
            final String pageUrl = webView.getUrl();
            activity.runOnUiThread(() -> onNovelInfo(pageUrl, json));
        }

        /** 菜单“标记广告”(type 0)和广告拦截栏(type 1)上报本页；结果交给菜单，由它打开确认页 */
        @JavascriptInterface
        public void uploadAdInfo(int type, int position, String userAgent, String pageUrl) {
            String report = SearchTracker.buildSearchUrl(activity, "uploadadinfo") + "&type=" + type
                    + "&ua=" + Uri.encode(userAgent) + "&url=" + Uri.encode(pageUrl);
            BottomDialog2 menu = ((BrowserController) controller.getFragmentView()).getMoreMenu();
            HttpClient2.getWithCallbacks(activity, report,
                    reply -> menu.onAdInfoUploaded(pageUrl), error -> menu.onAdInfoUploaded("2"));
        }
    }

    public void showCatalog() {
        controller.getWebFragment().showNovel(false);
    }

    // ---- 文件选择 ----

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public ValueCallback<Uri[]> getFilePathCallback() {
        return filePathCallback;
    }

    public Intent getFileChooserIntent() {
        return fileChooserIntent;
    }

    public String getCameraPhotoPath() {
        return cameraPhotoPath;
    }

    // ---- 回调 ----

    public void onDownloadDialogClosed() {
        if (homeShown || TextUtils.isEmpty(webView.getUrl())) {
            return;
        }
        if (webView.canGoBack() && webView.copyBackForwardList().getCurrentIndex() > 0
                && TextUtils.isEmpty(webView.getTitle())) {
            webView.goBack();
        }
    }

    public void onPermissionSettingsResult() {
        reload();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            reload();
        }
    }

    // ---- 首页 ----

    public void attachHome(HomeFragment fragment) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fragment == null) {
            fragment = HomeFragment.newInstance(controller, this);
            commit(manager, manager.beginTransaction().add(R.id.home_container, fragment, "home" + hashCode()));
        }
        showHomeFragment(homeShown);
    }

    public void detachHome(HomeFragment fragment) {
        if (fragment != null) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            commit(manager, manager.beginTransaction().hide(fragment));
        }
    }

    public void removeHome(Fragment fragment) {
        removeFragment(fragment);
        webView.destroy();
    }

    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            commit(manager, manager.beginTransaction().remove(fragment));
        }
    }

    private void showWeb() {
        if (homeShown) {
            homeShown = false;
            showHomeFragment(false);
        }
    }

    private void showHomeFragment(boolean show) {
        flipper.setVisibility(show ? View.GONE : View.VISIBLE);
        if (!isActive()) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag("home" + hashCode());
        if (fragment != null) {
            commit(manager, show ? manager.beginTransaction().show(fragment) : manager.beginTransaction().hide(fragment));
        }
        com.cy.browser.BrowserApplication.onHomePage = show;
    }

    /** 按提交顺序执行（首页碎片的容器在 WebFragment 的视图里，WebFragment 先加入） */
    private void commit(FragmentManager manager, FragmentTransaction transaction) {
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    private class TabWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String target = request.getUrl().toString();
            if (target.startsWith("http://") || target.startsWith("https://") || target.startsWith("file://")) {
                if (target.toLowerCase().contains(".apk")) {
                    controller.openLink(target);
                    return true;
                }
                url = target;
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            if (!loading) {
                loadingCount++;
            }
            loading = true;
            pageState.blank = false;
            pageState.failed = false;
            applyImageMode();
            if (pageUrl != null && !pageUrl.startsWith("about:")) {
                url = pageUrl;
            }
            if (isActive()) {
                controller.getFragmentView().onPageStarted();
            }
            controller.onTabUpdated(Tab.this);
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            if (loading && loadingCount > 0) {
                loadingCount--;
            }
            loading = false;
            progress = 100;
            title = view.getTitle();
            if (isActive()) {
                controller.getFragmentView().onPageFinished(Tab.this);
            }
            controller.onPageFinished(Tab.this, true);
            ControllerHandler.getInstance().sendEmptyMessage(2131361801);
            if (!homeShown) {
                view.evaluateJavascript(NovelScript.SCRIPT, null);
                webView.applyAdBlockRules(pageUrl);
                webView.runUserScripts(pageUrl);
            }
        }

        /** 网页载入视频文件时交给内置播放器 */
        @Override
        public void onLoadResource(WebView view, String resUrl) {
            if (isActive() && VideoUtils.isVideoUrl(resUrl) && AppPreferences.isOurVideoPlayerEnabled(activity)) {
                loadVideoUrl(resUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                pageState.failed = true;
                if (isActive()) {
                    controller.getFragmentView().showLoadError(request.getUrl().toString(), error.getErrorCode());
                }
            }
        }
    }

    private class TabChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progress = newProgress;
            controller.onProgressChanged(Tab.this, newProgress);
            if (isActive()) {
                controller.getFragmentView().onProgressChanged(Tab.this);
                controller.getFragmentView().hideErrorViewsOnProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            title = pageTitle;
            controller.onTitleChanged(Tab.this, pageTitle);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            controller.onReceivedIcon(Tab.this, view, icon);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            customView = view;
            customViewCallback = callback;
            controller.showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            customView = null;
            customViewCallback = null;
            controller.hideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            filePathCallback = callback;
            cameraPhotoPath = null;
            fileChooserIntent = params.createIntent();
            Intent chooser = Intent.createChooser(fileChooserIntent, null);
            activity.startActivityForResult(chooser, 111);
            return true;
        }
    }
}
