package com.cy.browser.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.core.controller.PhoneUiController;
import com.cy.browser.core.controller.Tab;
import com.cy.browser.core.controller.TabManager;
import com.cy.browser.ui.ControllerHandler;
import com.cy.browser.utils.ConfigPrefs;

/**
 * 标签页总览：列出所有标签，点一个切换过去，点“×”关闭，底部新建标签
 */
public class NavScreen extends LinearLayout {
    private final Activity activity;
    private final BrowserController2 host;
    private final PhoneUiController ui;
    private final LinearLayout list;

    public NavScreen(Activity activity, BrowserController2 host, PhoneUiController ui) {
        super(activity);
        this.activity = activity;
        this.host = host;
        this.ui = ui;
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setClickable(true);
        setOnClickListener(v -> ui.selectTab(-1, false, true));
        ScrollView scrollView = new ScrollView(activity);
        list = new LinearLayout(activity);
        list.setOrientation(VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        scrollView.addView(list);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView newTab = new TextView(activity);
        newTab.setText("+ 新建标签");
        newTab.setGravity(Gravity.CENTER);
        newTab.setPadding(0, 36, 0, 36);
        newTab.setBackgroundColor(Color.parseColor("#F2F2F2"));
        newTab.setOnClickListener(v -> openNewTab());
        addView(newTab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    private void refresh() {
        list.removeAllViews();
        TabManager tabManager = host.getTabController();
        for (int i = 0; i < tabManager.getTabCount(); i++) {
            final Tab tab = tabManager.getTabAt(i);
            final int position = i;
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(36, 0, 0, 0);
            if (tab == tabManager.getActiveTab()) {
                row.setBackgroundColor(Color.parseColor("#E3EEFF"));
            }
            TextView title = new TextView(activity);
            String text = tab.isHomePage() || TextUtils.isEmpty(tab.getUrl()) ? "首页" : tab.getTitle();
            title.setText(text);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setPadding(0, 36, 0, 36);
            row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
            TextView close = new TextView(activity);
            close.setText("×");
            close.setPadding(48, 24, 48, 24);
            close.setOnClickListener(v -> closeTab(position));
            row.addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            row.setOnClickListener(v -> switchTo(position));
            list.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void switchTo(int position) {
        Tab tab = host.getTabController().getTabAt(position);
        if (tab != host.getCurrentTab()) {
            host.onTabSelected(tab);
        }
        ConfigPrefs.setCurrentPosition(activity, position);
        ui.selectTab(position, false, true);
    }

    private void closeTab(int position) {
        TabManager tabManager = host.getTabController();
        boolean active = tabManager.getTabAt(position) == tabManager.getActiveTab();
        tabManager.closeTabAt(position);
        if (tabManager.getTabCount() == 0) {
            host.openNewTab(false, true, false);
        } else if (active) {
            host.onTabSelected(tabManager.getTabAt(Math.max(0, position - 1)));
        }
        ConfigPrefs.setTabCount(activity, tabManager.getTabCount());
        ConfigPrefs.setCurrentPosition(activity, tabManager.getActiveIndex());
        ui.updateTabCount();
        ControllerHandler.getInstance().sendEmptyMessage(2131361801);
        refresh();
    }

    private void openNewTab() {
        Tab tab = host.openNewTab(false, true, false);
        if (tab == null) {
            return;
        }
        TabManager tabManager = host.getTabController();
        ConfigPrefs.setTabCount(activity, tabManager.getTabCount());
        ConfigPrefs.setCurrentPosition(activity, tabManager.getActiveIndex());
        ui.updateTabCount();
        ControllerHandler.getInstance().sendEmptyMessage(2131361801);
        ui.selectTab(tabManager.getActiveIndex(), false, true);
    }
}
