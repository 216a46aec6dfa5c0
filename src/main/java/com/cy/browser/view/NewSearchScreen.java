package com.cy.browser.view;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.core.controller.BrowserController2;
import com.cy.browser.core.controller.PhoneUiController;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.tormetra.publiccode.entity.UrlEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入地址时盖在网页上的搜索界面：“历史”“书签”两页，点一项即打开
 */
public class NewSearchScreen extends LinearLayout {
    private final Activity activity;
    private final PhoneUiController ui;
    private final TextView[] tabs = new TextView[2];
    private final ListView listView;
    private final List<UrlEntity> entries = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private int selected;

    public NewSearchScreen(Activity activity, BrowserController2 host, PhoneUiController ui, int type) {
        super(activity);
        this.activity = activity;
        this.ui = ui;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        LinearLayout tabBar = new LinearLayout(activity);
        String[] titles = {"历史", "书签"};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = new TextView(activity);
            tabs[i].setText(titles[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, 24, 0, 24);
            tabs[i].setOnClickListener(v -> setVpSelectItem(index));
            tabBar.addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        }
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> ui.loadUrl(entries.get(position).getUrl()));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
        setVpSelectItem(type);
    }

    /** 0 历史，1 书签 */
    public void setVpSelectItem(int type) {
        selected = type == 1 ? 1 : 0;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == selected ? Color.parseColor("#3A8DFF") : Color.GRAY);
        }
        refreshList();
    }

    public void refreshList() {
        entries.clear();
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        if (database != null) {
            BrowserDao dao = new BrowserDao(database, BrowserApplication.getInstance());
            entries.addAll(selected == 0 ? dao.queryHistories() : dao.getRecordsByParent(0));
        }
        adapter.clear();
        for (UrlEntity entity : entries) {
            adapter.add(entity.getTitle() == null || entity.getTitle().isEmpty() ? entity.getUrl() : entity.getTitle());
        }
    }

    public void applyTheme(TypedValue background) {
        setBackgroundResource(background.resourceId);
    }

    /** 关闭搜索界面时收起键盘 */
    public void hideSearch() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
