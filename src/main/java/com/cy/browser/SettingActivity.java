package com.cy.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 设置：主菜单（请求码 88）打开的入口列表，每一项打开一个设置页
 */
public class SettingActivity extends RootActivity {

    private static final String[] NAMES = {"搜索引擎", "网页样式", "默认浏览器", "清除浏览数据", "屏幕旋转",
            "不良广告标识过滤", "脚本", "取消广告标识说明"};

    private static final Class<?>[] SCREENS = {ChangeSearchEngineActivity.class, UAActivity.class,
            SetDefaultActivity.class, ClearCacheActivity.class, OriActivity.class, SettingAdActivity.class,
            SetupScriptActivity.class, SheildAdActivity.class};

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackButton();
        setTitleText("设置");
        ListView list = findViewById(R.id.setting_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(SettingActivity.this, SCREENS[position]));
            }
        });
    }
}
