/*
 * Keeps one process-wide object holding four callback references, so one part of the app can
 * register a handler with a setter and another can fetch it with the matching getter. Nothing is
 * registered at creation, so each getter returns null until its setter has run, and a later setter
 * call replaces the earlier handler.
 */
package com.cy.browser.utils;

import com.cy.browser.callback.ActionCallback;
import com.cy.browser.callback.Callback;
import com.cy.browser.callback.ResultListener;
import com.cy.browser.callback.UrlListener;

public class AppComponents {

    private static AppComponents instance;
    private ActionCallback controller;
    private UrlListener weixinLoginListener;
    private ResultListener cacheCleaner;
    private Callback statusBarReset;

    private AppComponents() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * null check has no locking around it.
     */
    public static AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }

    public ActionCallback getController() {
        return controller;
    }

    public void setStatusBarReset(Callback statusBarReset) {
        this.statusBarReset = statusBarReset;
    }

    public void setCacheCleaner(ResultListener cacheCleaner) {
        this.cacheCleaner = cacheCleaner;
    }

    public UrlListener getWeixinLoginListener() {
        return weixinLoginListener;
    }

    public ResultListener getCacheCleaner() {
        return cacheCleaner;
    }

    public void setWeixinLoginListener(UrlListener weixinLoginListener) {
        this.weixinLoginListener = weixinLoginListener;
    }

    public void setController(ActionCallback controller) {
        this.controller = controller;
    }

    public Callback getStatusBarReset() {
        return statusBarReset;
    }
}
