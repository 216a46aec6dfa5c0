/*
 * Declares the controller side that owns tabs: selecting, opening and loading into tabs, pausing
 * or clearing them, saving state, and giving access to the TabManager and the fragment view.
 * attachContext, init and release bracket the controller's use of a Context.
 */
package com.cy.browser.core.controller;

import android.content.Context;

public interface BrowserController2 {

    /**
     * 初始化UI
     */
    void initUi();

    void onTabSelected(Tab tab);

    TabManager getTabController();

    Tab getCurrentTab();
    /**
     * 刷新视图
     */
    void applyNightOverlay();

    /**
     * The three flags are passed through to the implementation, which decides how each affects the
     * new tab.
     */
    Tab openNewTab(boolean incognito, boolean setActive, boolean silent);

    void closeReader(boolean b);

    void pauseTabs();

    void clearTabs();

    void loadUrlInTab(Tab tab, String url);

    void saveState();

    BrowserFragmentView getFragmentView();

    void init(Context context);

    void attachContext(Context context);

    void release();
}
