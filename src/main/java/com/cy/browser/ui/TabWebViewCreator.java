package com.cy.browser.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;

import com.cy.browser.core.controller.Controller;
import com.cy.browser.core.controller.TabManager;
import com.cy.browser.view.BrowserWebView;

/**
 * 为标签页创建并设置 WebView
 */
public class TabWebViewCreator implements WebViewHolder {
    private final Activity activity;

    public TabWebViewCreator(Activity activity, Controller controller, TabManager tabManager) {
        this.activity = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public BrowserWebView getWebView() {
        BrowserWebView webView = new BrowserWebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return webView;
    }
}
