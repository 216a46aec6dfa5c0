/*
 * Runs the launch sequence that gates entry to the browser. After a privacy check, it waits for an
 * OAID or a two-second fallback, then fetches remote settings unless the current version is
 * already marked. It then records permission states, sets storage roots and database helpers,
 * updates run counters, and finally shows any pending captcha before starting BrowserActivity.
 * Each step hands off to the next through callbacks, and failures in the config request or captcha
 * lookup still lead on to the main screen. The Handler carries message 103 for the OAID result and
 * 101 for moving storage to public directories after startup, while shared state lives in static
 * fields of DeviceInfo, StoragePaths and BrowserApplication and in preference helpers.
 */
package com.cy.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.download.storage.ProxyInitializer;
import app.download.core.storage.StoragePaths;

import com.cy.browser.database.DatabaseHelper;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.CacheHelper;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.ServerConfig;
import com.cy.browser.utils.ShortcutHelper;
import com.cy.browser.webViewVideo.VideoDatabaseHelper;
import com.cy.browser.webViewVideo.db.VideoHelper;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.noveltranscode.db.NovelTranscodeInitializer;
import com.tormetra.publiccode.db.AdBlockDao;
import com.tormetra.publiccode.db.CaptchaDbHelper;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.ClickLimiter;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.PrivacyProtocolHelper;
import com.qq.e.R;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class SplashActivity
        extends Activity {
    private Context context;
    private String versionName;
    /**
     * Set true when the stored or fetched review state is 1. Once true for this version, the
     * network config request is skipped.
     */
    private boolean configEnabled;
    private final int whatJump = 101;
    private final int whatOaid = 103;
    /**
     * Guards against handling message 103 twice, since both the delayed fallback and the real OAID
     * callback send it.
     */
    private boolean oaidHandled = false;
    private Handler handler;

    public SplashActivity() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so messages are handled there in order.
        handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 101:
                        // Message 101 re-runs path setup with public storage roots after
                        // checkPermissionAndInit first set up private ones. It then merges old
                        // data and makes sure the download folder exists.
                        initStoragePaths(true);
                        BrowserApplication.reloadDatabasesOnResume = true;
                        BrowserUtils.mergeLegacyData(SplashActivity.this);
                        createDownloadDir();
                        break;
                    case 103:
                        // Whichever of the fallback or the OAID callback arrives first wins, and a
                        // later 103 is ignored. The fallback carries a null obj, so no OAID is
                        // stored in that case.
                        if (!oaidHandled) {
                            oaidHandled = true;
                            if (msg.obj != null) {
                                AppConfig2.setOaid(SplashActivity.this, msg.obj.toString());
                            }
                            onOaidDone();
                        }
                        break;
                }
            }
        };
        versionName = "";
    }

    /**
     * 检查未完成的验证，然后进入主页面
     */
    private void loadSplashAd() {
        try {
            AdBlockDao recordDao = ClickLimiter.getRecordDao(this);
            if (recordDao != null) {
                // A pending verification is stored as exactly three ints, passed in order to the
                // captcha. Any other shape, a missing DAO or an exception skips straight to the
                // main screen.
                int[] verify = recordDao.getUncompleteVerify();
                if (verify != null && verify.length == 3) {
                    ClickLimiter.showCaptcha(SplashActivity.this, verify[0], verify[1], verify[2],
                            s -> onSplashAdClosed(s));
                } else {
                    openMainActivity();
                }
            } else {
                openMainActivity();
            }
        } catch (Exception e) {
            openMainActivity();
        }
    }

    /**
     * 验证结束后进入主页面
     */
    private void onSplashAdClosed(String s) {
        openMainActivity();
    }

    /**
     * OAID 处理完成后加载配置
     */
    private void onOaidDone() {
        ServerConfig.sendAppSettings(this, 5959);
        requestAppConfig();
    }

    /**
     * 跳转到主页面
     */
    private void openMainActivity() {
        // Saves whether storage permission is granted at the moment of hand-off to the browser.
        ConfigPrefs.setHavePermission(
                this,
                BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions));
        Intent intent = getIntent();
        Intent mainIntent = new Intent(this, BrowserActivity.class);
        // A non-empty url extra from the launching intent is forwarded so BrowserActivity receives
        // it; null or empty values are dropped.
        if (intent != null) {
            String openUrl = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(openUrl)) {
                mainIntent.putExtra("url", openUrl);
            }
        }
        DeviceInfo.splashPassed = true;
        startActivity(mainIntent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing removes the splash from the back stack, so leaving the browser does not return
        // here.
        finish();
    }

    private void recordLaunchTime() {
        Date nowTime = new Date();
        String preRunDate = ConfigPrefs.getRunDate(this);
        // The stored value "0" is treated as having no previous date, which restarts the count.
        // Example: a previous count of 2 with the last run inside the night window gives 3, while
        // a run outside it resets to 1.
        boolean isNight =
                !preRunDate.equals("0")
                        && BrowserUtils.isWithinNightWindow(nowTime, preRunDate);
        if (isNight) {
            ConfigPrefs.setRunNumNight(this, ConfigPrefs.getRunNumNight(this) + 1);
        } else {
            ConfigPrefs.setRunNumNight(this, 1);
        }
        // The timestamp is stored in this format for the next launch's night-window comparison.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ConfigPrefs.setRunDate(this, formatter.format(nowTime));
    }

    private void prepareLaunchFlags() {
        // Permission flags use 0 for unrecorded, 1 for granted and 2 for denied. Phone values are
        // only written while still 0, so the first observation sticks.
        if (BrowserUtils.hasStoragePermission(this, PermissionHelper.phonePermissions)) {
            if (AppConfig2.getPhonePermission(this) == 0) AppConfig2.setPhonePermission(this, 1);
        } else {
            if (AppConfig2.getPhonePermission(this) == 0) AppConfig2.setPhonePermission(this, 2);
        }
        if (BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
            // Storage is set to 1 when unrecorded, or again whenever the app folder exists. A
            // granted value recorded earlier stays in place when permission is now missing.
            if (AppConfig2.getStoragePermission(this) == 0
                    || new File(DeviceInfo.appDir + getPackageName()).exists()) {
                AppConfig2.setStoragePermission(this, 1);
            }
        } else {
            if (AppConfig2.getStoragePermission(this) == 0) {
                AppConfig2.setStoragePermission(this, 2);
            }
        }
        initAppServices();
    }

    /**
     * 按版本加载应用配置
     */
    private void requestAppConfig() {
        String packageName = getPackageName();
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(packageName, 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // When this version already has review state "1", the request is skipped and launch
        // continues directly. versionName stays empty if the package lookup failed.
        configEnabled = ConfigPrefs.getReviewState(this, versionName).equals("1");
        if (configEnabled) {
            prepareLaunchFlags();
            return;
        }
        String url;
        try {
            ApplicationInfo appInfo =
                    getPackageManager()
                            .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            url = AppPreferences.getInstance().getValidDomain();
            url += "/AppSettings.ashx?type=5";
            url += "&PackageName=" + packageName;
            url += "&Version=" + versionName;
            url += "&Channel=" + channel;
            url += "&device=" + WebUtils.getDeviceUniqueId(this);
            long runNumber = AppPreferences.getInstance().getRunNumber();
            // getlocation=1 is added only while the stored run number is at most 1. On a fresh
            // install it is still 0 here, because initAppServices increments it later.
            if (runNumber <= 1L) {
                url += "&getlocation=1";
            }
            // Uses the context field assigned in onCreate.
            url += ServerConfig.buildQueryParams(context);
            String userAgent = WebUtils.getHuaweiUserAgent(this);
            // The user agent is URL-encoded as UTF-8 so spaces and slashes survive as one query
            // value.
            url += "&useragent=" + URLEncoder.encode(userAgent, "UTF-8");
            // Success and error both end in prepareLaunchFlags, so launch continues whatever the
            // server returns.
            HttpClient2.getWithCallbacks(this, url,
                    s -> applyConfigResponse(s),
                    s -> onConfigError(s));
        } catch (Exception e) {
            // Errors while building the URL, such as absent metadata, still continue the launch.
            e.printStackTrace();
            prepareLaunchFlags();
        }
    }

    private void checkPrivacyPolicy() {
        // Until the privacy dialog has been accepted once, OAID and config loading wait for the
        // user's choice. Afterwards, config is requested at once.
        if (!AppConfig2.isPrivateStartCounts(this)) {
            PrivacyProtocolHelper.showPrivacyDialog(
                    this,
                    new PrivacyProtocolHelper.PrivacyProtocolListener() {
                        @Override
                        public void onExit() {
                            finish();
                        }

                        @Override
                        public void onAgree() {
                            // Crash and statistics reporting start only after consent.
                            BrowserApplication.getInstance().initCrashAndStats();
                            AppConfig2.setPrivateStartCounts(SplashActivity.this, true);
                            // The 2-second fallback 103 lets launch proceed even if the OAID
                            // callback never fires; oaidHandled drops whichever message comes
                            // second.
                            handler.sendEmptyMessageDelayed(103, 2000L);
                            UMConfigure.getOaid(
                                    SplashActivity.this,
                                    s -> onOaid(s));
                        }

                        private void onOaid(String oaid) {
                            // Posting through the handler moves the callback result onto the
                            // handler's thread.
                            Message msg = handler.obtainMessage();
                            msg.obj = oaid;
                            msg.what = 103;
                            handler.sendMessage(msg);
                        }
                    });
        } else {
            requestAppConfig();
        }
    }

    private void applyConfigResponse(String s) {
        try {
            JSONObject json = new JSONObject(s);
            // Missing keys fall back to defaults: blackdevice 0 gives false, devicestatecode gives
            // -1 and state gives 0.
            AppConfig2.setWyIsBlack(context, json.optInt("blackdevice", 0) == 1);
            AppConfig2.setDeviceStateCode(this, json.optInt("devicestatecode", -1));
            int reviewFlag = json.optInt("state", 0);
            configEnabled = reviewFlag == 1;
            // A state of 1 is saved for this version so requestAppConfig can skip the request on
            // later launches of it.
            if (configEnabled) {
                AppConfig2.setReviewState(this, versionName);
            }
            if (json.has("location")) {
                String location = json.getString("location");
                ConfigPrefs.setCurrentCity(this, location);
            }
            if (json.has("scc")) {
                AppConfig2.setScc(context, json.optString("scc"));
            }
            WebUtils.applyRemoteConfig(this, json);
            prepareLaunchFlags();
        } catch (Exception e) {
            e.printStackTrace();
            prepareLaunchFlags();
        }
    }

    /**
     * The parameter picks the root: true uses public external storage, false the app-specific
     * external files folder. Every derived path and database helper is rebuilt from that root, so
     * a second call, as message 101 makes, switches all of them together.
     */
    private void initStoragePaths(boolean hasFileManagePermission) {
        if (hasFileManagePermission) {
            // With the storage marker present, the root is the public Downloads folder; otherwise
            // it is the top of external storage.
            if (WebUtils.hasStorageMarker(this)) {
                StoragePaths.rootDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + File.separator;
                DeviceInfo.sdcardRoot =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + File.separator;
            } else {
                StoragePaths.rootDir = Environment.getExternalStorageDirectory() + File.separator;
                DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory() + File.separator;
            }
            DeviceInfo.packageNameKey = getPackageName();
        } else {
            StoragePaths.rootDir = getExternalFilesDir("") + File.separator;
            DeviceInfo.sdcardRoot = getExternalFilesDir("") + File.separator;
            DeviceInfo.packageNameKey = "packagename";
        }
        DeviceInfo.tempImagePath = DeviceInfo.sdcardRoot + "temp.png";
        // appDataDir, appDir and the cache directory all resolve to the same folder under the
        // root. For example, root /storage/emulated/0/ with folder name F gives
        // /storage/emulated/0/F/.
        DeviceInfo.appDataDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
        DeviceInfo.appDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
        AppConfig.cacheDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
        BrowserUtils.reportAppInfo(this);
        DatabaseHelper.initDbPath(this);
        DatabaseManager.init(new DatabaseHelper(this));
        NovelTranscodeInitializer.init(this);
        DbManager.setHelper(new NovelTranscodeInitializer(this));
        ProxyInitializer.init(this);
        app.download.storage.DatabaseHelper.setHelper(new ProxyInitializer(this));
        VideoDatabaseHelper.setHelper(new VideoHelper(this));
        com.tormetra.publiccode.db.DatabaseManager.setHelper(CaptchaDbHelper.openInstance(this, hasFileManagePermission));
    }

    private void checkStorageLocation() {
        // Detection runs only while the stored type is -1; the result is then saved so later
        // launches skip it.
        if (AppConfig2.getAdapterAndroid11UserType(this) == -1) { // 已经检测过的就不在检测
            String status1 = "存储根目录存在：" + WebUtils.hasExternalStorageMarker(this);
            String status2 = "Download目录存在：" + WebUtils.isDownloadsMarkerExists(this);
            String status3 = "Android/Data目录存在：" + WebUtils.hasExternalFilesMarker(this);
            // Markers are checked in priority order: the external root gives 1, Downloads gives 2,
            // app external files give 3, and none gives 0.
            int androidType = 0;
            if (WebUtils.hasExternalStorageMarker(this)) {
                androidType = 1;
            } else if (WebUtils.isDownloadsMarkerExists(this)) {
                androidType = 2;
            } else if (WebUtils.hasExternalFilesMarker(this)) {
                androidType = 3;
            }
            AppConfig2.setAdapterAndroid11UserType(this, androidType);
            // On API 30 and up with no marker, the download database location is probed. If it
            // cannot be opened, the type falls back to 2.
            if (androidType == 0 && Build.VERSION.SDK_INT >= 30) {
                DatabaseHelper.initDownloadDbPath(this);
                DatabaseManager.init(new DatabaseHelper(this));
                if (!DatabaseManager.getInstance().tryOpen()) {
                    AppConfig2.setAdapterAndroid11UserType(this, 2);
                }
            }
        }
    }

    private void onConfigError(String s) {
        prepareLaunchFlags();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the root of its task, the splash closes without repeating
        // startup.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        context = this;
        BrowserApplication.foregroundState = 0;
        setContentView(R.layout.activity_splash);
        checkStorageLocation();
        checkPrivacyPolicy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending 2-second fallback or a queued 101 so they do not run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back and Home are consumed so the user cannot leave mid-launch; other keys get default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    private void checkPermissionAndInit() {
        boolean hasFileManagePermission =
                BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions);
        ConfigPrefs.setManualStoragePermission(this, hasFileManagePermission);
        // With permission and the app-files marker, startup first uses the private files root and
        // loads caches from it. Message 101 then switches to public storage after this call
        // returns.
        if (hasFileManagePermission && WebUtils.hasExternalFilesMarker(this)) {
            initStoragePaths(false);
            BrowserUtils.loadDatabaseCaches(this);
            handler.sendEmptyMessage(101);
        } else {
            // Otherwise, paths are set once from the permission alone and the download folder is
            // created now.
            initStoragePaths(hasFileManagePermission);
            createDownloadDir();
        }
    }

    private void createDownloadDir() {
        // mkdirs creates any missing parent folders too.
        File saveDownloadDir = new File(DeviceInfo.appDataDir);
        if (!saveDownloadDir.exists()) {
            saveDownloadDir.mkdirs();
        }
        // A shortcut named after the app label is requested on every call.
        new ShortcutHelper(context).createShortcut(getString(R.string.app_name));
    }

    private void initAppServices() {
        checkPermissionAndInit();
        // New-user status is decided before the run counter is incremented, so it is set only when
        // the count is still below 1.
        if (AppPreferences.getInstance().getRunNumber() < 1L) {
            ConfigPrefs.setNewUser(this, true);
        }
        CacheHelper.initCache(this);
        AppPreferences.getInstance().incrementRunNumber();
        AppPreferences.getInstance().incrementNewRunNumber();
        AppPreferences.getInstance().incrementDefNumber();
        BrowserApplication.fullscreenMode = ConfigPrefs.isFullscreen(this);
        recordLaunchTime();
        FictionPrefs.resetConfig(this);
        // Last step: a pending captcha, or the main screen directly.
        loadSplashAd();
    }
}
