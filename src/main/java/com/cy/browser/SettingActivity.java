package com.cy.browser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cy.browser.utils.ConfigPrefs;

import java.util.Arrays;

/**
 * 设置：主菜单（请求码 88）打开的入口列表，每一项打开一个设置页；最后一项选字体大小（结果 89）
 */
public class SettingActivity extends RootActivity {

    private static final String[] NAMES = {"搜索引擎", "网页样式", "默认浏览器", "清除浏览数据", "屏幕旋转",
            "不良广告标识过滤", "脚本", "取消广告标识说明", "字体大小"};

    private static final Class<?>[] SCREENS = {ChangeSearchEngineActivity.class, UAActivity.class,
            SetDefaultActivity.class, ClearCacheActivity.class, OriActivity.class, SettingAdActivity.class,
            SetupScriptActivity.class, SheildAdActivity.class};

    private static final String[] FONT_NAMES = {"小", "标准", "大", "特大"};
    private static final int[] FONT_SIZES = {75, 100, 125, 150};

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
                if (position == SCREENS.length) {
                    chooseFontSize();
                    return;
                }
                startActivity(new Intent(SettingActivity.this, SCREENS[position]));
            }
        });
    }

    /** 字体大小：存入设置；浏览器收到结果 89 后把它用到各个标签页 */
    private void chooseFontSize() {
        new AlertDialog.Builder(this).setTitle("字体大小").setSingleChoiceItems(FONT_NAMES,
                Arrays.binarySearch(FONT_SIZES, ConfigPrefs.getFontSize(this)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfigPrefs.setFontSize(SettingActivity.this, FONT_SIZES[which]);
                        setResult(89);
                        dialog.dismiss();
                    }
                }).show();
    }
}
