/*
 * Sets up the browser process at startup and keeps app-wide state in static fields that activities
 * read and write. onCreate prepares WebView directories, the download path, local broadcast
 * receivers and activity lifecycle callbacks. It leaves ad filtering, crash reporting and full
 * stats setup to initCrashAndStats, which runs only when AppConfig2 allows it. The lifecycle
 * callbacks count started activities to detect when the app goes to the background and returns,
 * and record this in foregroundState. labelHandler writes the in-memory top and bottom label lists
 * to the database and broadcasts a refresh, while LocalReceiver can tear down and rebuild the ad
 * filter engine at runtime.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bumptech.glide.request.target.ViewTarget;
import com.cy.browser.entity.PageRecord;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.ads.ProcessInitializer;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.UserAgreementActivity;
import com.tormetra.publiccode.util.AdHitReporter;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.FileUtils;
import com.cy.browser.utils.StorageInfo;
import com.tormetra.publiccode.util.WebUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.adblockplus.libadblockplus.HttpClient;
import org.adblockplus.libadblockplus.android.AdblockEngine;
import org.adblockplus.libadblockplus.android.AdblockEngineProvider;
import org.adblockplus.libadblockplus.android.settings.AdblockHelper;

/**
 * Each process has one instance; getInstance returns it only after onCreate has stored it, and
 * null before that.
 */
public class BrowserApplication extends Application {

    public BrowserActivity browserActivity;
    private static BrowserApplication instance;
    public static int launchCount = 2;
    public static boolean showFeedbackIcon = false;
    /**
     * Root of the external card, normalized in onCreate so it is never null afterwards.
     */
    public static String externalSdRoot = "";
    public static Context appContext;
    public static boolean onHomePage = true;
    public static boolean addressInputShown = false;
    public static boolean fullscreenMode = false;
    public static boolean fullscreenLocked = false;
    public static String versionName;
    public static boolean barsShownInFullscreen = false;

    public static AdblockEngineProvider adblockProvider;

    /**
     * Free space on the external volume in MB as reported by StorageInfo; a value of zero makes
     * onCreate force the internal download location.
     */
    public static float externalSdFreeMb;

    //顶部标签
    public static List<PageRecord> searchEngines = new ArrayList<PageRecord>();

    //底部标签
    public static List<PageRecord> pendingSearchEngines = new ArrayList<PageRecord>();
    public static boolean nightMode = false;
    public static boolean findBarShown = false;
    public static boolean adPickMode = false;
    /**
     * Six hex color strings, indexable 0 to 5.
     */
    public static String[] labelColors = {"#f64747", "#f6ba47", "#4bb466", "#36b7aa", "#46a3dc", "#7b59a3"};
    public static boolean showTabs = true;
    public static boolean enableJavascript = true;
    public static boolean homeGridEditing = false;
    public static boolean homeItemsReordered = false;

    public static int editGridTop = 0;
    public static int editGridBottom = 0;

    public static boolean offerClipboardLink = false;
    public static boolean syncEnabled = false;
    public static boolean reloadDatabasesOnResume = false;

    /**
     * Returns null until onCreate has finished, because preferences is assigned as its last step.
     */
    public static SharedPreferences getPreferences()
    {
        return getInstance().preferences;
    }

    private SharedPreferences preferences;

    /**
     * The helper is built disabled by default, so this listener is what switches each newly
     * created engine on.
     */
    public static final AdblockEngineProvider.EngineCreatedListener engineCreatedListener = new AdblockEngineProvider.EngineCreatedListener() {
        @Override
        public void onAdblockEngineCreated(AdblockEngine engine) {
            //and start using it...
            engine.setEnabled(true);
        }
    };

    public static final AdblockEngineProvider.EngineDisposedListener engineDisposedListener = new AdblockEngineProvider.EngineDisposedListener() {
        @Override
        public void onAdblockEngineDisposed() {
            //we can't use adblocker anymore...
        }
    };


    //标签入库并通知刷新
    @SuppressLint("HandlerLeak")
    public static Handler labelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Nothing happens when the database is not open, and message codes other than 100 and
            // 101 are ignored. The handler uses the no-argument constructor, so it runs on the
            // looper of the thread that initializes the class.
            SQLiteDatabase mDatabase = DatabaseManager.getInstance().getDatabase();
            if (mDatabase != null) {
                BrowserDao dao = new BrowserDao(mDatabase, BrowserApplication.getInstance());
                switch (msg.what) {
                    case 100: //顶部
                        // For top labels (what 100), existing rows are updated from searchEngines;
                        // if the table has no rows, every entry is inserted instead.
                        ArrayList<TaskEntity> mTopLabels = dao.getTopLabels();
                        if (mTopLabels.size() != 0) {

                            // Collects at most one name: the loop stops at the first stored label
                            // whose summary is non-null, and only whether such a label exists
                            // decides if the updates run.
                            List<String> existLabelNames = new ArrayList<>();
                            for (int i = 0; i < mTopLabels.size(); i++) {
                                String tag = mTopLabels.get(i).getSummary();
                                if (tag != null) {
                                    existLabelNames.add(mTopLabels.get(i).getSummary());
                                    break;
                                }
                            }

                            if (existLabelNames.size() > 0) {
                                String upTagName;
                                for (int i = 0; i < BrowserApplication.searchEngines.size(); i++) {
                                    upTagName = BrowserApplication.searchEngines.get(i).getSummary();
                                    // Every PageRecord author must parse as an int, or
                                    // Integer.parseInt throws NumberFormatException and the
                                    // handler stops before broadcasting; the value 2 marks the row
                                    // as a top label.
                                    dao.updateLabel(BrowserApplication.searchEngines.get(i).getFolder(), upTagName, BrowserApplication.searchEngines.get(i).getUrl(), BrowserApplication.searchEngines.get(i).getTitle(),
                                            Integer.parseInt(BrowserApplication.searchEngines.get(i).getAuthor()), 2);
                                }
                            }
                        } else {

                            //全量入库

                            for (int i = 0; i < searchEngines.size(); i++) {
                                // Fields map crosswise: the record's summary becomes the tag,
                                // folder becomes the title, url becomes the folder, title becomes
                                // the summary, tag becomes the iconUrl, and author, parsed as an
                                // int, becomes the progress.
                                TaskEntity entity1 = new TaskEntity();
                                entity1.setTag(searchEngines.get(i).getSummary());
                                entity1.setTitle(searchEngines.get(i).getFolder());
                                entity1.setFolder(searchEngines.get(i).getUrl());
                                entity1.setSummary(searchEngines.get(i).getTitle());
                                entity1.setIconUrl(searchEngines.get(i).getTag());
                                entity1.setProgress(Integer.parseInt(searchEngines.get(i).getAuthor()));
                                dao.saveLabel(entity1, 2);
                            }
                        }
                        // Sent as a global broadcast through appContext rather than
                        // LocalBroadcastManager, so listeners must register with a context to
                        // receive it.
                        Intent refreshIntent = new Intent();
                        refreshIntent.setAction("com.tormetra.label.refresh.browserua");
                        BrowserApplication.appContext.sendBroadcast(refreshIntent);
                        break;
                    case 101: //底部
                        // Bottom labels (what 101) are replaced wholesale: existing bottom labels
                        // are deleted first, then each pendingSearchEngines entry is saved with
                        // type 4, so an empty list leaves none.
                        dao.deleteBottomLabels();
                        for (int i = 0; i < pendingSearchEngines.size(); i++) {
                            TaskEntity entity = new TaskEntity();
                            entity.setTag(pendingSearchEngines.get(i).getSummary());
                            entity.setTitle(pendingSearchEngines.get(i).getFolder());
                            entity.setFolder(pendingSearchEngines.get(i).getUrl());
                            entity.setSummary(pendingSearchEngines.get(i).getTitle());
                            entity.setIconUrl(pendingSearchEngines.get(i).getTag());
                            entity.setProgress(Integer.parseInt(pendingSearchEngines.get(i).getAuthor()));
                            dao.saveLabel(entity, 4);
                        }
                        Intent intent = new Intent();
                        intent.setAction("com.tormetra.label.refresh.browserua");
                        BrowserApplication.appContext.sendBroadcast(intent);
                        break;
                }
            }
        }
    };

    public class AdBroadCastfileReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String filepath;
            filepath = intent.getStringExtra("filepath");
            Intent intent2 = new Intent(context, BrowserActivity.class);
            // NEW_TASK is needed because the receiving context is the application context, not an
            // activity; SINGLE_TOP reuses a BrowserActivity already on top instead of stacking
            // another one.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("url", "file://" + filepath);
            intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            WebUtils.startActivitySafely(context, intent2);
        }

    }

    /**
     * Sets requestCode to 5002, the same value LocalReceiver treats as the ad-filter reload type.
     */
    public BrowserApplication() {
        requestCode = 5002;
    }

    private final int requestCode;

    /**
     * Called once from onCreate; these callbacks update startedActivityCount, foregroundState,
     * currentActivity and browserInForeground.
     */
    private void registerActivityCallbacks() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Splash and user agreement screens are left out of all tracking here, so they
                // neither trigger this check nor count as started.
                if (!(activity instanceof SplashActivity) && !(activity instanceof UserAgreementActivity)) {
                    //权限申请
                    if (ConfigPrefs.isHavePermission(activity) && !BrowserUtils.hasStoragePermission(activity, PermissionHelper.storagePermissions)) {
                        // If ConfigPrefs records that permission was granted but storage
                        // permission is now missing, the whole process ends immediately.
                        System.exit(0);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity a) {
                if (!(a instanceof SplashActivity) && !(a instanceof UserAgreementActivity)) {
                    startedActivityCount++;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (!(activity instanceof SplashActivity) && !(activity instanceof UserAgreementActivity)) {
                    // Reaching zero means the last tracked activity stopped and the app went to
                    // the background. Pending hits are then reported, the pause time is saved, the
                    // state is set to 1 and the shared clipboard text is cleared. Example: start A
                    // (1), start B (2), stop A (1), stop B (0) runs this block once.
                    if (--startedActivityCount == 0) {

                        AdHitReporter.getInstance(getInstance()).reportHits(activity.getPackageName());
                        ConfigPrefs.recordPauseTime(activity);
                        foregroundState = 1;
                        String resumeHint = "app退出到后台" + "_" + foregroundState + "_" + activity;

                        AppConfig.clipboardText = null;
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (!(activity instanceof SplashActivity) && !(activity instanceof UserAgreementActivity)) {
                    currentActivity = activity;
                    // Only a resume after going to the background moves the state from 1 to 2; the
                    // initial state 0 stays unchanged.
                    if (foregroundState == 1) {
                        foregroundState = 2;
                    }
                }

                // Set on every resume, including splash and agreement screens, so it reflects the
                // activity resumed most recently.
                if (activity instanceof BrowserActivity) {
                    browserInForeground = true;
                } else {
                    browserInForeground = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Last resumed tracked activity; LocalReceiver checks it to decide whether a loading dialog
     * can be shown.
     */
    private Activity currentActivity = null;

    int startedActivityCount = 0;
    public static int foregroundState = 0;//  0 初始状态，1 应用已退到后台，2 应用从后台回到前台
    public static boolean browserInForeground = false;//浏览器是否在前台


    /**
     * Only re-runs initAdblock, which does nothing when the so library or rule file is absent or
     * the helper is already initialized.
     */
    static void exitIfNeeded() {
        initAdblock();
    }

    /**
     * Handles the MY_NEW_LIFEFORM local broadcast; a missing filetype extra reads as 0 and falls
     * to the default branch.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String filename = intent.getStringExtra("filename");//得到new Intent 时所传递的数据
            String filepath = intent.getStringExtra("filepath");
            int filetype = intent.getIntExtra("filetype", 0);
            switch (filetype) {

                case 5002: {
                    //如果已初始化，先释放广告过滤，再重新初始化
                    if (AdblockHelper.get().isInit()) {
                        AdblockHelper.deinit();
                    }
                    exitIfNeeded();
                    break;
                }

                default:
                    // The dialog appears only when the last resumed tracked activity is the
                    // download manager or the browser; otherwise the broadcast has no effect.
                    if (currentActivity != null && (currentActivity instanceof DownloadManagerActivity || currentActivity instanceof BrowserActivity)) {
                        WebUtils.showLoadingDialog(currentActivity, filename, filepath, filetype);
                    }
                    break;
            }

        }
    }

    //初始化应用权限
    private void initPermissions() {
        // Ad SDK settings: each false denies the SDK one kind of device data.
        MobadsPermissionSettings.setPermissionRunningApp(false);//设置是否允许sdk获取正在运行的应用
        MobadsPermissionSettings.setPermissionAppUpdate(false);
        MobadsPermissionSettings.setPermissionAppList(false);//是否允许sdk获取应用列表
        // The returned Bundle is not used here.
        new StorageInfo(this).getVolumeInfo();
    }

    private boolean isMiui() {
        // Case-sensitive substring test on the model string, so any model containing "MI" counts.
        return BrowserUtils.getDeviceModel().contains("MI");
    }


    /**
     * Requires API 21 or higher and two files already in place: libadblockplus-jni.so in the
     * private libs directory and patterns.ini in the private adblock directory. If either is
     * missing, it returns without touching the helper.
     */
    private static void initAdblock() {
        if (Build.VERSION.SDK_INT >= 21) {

            File dexInternalStoragePath = appContext.getDir("libs", Context.MODE_PRIVATE);

            File internalPath = appContext.getDir("adblock", Context.MODE_PRIVATE);

            String mTempDex = dexInternalStoragePath.getAbsolutePath();
            // HttpClient.soUrl is set even when the files turn out to be missing.
            HttpClient.soUrl = mTempDex + "/libadblockplus-jni.so";
            File so = new File(HttpClient.soUrl);
            //so和规则文件都已存在才初始化
            String inernalSdcardPreferencesPath = internalPath.getAbsolutePath() + "/patterns.ini";
            File inernalSdcardPreferencesFile = new File(inernalSdcardPreferencesPath);
            if (so.exists() && inernalSdcardPreferencesFile.exists()) {
                final String basePath = internalPath.getAbsolutePath();
                if (!new File(basePath).exists()) {
                    new File(basePath).mkdirs();
                }

                // prefs.json is copied from assets into the same base directory the helper
                // receives.
                FileUtils.copyAssetToDir(appContext, basePath, "prefs.json");

                // This guard makes repeated calls harmless; LocalReceiver deinitializes first when
                // it wants a rebuild.
                if (!AdblockHelper.get().isInit()) {
                    HashMap<String, Integer> additionalSubscriptions = new HashMap<String, Integer>();
                    adblockProvider = AdblockHelper.get().init(appContext, basePath, "ADBLOCK")
                            .preloadSubscriptions("ADBLOCK_PRELOAD", additionalSubscriptions)
                            .addEngineCreatedListener(engineCreatedListener)
                            .addEngineDisposedListener(engineDisposedListener)
                            .setDisabledByDefault().getProvider();

                    // The provider is retained here and kept in adblockProvider for the rest of
                    // the app.
                    adblockProvider.retain(true);
                }
            }


        }
    }


    public static BrowserApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The suffix must be set before any WebView is created in the process, which is why it
        // runs in this early hook; each process then gets its own WebView data directory.
        if (Build.VERSION.SDK_INT >= 28) {// 28, 9.0
            WebView.setDataDirectorySuffix(getProcessName()); // 多进程下为WebView设置各自的数据目录
        }

        // Installs the secondary dex files before onCreate loads classes from them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first because initAdblock, the ConfigPrefs calls and the label handler all read
        // appContext.
        appContext = getApplicationContext();

        try {
            // Forces these classes to load now; any failure is ignored.
            Class<?> clazz = Class.forName("android.os.AsyncTask");
        } catch (Throwable throwable) {
        }

        try {
            Class<?> clazz = Class.forName("com.cy.browser.view.HistoryView");
        } catch (Throwable throwable) {
        }

        // instance must be set before ProcessInitializer and later code call getInstance.
        instance = this;

        ProcessInitializer.getInstance().init(this);

        String vers = Build.VERSION.RELEASE;
        int sdkVersion = BrowserUtils.getSdkVersion();
        // Flags a low-end device when any of these holds: under 850000 KB total memory (about 830
        // MB), Android 4.4.2, Android 4.4.4 on a model containing MI, or SDK 15 or lower. A failed
        // meminfo read yields 1000000, which does not trigger the flag.
        if (getTotalMemory() < 850000
                || vers.equals("4.4.2")
                || (vers.equals("4.4.4") && isMiui())
                || sdkVersion <= 15) {
            ConfigPrefs.setVersionFlag(appContext, false);
        }

        //下载存储位置

        StorageInfo storage_info = new StorageInfo(this);
        Bundle storageInfoBundle = storage_info.getVolumeInfo();
        externalSdFreeMb = storageInfoBundle.getFloat("count");

        externalSdRoot = storageInfoBundle.getString("result");//外置内存的根目录地址，默认是空字符串

        // Turns a null result into an empty string, so later concatenation never produces "null".
        if (TextUtils.isEmpty(externalSdRoot)) {

            externalSdRoot = "";
        }

        // With no free external space, download position 2 and the internal folder are forced.
        // Otherwise position 3 selects externalSdRoot plus downloadDir, and any other position
        // selects the internal folder. For example, 0 MB free with position 3 saved still ends up
        // internal.
        if (externalSdFreeMb == 0) {
            ConfigPrefs.setDownloadPosition(appContext, 2);
            DeviceInfo.downloadPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;


        } else {
            if (ConfigPrefs.getDownloadPosition(appContext) == 3) {//外置
                DeviceInfo.downloadPath = externalSdRoot + DeviceInfo.downloadDir;

            } else {//内置
                DeviceInfo.downloadPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
            }
        }


        //同步cookiemanager


        CookieSyncManager.createInstance(getApplicationContext());
        // Opens the favicon database in the private icons directory.
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());

        fullscreenMode = ConfigPrefs.isFullscreen(this);
        DeviceInfo.screenWidth = BrowserUtils.getScreenWidth(appContext);
        DeviceInfo.screenHeight = BrowserUtils.getScreenHeight(appContext);


        try {
            PackageManager packageManager = appContext.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            // If the lookup fails, versionName stays null.
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Both receivers are registered with LocalBroadcastManager, so only broadcasts sent
        // through it within this process reach them.
        IntentFilter mFilter02 = new IntentFilter();
        mFilter02.addAction("MY_NEW_LIFEFORM");
        IntentFilter mFilter03 = new IntentFilter();
        mFilter03.addAction("open_Html_Js");
        LocalBroadcastManager.getInstance(this).registerReceiver(new AdBroadCastfileReceiver(), mFilter03);

        LocalBroadcastManager.getInstance(BrowserApplication.this).registerReceiver(new LocalReceiver(), mFilter02);

        registerActivityCallbacks();

        // preInit always runs; full stats, crash reporting and ad filtering start only when
        // AppConfig2 allows it, through initCrashAndStats.
        UMConfigure.preInit(this, getString(R.string.umeng_appkey), WebUtils.getUmengChannel(this));
        if (AppConfig2.isPrivateStartCounts(this)) {
            initCrashAndStats();
        }
        // Glide stores its request on views under this id, which leaves the default view tag free.
        ViewTarget.setTagId(R.id.glide_tag);
        // Assigned last, so getPreferences returns null during all the steps above.
        preferences = getSharedPreferences("CONFIG", MODE_PRIVATE);
    }


    /**
     * Runs in this order: ad filter, ad SDK permission settings, crash reporting tagged with the
     * stats channel, then full stats init.
     */
    public void initCrashAndStats() {
        initAdblock();//广告过滤模块

        //初始化运行权限
        initPermissions();

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(WebUtils.getUmengChannel(this));

        // Passing false turns off the crash reporter's debug mode.
        CrashReport.initCrashReport(this, getString(R.string.bugly_appid), false, strategy);

        UMConfigure.init(this, getString(R.string.umeng_appkey), WebUtils.getUmengChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");

    }

    //获取系统总内存大小
    public long getTotalMemory() {

        // Reads the first line of /proc/meminfo, for example "MemTotal:  1882764 kB", splits it on
        // whitespace into MemTotal:, 1882764 and kB, and returns index 1 as a value in KB.
        long mTotal;
        // 8192代表BufferSize
        String path = "/proc/meminfo";
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader(path);
            br = new BufferedReader(fr, 8192);
            String line = br.readLine();

            String[] arrayOfString = line.split("\\s+");

            mTotal = Integer.valueOf(arrayOfString[1]).intValue();

        } catch (IOException e) {
            // An IOException yields 1000000 KB, which is above the 850000 low-memory threshold in
            // onCreate.
            return 1000000;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }
        // 系统总内存，单位是KB

        return mTotal;
    }


    /**
     * Returns the static flag, the same value every other reader of nightMode sees.
     */
    public boolean isNightMode() {
        return nightMode;
    }

}
