/*
 * Shows four clear-data options that can be toggled, plus an auto-clear switch, and clears the
 * selected kinds of browser data on request. clearFlags holds "1" or "0" per option, indexed in
 * the same order as checkIcons. restoreFlags loads it from a comma-joined ConfigPrefs string in
 * onCreate, and saveFlags writes it back in onPause. updateFlag both changes a row's checkmark and
 * enables or disables the clear button depending on whether any flag is set, and clearSelected
 * runs the action for each set flag.
 */
package com.cy.browser;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.BrowserRestarter;
import com.cy.browser.utils.ConfigPrefs;

public class ClearCacheActivity extends RootActivity implements View.OnClickListener {

    private ImageView cacheCheck, cookieCheck, localStorageCheck, formDataCheck, autoClearCheck;
    private TextView clearBtnText;
    private RelativeLayout clearBtnLay;
    private RelativeLayout cacheLay, cookieLay, localStorageLay, formDataLay;
    private ImageView[] checkIcons;
    // 判断各清除项是否要清除，默认前两项清除，后两项不清除
    private String[] clearFlags = {"1", "1", "0", "0"};
    /**
     * Stays null when DatabaseManager has no database, in which case clearHistory does nothing.
     */
    private BrowserDao historyCleaner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear_cache;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Runs after initViews because it draws into checkIcons, the clear button and
        // autoClearCheck.
        restoreFlags();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps toggles even when the screen is left through back or the
        // title bar.
        saveFlags();
    }

    private void saveFlags() {
        String clearFlagsData = "";
        // Any value other than "0" is stored as "1", giving for example "1,0,0,1"; the substring
        // below drops the trailing comma.
        for (int i = 0; i < clearFlags.length; i++) {
            if ("0".equals(clearFlags[i])) {
                clearFlagsData += "0,";
            } else {
                clearFlagsData += "1,";
            }
        }
        clearFlagsData = clearFlagsData.substring(0, clearFlagsData.length() - 1);
        ConfigPrefs.setClearCacheType(this, clearFlagsData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cacheLay:
                // "0" asks updateFlag to toggle this row and then recompute the clear button.
                updateFlag(cacheCheck, 0, "0");
                break;
            case R.id.cookieLay:
                updateFlag(cookieCheck, 1, "0");
                break;
            case R.id.localStorageLay:
                updateFlag(localStorageCheck, 2, "0");
                break;
            case R.id.formDataLay:
                updateFlag(formDataCheck, 3, "0");
                break;
            case R.id.clearBtnLay:
                clearSelected();
                break;
            case R.id.autoClearCheck:
                toggleAutoClear();
                break;
            case R.id.backLay:
                finish();
                break;
        }

    }

    private void initViews() {
        findViewById(R.id.backLay).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_title_tv)).setText("清除浏览数据");

        cacheLay = findViewById(R.id.cacheLay);
        cookieLay = findViewById(R.id.cookieLay);
        localStorageLay = findViewById(R.id.localStorageLay);
        formDataLay = findViewById(R.id.formDataLay);
        cacheCheck = findViewById(R.id.cacheCheck);
        cookieCheck = findViewById(R.id.cookieCheck);
        localStorageCheck = findViewById(R.id.localStorageCheck);
        formDataCheck = findViewById(R.id.formDataCheck);
        clearBtnLay = findViewById(R.id.clearBtnLay);
        clearBtnText = findViewById(R.id.clearBtnText);

        checkIcons = new ImageView[]{cacheCheck, cookieCheck, localStorageCheck, formDataCheck};
        cacheLay.setOnClickListener(this);
        cookieLay.setOnClickListener(this);
        localStorageLay.setOnClickListener(this);
        formDataLay.setOnClickListener(this);

        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        if (null != database) {
            historyCleaner = new BrowserDao(database, this);
        }

        autoClearCheck = findViewById(R.id.autoClearCheck);
        autoClearCheck.setOnClickListener(this);
    }

    private void restoreFlags() {
        String clearType = ConfigPrefs.getClearCacheType(this);
        if (!clearType.isEmpty()) {
            // The stored string replaces the defaults; restoreFlags loops over clearFlags.length
            // and indexes checkIcons, which has four entries, with the same index.
            clearFlags = clearType.split(",");
        }
        for (int i = 0; i < clearFlags.length; i++) {
            // "1" redraws each row from its stored flag without toggling, and the button state is
            // evaluated only at the last index, after every flag is set.
            updateFlag(checkIcons[i], i, "1");
        }
        // autoClearCheck shows the persisted isNoNoticeSetting value.
        setCheckIcon(autoClearCheck, ConfigPrefs.isNoNoticeSetting(this));

    }

    // 清除被选中项
    private void clearSelected() {
        // Index 0 removes cache files, 1 deletes type-1 records, 2 wipes WebStorage and local
        // history and restarts the browser, and 3 clears saved login info.
        if ("1".equals(clearFlags[0])) {
            clearBrowserCache();
        }
        if ("1".equals(clearFlags[1])) {
            clearHistory();
        }
        if ("1".equals(clearFlags[2])) {
            clearWebStorage();
        }
        if ("1".equals(clearFlags[3])) {
            clearAutoFill();
        }
        // The toast always shows, because each clear helper catches its own failures.
        Toast.makeText(this, "清除成功", Toast.LENGTH_LONG).show();
    }

    // 更新各个清除项标识
    // value 为 "0" 时切换选中状态，为 "1" 时按当前标识显示
    private void updateFlag(ImageView target, int index, String value) {
        // When toggling with value "0", a flag of "0" becomes "1" and is checked, and a flag of
        // "1" becomes "0". When redrawing with value "1", a flag of "1" stays checked and any
        // other value is normalised to "0".
        if (value.equals(clearFlags[index])) {
            target.setBackgroundResource(R.drawable.ic_clear_cache_checked);
            clearFlags[index] = "1";
        } else {
            target.setBackgroundResource(R.drawable.ic_clear_cache_uncheck);
            clearFlags[index] = "0";
        }
        if ("0".equals(value)
                || ("1".equals(value) && index == clearFlags.length - 1)) {
            // The loop stops at the first "1" and enables the button; the disabling branch runs
            // only when index 3 is "0" with no earlier "1", meaning all four flags are off.
            for (int i = 0; i < clearFlags.length; i++) {
                if ("1".equals(clearFlags[i])) {
                    clearBtnText.setTextColor(Color.parseColor("#ff5050"));
                    if (BrowserApplication.nightMode) {
                        clearBtnLay
                                .setBackgroundResource(R.drawable.clear_cache_btn_bg_nobrder_night);
                    } else {
                        clearBtnLay
                                .setBackgroundResource(R.drawable.clear_cache_btn_bg_nobrder);
                    }
                    clearBtnLay.setOnClickListener(this);
                    break;
                }
                if ("0".equals(clearFlags[i])) {
                    // 全部不选，不能点击
                    if (i == clearFlags.length - 1) {
                        clearBtnText.setTextColor(Color.parseColor("#7d6b6b"));
                        clearBtnLay.setBackgroundColor(Color.parseColor("#e8e8e8"));
                        // Removing the listener makes the button ignore clicks until some flag is
                        // set again.
                        clearBtnLay.setOnClickListener(null);
                    }
                }
            }
        }
    }

    // 清除缓存
    private void clearBrowserCache() {
        try {
            AppComponents.getInstance().getCacheCleaner().clearBrowserCacheFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除历史记录
    private void clearHistory() {
        if (null != historyCleaner)
            historyCleaner.deleteRecordsByType(1);
    }

    // 清除表单缓存
    private void clearAutoFill() {
        try {
            ConfigPrefs.clearDomainLoginInfo(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除webStorage
    private void clearWebStorage() {
        try {
            WebStorage webStorage = WebStorage.getInstance();
            webStorage.deleteAllData();

            AppComponents.getInstance().getCacheCleaner().clearLocalHistory();
            BrowserRestarter.restart(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleAutoClear() {
        // Flips the persisted boolean and reads it back to redraw the switch.
        ConfigPrefs.setNoNoticeSetting(this,
                !ConfigPrefs.isNoNoticeSetting(this));
        setCheckIcon(autoClearCheck, ConfigPrefs.isNoNoticeSetting(this));
    }

    private void setCheckIcon(ImageView checkIcon, boolean isAutoClear) {
        if (checkIcon != null) {
            if (isAutoClear) {
                checkIcon.setImageResource(R.drawable.audio_btn_open);
            } else {
                checkIcon.setImageResource(R.drawable.audio_btn_close);
            }
        }
    }

}
