/*
 * Shows whether this app is the handler the system picks for web links, and sends the user to
 * system screens to set or clear that default. On each onResume, resolveDefaultBrowser finds which
 * package answers a VIEW intent for defaultBrowserUrl. refreshDefaultState then switches between
 * the unset, set and success layouts and reports the result of the last request. That result
 * depends on requestType, which the button handlers set just before they launch a settings screen,
 * so the check runs when the user comes back. Device checks in DeviceInfo choose both the settings
 * screen that opens and the package that counts as the system resolver.
 */
package com.cy.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.DeviceInfo;

import org.adblockplus.libadblockplus.R;

public class SetDefaultActivity extends RootActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView titleView4;
    //未设置默认浏览器布局
    private LinearLayout unsetLayout;
    //请求设置默认浏览器布局
    private LinearLayout setLayout;
    //设置默认浏览器成功布局
    private LinearLayout successLayout;



    /**
     * Both buttons end in requestSetDefault; the screen that opens depends on the device checks,
     * not on which button was tapped.
     */
    private TextView oppoButton, huaweiButton;
    /**
     * clearButton sets requestType 2; clearSettingsButton sets requestType 3 and clearPending, and
     * both then open the details page of the current default package.
     */
    private TextView clearButton,clearSettingsButton;

    private LinearLayout oppoHintLayout;
    /**
     * Starts at -1 and is only ever set to 1, by the clear-settings button; from then on, every
     * resume that resolves this app as default resets setDefNumber to 0.
     */
    private int clearPending = -1;

    /**
     * Holds this activity and is set in onCreate, before any resume, so the toasts in
     * refreshDefaultState always have a context.
     */
    private Context toastContext;
    /*
     ***********************************************************************************
     * super method
     ***********************************************************************************
     */

    @Override
    public int getLayoutId() {
        return R.layout.activity_setdefault;
    }

    /**
     * These strings match the platform's DEFAULT and BROWSABLE categories and its VIEW action, and
     * are shared by the resolve query and the chooser intent.
     */
    String DEFAULT_CATEGORY = "android.intent.category.DEFAULT";
    String BROWSABLE_CATEGORY = "android.intent.category.BROWSABLE";
    String VIEW_ACTION = "android.intent.action.VIEW";

    /**
     * 默认浏览器链接地址
     */
    private String defaultBrowserUrl = "http://site.example/about/" + DeviceInfo.packageName + ".html";

    /**
     * 当前默认浏览器包名
     */
    String defaultBrowserPackage = "";

    /**
     * 请求类型 0：初始，1：设置默认，2：清除默认设置，3：清除设置后检查
     */
    private int requestType = 0;

    /**
     * resume 次数
     */
    private int resumeCount = 0;

    /**
     * 是否由 from=1 的请求打开
     */
    private int fromSource = 0;

    /*
     ***********************************************************************************
     * override method
     ***********************************************************************************
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toastContext = this;
        // The extra is null-checked before equals; from=1 makes the next refresh toast success or
        // failure as if a set request had just returned.
        if (getIntent() != null && getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("1")) {
            fromSource = 1;
        }
        // initViews has to run here because onResume, which always follows onCreate, calls
        // refreshDefaultState and that touches the layouts.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts resumes so that the show events in refreshDefaultState are logged only on the
        // first one (resumeCount == 1).
        resumeCount++;
        refreshDefaultState();
        // defaultBrowserPackage has just been refreshed, so this sees the default as it stands
        // after the user returns from the details page.
        if (clearPending == 1) {
            if (getPackageName().equals(defaultBrowserPackage)) {
                AppPreferences.getInstance().setDefNumber(0L);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two buttons differ only in the analytics event they log.
        switch (v.getId()) {
            case R.id.btn_set_oppo:
                BrowserUtils.logEvent("default_browser_oppo_set_click");
                requestSetDefault();
                break;
            case R.id.btn_set_huawei:
                BrowserUtils.logEvent("default_browser_huawei_set_click");
                requestSetDefault();
                break;
        }
    }

    /*
     ***********************************************************************************
     * private method
     ***********************************************************************************
     */

    private void initViews() {
        backLayout = findViewById(R.id.backLay);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView4 = findViewById(R.id.title_title_tv);
        titleView4.setText("设置默认浏览器");
        unsetLayout = findViewById(R.id.layout_unset);
        setLayout = findViewById(R.id.layout_set);
        successLayout = findViewById(R.id.layout_success);
        oppoHintLayout = findViewById(R.id.layout_oppo_hint);

        oppoButton = findViewById(R.id.btn_set_oppo);
        oppoButton.setOnClickListener(this);
        huaweiButton = findViewById(R.id.btn_set_huawei);
        huaweiButton.setOnClickListener(this);

        clearButton = findViewById(R.id.tv_clear);
        clearSettingsButton = findViewById(R.id.tv_clearsettings);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserUtils.logEvent("default_browser_clear_default_click");
                // On the next resume, refreshDefaultState reports the clear result by whether the
                // unset layout is visible, then resets requestType to 0.
                requestType = 2;
                // Opens the details page of whichever package resolveDefaultBrowser last found, or
                // of "package:" alone if nothing has resolved yet.
                openAppDetails(defaultBrowserPackage);
            }
        });
        clearSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With requestType 3, the next refresh shows the "cleared" toast unless the
                // success layout is visible.
                clearPending=1;
                requestType = 3;
                openAppDetails(defaultBrowserPackage);
            }
        });

    }
    /**
     * Wraps the package name in a package: URI so the app-details screen opens for that exact app.
     */
    public void openAppDetails(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + packageName);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * Used on the isOppo path of requestSetDefault and opens the system list of all applications.
     */
    private void openManageAppsSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
        startActivity(intent);
    }

    /**
     * Starts a settings component by explicit class name; if it can't be started, startActivity
     * throws and the catch falls back to the browser chooser.
     */
    private void openPreferredBrowserSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.setClassName("com.android.settings", "com.android.settings.applications.PreferredListSettings");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            openBrowserChooser();
            e.printStackTrace();
        }
    }

    /**
     * Builds a VIEW intent for the same URL and categories that resolveDefaultBrowser queries, so
     * when no single default is set the system can offer a choice of browser.
     */
    private void openBrowserChooser() {
        Intent new_intent = new Intent();
        new_intent.setAction(VIEW_ACTION);
        new_intent.addCategory(BROWSABLE_CATEGORY);
        new_intent.addCategory(DEFAULT_CATEGORY);
        new_intent.putExtra("defaulturl", defaultBrowserUrl);
        new_intent.setData(Uri.parse(defaultBrowserUrl));
        startActivity(new_intent);
    }

    /**
     * 刷新默认浏览器设置状态
     */
    private void refreshDefaultState() {
        // Runs first, so every branch below compares against the package that currently resolves.
        resolveDefaultBrowser();

        // "android" is the package that reports the system resolver when no single default exists;
        // the device checks replace it with the package that plays that role on those devices.
        String systemPackage = "android";
        if (DeviceInfo.isXiaomi()) {
            //小米
        } else if (DeviceInfo.isHuawei()) {
            //华为
            systemPackage = "com.huawei.android.internal.app";
        } else if (DeviceInfo.isOppo()) {
            //OPPO
            systemPackage = "com.android.browser";
        }
        // Hidden first so that it stays visible only in the isOppo/isXiaomi branch below, which
        // shows it again.
        oppoHintLayout.setVisibility(View.GONE);
        if (systemPackage.equals(defaultBrowserPackage) || getPackageName().equals(defaultBrowserPackage)) {
            //设置了默认浏览器为系统的或本app
            if (getPackageName().equals(defaultBrowserPackage)) {
                //设置了默认浏览器为本app
                unsetLayout.setVisibility(View.INVISIBLE);
                setLayout.setVisibility(View.INVISIBLE);
                successLayout.setVisibility(View.VISIBLE);

                // A set request or from=1 is reported once: both flags go back to 0 before the
                // toast, so later resumes stay silent.
                if (requestType == 1 || fromSource == 1) {
                    fromSource = 0;
                    requestType = 0;
                    Toast.makeText(toastContext, "默认浏览器设置成功", Toast.LENGTH_LONG).show();
                    if (DeviceInfo.isOppo() || DeviceInfo.isXiaomi()) {
                        BrowserUtils.logEvent("default_browser_oppo_set_success_show");
                    } else {
                        BrowserUtils.logEvent("default_browser_huawei_set_success_show");
                    }
                }
            } else {
                //设置了默认浏览器为系统默认,并提示手动更改
                unsetLayout.setVisibility(View.INVISIBLE);
                setLayout.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.INVISIBLE);
                if (DeviceInfo.isOppo() || DeviceInfo.isXiaomi()) {
                    oppoHintLayout.setVisibility(View.VISIBLE);
                    // On these devices the hint layout takes the place of the set layout.
                    setLayout.setVisibility(View.INVISIBLE);
                    if (resumeCount == 1) {
                        BrowserUtils.logEvent("default_browser_oppo_set_show");
                    }
                } else {
                    // Unlike the first-resume-only events elsewhere, this one is logged on every
                    // resume.
                    BrowserUtils.logEvent("default_browser_huawei_set_show");
                }

                if (requestType == 1 || fromSource == 1) {
                    fromSource = 0;
                    requestType = 0;
                    Toast.makeText(toastContext, "默认浏览器设置失败，请重试", Toast.LENGTH_LONG).show();
                    if (DeviceInfo.isOppo() || DeviceInfo.isXiaomi()) {
                        BrowserUtils.logEvent("default_browser_oppo_set_lose_show");
                    } else {
                        BrowserUtils.logEvent("default_browser_huawei_set_lose_show");
                    }
                }
            }
        } else {
            //未设置默认浏览器
            if (resumeCount == 1) {
                BrowserUtils.logEvent("default_browser_clear_default_show");
            }
            unsetLayout.setVisibility(View.VISIBLE);
            setLayout.setVisibility(View.INVISIBLE);
            successLayout.setVisibility(View.INVISIBLE);
            if (requestType == 1 || fromSource == 1) {
                fromSource = 0;
                requestType = 0;
                Toast.makeText(toastContext, "默认浏览器设置失败，请重试", Toast.LENGTH_LONG).show();
                if (DeviceInfo.isOppo() || DeviceInfo.isXiaomi()) {
                    BrowserUtils.logEvent("default_browser_oppo_set_lose_show");
                } else {
                    BrowserUtils.logEvent("default_browser_huawei_set_lose_show");
                }
            }
        }

        // Checked after the layouts are updated, so the result depends on the visibility just set;
        // branches above reset only requestType 1, so values 2 and 3 reach here unchanged.
        if (requestType == 2) {
            requestType = 0;
            if (unsetLayout.getVisibility() == View.VISIBLE) {
                BrowserUtils.logEvent("default_browser_clear_default_loser_show");
                Toast.makeText(toastContext, "默认设置清除失败，请重试", Toast.LENGTH_LONG).show();
            } else {
                BrowserUtils.logEvent("default_browser_clear_default_success_show");
                Toast.makeText(toastContext, "默认设置清除成功", Toast.LENGTH_LONG).show();
            }
        }
        if (requestType == 3) {
            requestType = 0;
            // For example, if this app still resolves as default, the success layout is visible
            // and no toast appears.
            if (!(successLayout.getVisibility() == View.VISIBLE)) {
                Toast.makeText(toastContext, "默认设置已清除", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks PackageManager with MATCH_DEFAULT_ONLY which activity would open defaultBrowserUrl; on
     * isOppo devices the BROWSABLE category is left out of the query.
     */
    private void resolveDefaultBrowser() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!DeviceInfo.isOppo()) {
            intent.addCategory(BROWSABLE_CATEGORY);
        }
        intent.addCategory(DEFAULT_CATEGORY);
        intent.setData(Uri.parse(defaultBrowserUrl));
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // When nothing resolves or activityInfo is null, defaultBrowserPackage keeps its previous
        // value, which starts as "".
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                defaultBrowserPackage = activityInfo.packageName;
            }
        }
    }

    /**
     * Sets requestType 1 before leaving, so the next onResume reports whether this app became the
     * default; isXiaomi opens preferred-app settings, isOppo the all-apps list, and any other
     * device the chooser.
     */
    public void requestSetDefault() {
        requestType = 1;
        if (DeviceInfo.isXiaomi()) {
            openPreferredBrowserSettings();
        } else if (DeviceInfo.isOppo()) {
            openManageAppsSettings();
        } else {
            openBrowserChooser();
        }
    }
}
