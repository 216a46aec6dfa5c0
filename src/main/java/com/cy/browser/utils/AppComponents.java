package com.cy.browser.utils;

import com.cy.browser.callback.ActionCallback;
import com.cy.browser.callback.Callback;
import com.cy.browser.callback.ResultListener;
import com.cy.browser.callback.UrlListener;

public class AppComponents {

    private static AppComponents instance;
    private ActionCallback controller;
    private UrlListener tabs;
    private ResultListener history;
    private Callback bookmarks;

    private AppComponents() {

    }

    public static AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }

    public ActionCallback getController() {
        return controller;
    }

    public void setBookmarks(Callback bookmarks) {
        this.bookmarks = bookmarks;
    }

    public void setHistory(ResultListener history) {
        this.history = history;
    }

    public UrlListener getTabs() {
        return tabs;
    }

    public ResultListener getHistory() {
        return history;
    }

    public void setTabs(UrlListener tabs) {
        this.tabs = tabs;
    }

    public void setController(ActionCallback controller) {
        this.controller = controller;
    }

    public Callback getBookmarks() {
        return bookmarks;
    }
}
