/*
 * Runs the browser's main screen: it owns a Controller paired with a PhoneUiController and
 * forwards touch, key, lifecycle, permission and activity-result callbacks to it. In onCreate it
 * first sends the user to the splash screen unless that has already passed, then decides on rating
 * prompts from stored run counts, dates and states, builds the controller, and waits for the SDK
 * before starting process setup. Storage permission changes, caught in onResume,
 * onPermissionsGranted and onActivityResult, rewrite shared static storage paths and rebuild
 * several databases before calling the controller's onStart again. EventBus subscriptions,
 * registered in onStart and removed in onDestroy, drive video player UI changes, badge updates and
 * URL loads.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jzvd.Jzvd;

import com.cy.browser.ads.ProcessInitializer;
import com.cy.browser.callback.Callback;
import com.cy.browser.core.controller.ActivityCallbacks;
import com.cy.browser.core.controller.Controller;
import com.cy.browser.core.controller.PhoneUiController;
import com.cy.browser.database.DatabaseHelper;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.event.BundleEvent;
import com.cy.browser.event.ChangeEvent;
import com.cy.browser.event.VideoTaskEvent;
import com.cy.browser.fragment.HomeFragment;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.BrowserConfig;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.FileUtils;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.view.dialog.PermissionDialog;
import com.cy.browser.view.dialog.TwoButtonDialog;
import com.cy.browser.webViewVideo.MyJzvdStd;
import com.cy.browser.webViewVideo.VideoUtils;
import com.videocache.VideoCacheConfig;
import com.tormetra.publiccode.db.CaptchaDbHelper;
import com.tormetra.publiccode.interfaces.PositionCallback;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.noveltranscode.db.NovelTranscodeInitializer;
import com.tormetra.publiccode.util.AdManager;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.ClickLimiter;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.SdkInitializer;
import com.tormetra.publiccode.util.SearchTracker;
import com.tormetra.publiccode.util.ServerReporter;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.AccountDialog;
import com.tormetra.publiccode.widget.CacheSeekBar;
import com.dalneRen.popup.ApkPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.download.storage.ProxyInitializer;
import app.download.core.storage.StoragePaths;

import org.adblockplus.libadblockplus.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the EasyPermissions callback for request codes 5000 and 5005-5007, and as the
 * HomeFragment's URL loader.
 */
public class BrowserActivity extends UmengStatisticsBaseActivity implements EasyPermissions.PermissionCallbacks, HomeFragment.UrlLoader {
    private PermissionDialog waitDialog;
    private AccountDialog loadingDialog;
    private ActionDialog commentDialog;
    private TwoButtonDialog rateDialog;
    /**
     * Holds the Controller from createController. Most callbacks use it without a null check, so
     * it must be set before they run. Only the splash redirect in onCreate leaves it null, and
     * onDestroy allows for that.
     */
    private ActivityCallbacks browserHandler;
    /**
     * Serves as the controller's tab controller, and the EventBus handlers use it to reach the
     * video player and its buttons.
     */
    private PhoneUiController videoViewController;
    /**
     * Static so code outside the activity can reach the WeChat API that registerWechat creates in
     * onCreate.
     */
    public static IWXAPI wxApi;
    /**
     * Set when showRateDialog shows its dialog, so that maybeShowCommentDialog does not stack a
     * second prompt in the same launch.
     */
    private boolean rateDialogShown = false;
    public static Tencent tencentApi;
    private String tag = "BrowserActivity";//打印日志标记

    /**
     * Detects an upgrade: a stored version that is not zero and a higher installed one, e.g.
     * stored 10 and installed 12. A nonzero comment state then becomes 2, which blocks the comment
     * dialog. The state is re-armed to 1, the new-run counter reset and the version saved only if
     * the last comment dialog was more than 30 days ago; otherwise it stays at 2.
     */
    private void checkVersionUpdate() {
        int oldVersion = ConfigPrefs.getVersionCode(this);
        int newVersion = getVersionCode();
        boolean isUpdate = oldVersion != 0 && newVersion > oldVersion;
        int state = AppPreferences.getInstance().getMarketCommentState();
        if (isUpdate && state != 0) {
            AppPreferences.getInstance().setMarketCommentState(2);
        }
        if (!isCommentEligible()) {
            return;
        }
        if (isUpdate) {
            ConfigPrefs.setVersionCode(this, newVersion);
            AppPreferences.getInstance().resetNewRunNumber();
            AppPreferences.getInstance().setMarketCommentState(1);
        }
    }

    /**
     * Stores the time it was shown, which isCommentEligible later measures 30 days from. Both
     * buttons set state 3, and since maybeShowCommentDialog needs a state below 2, the dialog does
     * not come back until checkVersionUpdate re-arms it.
     */
    private void showCommentDialog() {
        BrowserUtils.logGameEvent(this, "dialogcomment");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(new Date());
        ConfigPrefs.setCommentDate(this, dateString);
        (commentDialog = new ActionDialog(this, new ActionDialog.ActionListener() {
            @Override
            public void onConfirm() {
                BrowserUtils.logGameEvent(BrowserActivity.this, "gocomments");
                AppPreferences.getInstance().setMarketCommentState(3);
                try {
                    // If no app handles the market URI, startActivity throws and the catch skips
                    // the install report, so the report is sent only after the store screen was
                    // started.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ServerReporter.reportInstall(BrowserActivity.this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                BrowserUtils.logGameEvent(BrowserActivity.this, "tucaocomment");
                AppPreferences.getInstance().setMarketCommentState(3);
                Intent intent = new Intent(BrowserActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        }, R.style.MyDialog2)).setDialogTitle("365度打滚求好评，我们会不断进步的，如果您对此版本有任何意见，可以吐槽我们~~");
        commentDialog.setCancelText("我要吐槽");
        commentDialog.setConfirmText("马上去评分");
        // Back cannot dismiss the dialog, so it closes only through its own controls.
        commentDialog.setCancelable(false);
        commentDialog.show();
        commentDialog.showCloseArea();
        commentDialog.adjustTitlePadding();
    }

    private void initTencent() {
        tencentApi = Tencent.createInstance(getString(R.string.Tencent_appid), getApplicationContext());
    }

    /**
     * Builds the video cache path in external cache storage, or internal cache when that is null
     * or throws, e.g. "<cache>/video". It then deletes the folder and clears the seek-bar cache
     * map, so each launch starts with an empty video cache.
     */
    private void initVideoCache() {
        BrowserUtils.reportAppInfo(this);
        String videoCachePath = "";
        try {
            File externalCacheDir = getExternalCacheDir();
            videoCachePath = (externalCacheDir != null ? externalCacheDir : getCacheDir()) + "/video";
        } catch (Exception e) {
            videoCachePath = getCacheDir() + "/video";
        }
        if (CacheSeekBar.cacheMap != null) {
            CacheSeekBar.cacheMap.clear();
        }
        FileUtils.deletePath(videoCachePath);
        // A separate final copy is needed because the anonymous provider can only capture an
        // effectively final variable, and videoCachePath is reassigned above.
        String localCachePath = videoCachePath;
        VideoCacheConfig.getInstance().setCachePathProvider(new VideoCacheConfig.CachePathProvider() {
            @Override
            public String getPath() {
                return localCachePath;
            }
        });
    }

    /**
     * Returns 0 when the package lookup fails, the same value checkVersionUpdate treats as no
     * stored version.
     */
    private int getVersionCode() {
        String pkgName = getPackageName();
        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(pkgName, 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Only sets the comment state to 1 when shouldPromptComment holds; nothing is reported here.
     */
    private void reportLaunchIfNeeded() {
        if (shouldPromptComment()) {
            AppPreferences.getInstance().setMarketCommentState(1);
        }
    }

    /**
     * The stored date "0" means the comment dialog was never shown, and that counts as not
     * eligible. Otherwise more than 30 whole days must have passed.
     */
    private boolean isCommentEligible() {
        String commentDate = ConfigPrefs.getCommentDate(this);
        if (commentDate.equals("0")) {
            return false;
        }
        return BrowserUtils.daysSinceDate(commentDate) > 30;
    }

    /**
     * Spaces out repeat showings by how often the dialog has already appeared. Counts 0 and 1 pass
     * at once; count 2 needs more than 1.54 days since the last showing, 3 needs 3.54, and 4 or
     * more need 7.54. Example: count 3, last shown 2.0 days ago, 2.0 > 3.54 is false, so no
     * dialog.
     */
    private boolean shouldShowRateDialog() {
        boolean rateDialogShow = false;
        double benchmarkDay;
        int timesNight = ConfigPrefs.getDialogTimesNight(BrowserActivity.this);
        if (timesNight == 0 || timesNight == 1) {
            return true;
        }
        if (timesNight == 2) {
            benchmarkDay = 1.54;
        } else if (timesNight == 3) {
            benchmarkDay = 3.54;
        } else {
            benchmarkDay = 7.54;
        }

        String rateDialogDate = ConfigPrefs.getCommentDateNight(BrowserActivity.this);
        // "0" means no showing date was recorded, so the dialog is allowed.
        if (rateDialogDate.equals("0")) {
            return true;
        }
        rateDialogShow = BrowserUtils.daysSinceDateAsDouble(rateDialogDate) > benchmarkDay;
        return rateDialogShow;
    }

    private void showStartupPopups() {
        // Handler() without a looper argument binds to the calling thread's looper, so the ad
        // manager must call accept on a looper thread.
        AdManager.getInstance().setAdListener(new PositionCallback() {
            @Override
            public void accept(int event) {
                switch (event) {
                    case -1:
                        // this is the anonymous callback, so this::showAccountDialog refers to its
                        // private helper below.
                        new Handler().postDelayed(this::showAccountDialog, 500L);
                        break;
                    case 1:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 1000L);
                        break;
                }
            }

            // Creates a new account dialog only when none exists or the last one is hidden, so
            // repeated -1 events do not stack dialogs. The field keeps the latest one so onDestroy
            // can cancel it.
            private void showAccountDialog() {
                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    AccountDialog.AccountDialogBuilder ringDialog = new AccountDialog.AccountDialogBuilder(BrowserActivity.this);
                    ringDialog.setType(1);
                    loadingDialog = ringDialog.create();
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Shows only on the second counted run, and never once the user has confirmed, since
     * confirming stores hasComment true. Cancelling stores false, so the dialog can come back
     * after the shouldShowRateDialog back-off.
     */
    private void showRateDialog() {
        int runNum = ConfigPrefs.getRunNumNight(this);
        boolean isCommented = ConfigPrefs.hasComment(this);
        if (isCommented) {
            return;
        }
        boolean isShowDialog = shouldShowRateDialog();
        if (runNum == 2 && isShowDialog) {
            rateDialogShown = true;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = simpleDateFormat.format(new Date());
            ConfigPrefs.setCommentDateNight(this, dateString);
            // Moves the stored run count away from 2 so this check does not match again from that
            // value. The date and times counter written here feed the next shouldShowRateDialog
            // back-off.
            ConfigPrefs.setRunNumNight(this, 1000);
            ConfigPrefs.increaseDialogTimesNight(this);
            (rateDialog = new TwoButtonDialog(this, new TwoButtonDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    ConfigPrefs.setHasComment(BrowserActivity.this, true);
                    try {
                        BrowserUtils.logGameEvent(BrowserActivity.this, "comment");
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        ServerReporter.reportInstall(BrowserActivity.this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                    BrowserUtils.logGameEvent(BrowserActivity.this, "no_comment");
                    ConfigPrefs.setHasComment(BrowserActivity.this, false);
                }
            }, R.style.MyDialog2)).setMessage("给五星10分好评，解锁" + BrowserUtils.getAppLabel(this) + "全部VIP功能");
            rateDialog.setConfirmText("去评分免费解锁");
            rateDialog.setCancelText("不评以后花钱买");
            rateDialog.setCancelable(false);
            rateDialog.show();
        }
    }

    /**
     * Records the default display's pixel width and height in preferences for later use.
     */
    private void saveScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        ConfigPrefs.setSysWidth(this, width);
        ConfigPrefs.setSysHeight(this, height);
    }

    /**
     * On the first run of an install or upgrade (new-run counter 1), it also saves the current
     * version code. This runs before checkVersionUpdate in onCreate, so on that run the stored and
     * installed versions match and no upgrade is seen. It returns true only then, with a nonzero
     * state and more than 4 total runs, e.g. 1, 2 and 7 gives true.
     */
    private boolean shouldPromptComment() {
        int state = AppPreferences.getInstance().getMarketCommentState();
        long number = AppPreferences.getInstance().getNewRunNumber();
        int versionCode = getVersionCode();
        if (number == 1) {
            ConfigPrefs.setVersionCode(this, versionCode);
        }
        long numberOldRun = AppPreferences.getInstance().getRunNumber();

        return number == 1 && state != 0 && numberOldRun > 4;
    }

    private void registerWechat() {
        // The third argument asks the WeChat SDK to check the app signature; the app id comes from
        // string resources.
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_appid), true);
        wxApi.registerApp(getString(R.string.weixin_appid));
    }

    /**
     * The controller and the UI controller reference each other. The local name shadows the field,
     * which onCreate assigns from the return value.
     */
    private Controller createController() {
        Controller browserHandler = new Controller(this);
        videoViewController = new PhoneUiController(this, browserHandler);
        browserHandler.setTabController(videoViewController);
        return browserHandler;
    }

    /**
     * A sticky subscription, so a String event posted before register in onStart still arrives
     * once subscribed. Unknown actions are ignored, and any exception is caught so an event cannot
     * crash the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changeUpLoadViewState(String action) {
        if (action != null) {
            try {
                if (action.equals("remove_myvideoplayer")) {
                    videoViewController.setLoading(false);
                    videoViewController.orientationButton.setVisibility(View.GONE);
                    videoViewController.navButton.setVisibility(View.GONE);
                } else if (action.equals("change_keepautovideoplayer")) {
                    MyJzvdStd player = videoViewController.getVideoPlayer();
                    if (player != null) player.setLeftSuspendAutoPlaying(3);
                } else if (action.equals("change_suspendvideoplayer")) {
                    videoViewController.setLoading(false);
                } else if (action.equals("gson_SystemUI")) {
                    Jzvd videoPlayer = videoViewController.getVideoPlayer();
                    if (videoPlayer != null) {
                        // System bars are hidden only while the player is fullscreen; otherwise
                        // the event has no effect.
                        if (videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                            hideSystemUi();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent ev) {
        // The controller gets first refusal. If it or the default dispatch throws, the method
        // returns true, so the event counts as consumed and is dropped.
        try {
            if (browserHandler.dispatchTouchEvent(ev)) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isDownloadVideo(VideoTaskEvent videoTaskEvent) {
        browserHandler.onTabChanged(videoTaskEvent);
    }

    // Request codes 5005-5007 re-check storage access, then rebuild storage paths and databases
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other codes belong to the controller and skip the storage rebuild.
        if (requestCode != 5005 && requestCode != 5006 && requestCode != 5007) {
            browserHandler.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // If access is still missing, paths and databases stay as they are.
        if (!BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
            return;
        }
        BrowserUtils.loadDatabaseCaches(this);
        ConfigPrefs.setManualStoragePermission(this, true);
        // The storage marker picks the public Downloads folder as the root; without it the storage
        // root is used.
        if (WebUtils.hasStorageMarker(this)) {
            StoragePaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
            DeviceInfo.sdcardRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
        } else {
            StoragePaths.rootDir = Environment.getExternalStorageDirectory() + File.separator;
            DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory() + File.separator;
        }
        DeviceInfo.packageNameKey = this.getPackageName();
        // All three folders derive from the root, e.g. root "/storage/emulated/0/" becomes
        // "/storage/emulated/0/" + folderName + "/".
        DeviceInfo.appDataDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
        DeviceInfo.appDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
        AppConfig.cacheDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
        BrowserUtils.reportAppInfo(this);
        DatabaseHelper.initDbPath(this);//数据库初始化1
        DatabaseManager.init(new DatabaseHelper(BrowserActivity.this));//数据库初始化2
        NovelTranscodeInitializer.init(BrowserActivity.this);
        DbManager.setHelper(new NovelTranscodeInitializer(this));
        ProxyInitializer.init(this);
        app.download.storage.DatabaseHelper.setHelper(new ProxyInitializer(this));
        com.tormetra.publiccode.db.DatabaseManager.setHelper(CaptchaDbHelper.openInstance(this, true));
        //数据合并
        BrowserUtils.mergeLegacyData(this);
        ClickLimiter.initDatabase(this);
        // The controller restarts against the new databases, then the request code chooses which
        // follow-up step it runs, the same mapping onPermissionsGranted uses.
        browserHandler.onStart();
        if (requestCode == 5005) {
            browserHandler.onDestroyView();
        } else if (requestCode == 5006) {
            browserHandler.onStop();
        } else if (requestCode == 5007) {
            browserHandler.onFinish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
        try {
            // Configuration errors in the controller are logged and swallowed.
            browserHandler.onConfigChanged(paramConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; onDestroy clears it only if it still points here, so a newer
        // instance is not unregistered.
        BrowserApplication.getInstance().browserActivity = this;
        super.onCreate(savedInstanceState);
        // Runs even when the activity is about to redirect to the splash screen.
        initVideoCache();
        if (!DeviceInfo.splashPassed) {
            Intent intent = new Intent(this, SplashActivity.class);
            Intent intent2 = getIntent();
            if (intent2 != null) {
                String url = intent2.getStringExtra("url");
                // The URL comes from the "url" extra, or from the intent data when the extra is
                // empty.
                if (TextUtils.isEmpty(url)) {
                    url = intent2.getDataString();
                }
                if (!TextUtils.isEmpty(url)) {
                    if (!url.contains("://")) {
                        url = "http://" + url;
                    }
                    intent.putExtra("url", url);
                }
            }
            WebUtils.startActivitySafely(this, intent);
            // finish and return stop the rest of onCreate, so the controller is not built for this
            // instance.
            finish();
            return;
        }
        // Cleared on every create so onWindowFocusChanged records the screen width once for this
        // instance.
        ConfigPrefs.setFullFirstOpen(this, false);
        BrowserUtils.setOrientation(this, ConfigPrefs.getOriStatus(this));
        // The two prompts are tried only when the novel ad check passes and the build is not on
        // the Huawei channel. showRateDialog runs first so its rateDialogShown flag can suppress
        // the comment dialog.
        if (WebUtils.shouldShowNovelAd(this) && !WebUtils.isHuaweiChannel(BrowserActivity.this)) {
            showRateDialog();
            reportLaunchIfNeeded();
            maybeShowCommentDialog();
        }
        browserHandler = createController();
        saveScreenSize();
        Intent intent = null;
        // initTabs receives the launching intent only on a fresh start; after recreation it
        // receives null.
        if (savedInstanceState == null) {
            intent = getIntent();
        }
        browserHandler.initTabs(intent);
        AppComponents.getInstance().setStatusBarReset(new Callback() {
            @Override
            public void onDone() {
                BrowserUtils.applyDefaultStatusBar(BrowserActivity.this);
            }
        });
        ConfigPrefs.setTestNum(BrowserActivity.this, 0);
        // When action recording is on, a search-tracking URL tagged "open" is fetched.
        if (AppConfig2.isRecordActionOn(this)) {
            String searchUrl = SearchTracker.buildSearchUrl(this, "open");
            HttpClient2.fetch(this, searchUrl);
        }
        showStartupPopups();
        BrowserUtils.syncAppSettings(this);
        new ApkPopup(BrowserActivity.this, R.drawable.icon, 1, null).show();
        videoViewController.pauseWebViews(this);
        videoViewController.resumeWebViews(this);
        browserHandler.onCreate();

        // Poll every 50 ms until the SDK is ready (or 100 tries), then start the process on the UI thread
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            int num = 0;

            @Override
            public void run() {
                // A cap of 100 ticks at 50 ms allows about 5 seconds. The process starts after
                // that whether or not the SDK has finished, and cancel stops further ticks.
                num++;
                if (SdkInitializer.initialized || num >= 100) {
                    timer.cancel();
                    // The timer runs on its own thread, so the start is posted to the UI thread.
                    runOnUiThread(this::startProcess);
                }
            }

            private void startProcess() {
                ProcessInitializer.getInstance().start(BrowserActivity.this, 1, null);
            }
        }, 0, 50);

        registerWechat();//注册微信
        initTencent();//注册腾讯
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BrowserApplication.getInstance().browserActivity == this) {
            BrowserApplication.getInstance().browserActivity = null;
        }
        if (browserHandler != null) {
            browserHandler.onDestroy();
        }
        if (waitDialog != null) {
            waitDialog.cancel();
            waitDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (commentDialog != null) {
            commentDialog.cancel();
            commentDialog = null;
        }
        if (rateDialog != null) {
            rateDialog.cancel();
            rateDialog = null;
        }
        BrowserConfig.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DatabaseManager.getInstance().closeDatabase();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果拦截事件返回了true, 则表明本次事件已经被拦截处理了.
        try {
            // As with touches, the controller handles keys first, and an exception counts as
            // handled by returning true.
            if (browserHandler.onKeyDown(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // Only the controller sees the new intent; setIntent is not called, so getIntent still
            // returns the launching intent.
            browserHandler.onNewIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        browserHandler.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //如果权限弹框被展示，点击授权后，弹框消失
        if (PermissionHelper.getShowingDialog() != null) {
            PermissionHelper.getShowingDialog().dismiss();
        }
        // Codes 5000 and 5005-5007 go to EasyPermissions, which calls back into
        // onPermissionsGranted or onPermissionsDenied; all other codes go to the controller only.
        switch (requestCode) {
            case 5000:
            case 5005:
            case 5006:
            case 5007:
                break;
            default:
                browserHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        browserHandler.onResume();
        boolean hasGainPermission = BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions);
        // A one-shot flag: it is cleared before use so the controller restart happens once per
        // request.
        if (BrowserApplication.reloadDatabasesOnResume) {
            BrowserApplication.reloadDatabasesOnResume = false;
            browserHandler.onStart();
        }
        // Compares the last recorded storage access with the actual state, so a grant or revoke
        // made in system settings triggers a rebuild. Example: recorded true, now false, so the
        // app-specific folder is used.
        if (ConfigPrefs.isManualStoragePermission(this) != hasGainPermission) {
            BrowserUtils.loadDatabaseCaches(this);
            ConfigPrefs.setManualStoragePermission(this, hasGainPermission);
            if (!hasGainPermission) {
                // Without storage access, the root moves to the app's own external files folder
                // and the package key becomes the fixed "packagename".
                StoragePaths.rootDir = getExternalFilesDir("") + File.separator;
                DeviceInfo.sdcardRoot = getExternalFilesDir("") + File.separator;
                DeviceInfo.packageNameKey = "packagename";
            } else if (WebUtils.hasStorageMarker(this)) {
                StoragePaths.rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
                DeviceInfo.sdcardRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
            } else {
                StoragePaths.rootDir = Environment.getExternalStorageDirectory() + File.separator;
                DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory() + File.separator;
                DeviceInfo.packageNameKey = this.getPackageName();
            }
            DeviceInfo.tempImagePath = DeviceInfo.sdcardRoot + "temp.png";
            DeviceInfo.appDataDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
            DeviceInfo.appDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
            AppConfig.cacheDir = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;

            BrowserUtils.reportAppInfo(this);
            DatabaseHelper.initDbPath(this);//数据库初始化1
            DatabaseManager.init(new DatabaseHelper(BrowserActivity.this));//数据库初始化2
            NovelTranscodeInitializer.init(BrowserActivity.this);
            DbManager.setHelper(new NovelTranscodeInitializer(this));
            ProxyInitializer.init(this);
            app.download.storage.DatabaseHelper.setHelper(new ProxyInitializer(this));
            com.tormetra.publiccode.db.DatabaseManager.setHelper(CaptchaDbHelper.openInstance(this, true));
            //数据合并
            BrowserUtils.mergeLegacyData(this);
            ClickLimiter.initDatabase(this);
            browserHandler.onStart();
        }
        try {
            // The saved orientation is restored only when no video is playing, so a playing video
            // keeps its own orientation.
            if (!VideoUtils.isPlayingVideo(BrowserActivity.this)) {
                BrowserUtils.setOrientation(BrowserActivity.this, ConfigPrefs.getOriStatus(BrowserActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // Only the controller writes into the saved state bundle.
            browserHandler.onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessageEvent(BundleEvent event) {
        String action = event.getAction();
        switch (action) {
            // Reloads the "videoUrl" from the event bundle; other actions are ignored.
            case "onCkeckVideoUrlReplay":
                Bundle bundle = event.getBundle();
                if (bundle != null) {
                    browserHandler.loadUrl(bundle.getString("videoUrl"));
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids registering twice, which EventBus rejects with an exception, since
        // onStart runs on each return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Stores the display width on the first focus change after onCreate, using the flag
        // onCreate cleared.
        if (!ConfigPrefs.isFullFirstOpen(this)) {
            ConfigPrefs.setScreenWidth(this, getWindowManager().getDefaultDisplay().getWidth());
            ConfigPrefs.setFullFirstOpen(this, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateImageNotice(ChangeEvent event) {
        browserHandler.showDownloadBadge();
    }

    /**
     * Shows the comment dialog on new-run counts 0, 5, 10 and 15 (multiples of 5 below 20), only
     * if state is 0 or 1 and the rate dialog did not appear this launch. Example: count 10 and
     * state 1 show it; count 20 does not.
     */
    void maybeShowCommentDialog() {
        checkVersionUpdate();

        long number = AppPreferences.getInstance().getNewRunNumber();
        int state = AppPreferences.getInstance().getMarketCommentState();

        if (!rateDialogShown && state < 2 && number % 5 == 0 && number < 20) {
            showCommentDialog();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Codes 5000, 5005 and 5007 only fall through to the flag below; 5006 first reloads
        // through the controller; other codes do nothing.
        switch (requestCode) {
            case 5000:
            case 5005:
            case 5007:
                break;
            case 5006:
                browserHandler.onReload();
                break;
            default:
                return;
        }

        // Marks that a storage permission request was denied, writing the flag only if it is not
        // already set.
        if (!ConfigPrefs.isStoragePermissionState(this)) {
            ConfigPrefs.setStoragePermissionState(this, true);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions may report a partial grant, so the full storage set is checked again
        // before anything changes.
        boolean hasGainPermission = BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions);
        if (!hasGainPermission) {
            return;
        }
        BrowserUtils.loadDatabaseCaches(this);
        ConfigPrefs.setManualStoragePermission(this, true);
        // Unlike onResume and onActivityResult, this path always uses the storage root and does
        // not check the storage marker.
        StoragePaths.rootDir = Environment.getExternalStorageDirectory() + File.separator;
        DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory() + File.separator;
        DeviceInfo.packageNameKey = this.getPackageName();
        String path = DeviceInfo.sdcardRoot;
        DeviceInfo.appDataDir = path + DeviceInfo.folderName + File.separator;
        DeviceInfo.appDir = path + DeviceInfo.folderName + File.separator;
        AppConfig.cacheDir = path + DeviceInfo.folderName + File.separator;
        BrowserUtils.reportAppInfo(this);
        DatabaseHelper.initDbPath(this);
        DatabaseManager.init(new DatabaseHelper(BrowserActivity.this));
        NovelTranscodeInitializer.init(BrowserActivity.this);
        DbManager.setHelper(new NovelTranscodeInitializer(this));
        ProxyInitializer.init(this);
        app.download.storage.DatabaseHelper.setHelper(new ProxyInitializer(this));
        com.tormetra.publiccode.db.DatabaseManager.setHelper(CaptchaDbHelper.openInstance(this, true));
        //数据合并
        BrowserUtils.mergeLegacyData(this);
        ClickLimiter.initDatabase(this);
        browserHandler.onStart();

        // Same mapping as onActivityResult: 5005 runs onDestroyView, 5006 onStop, 5007 onFinish.
        if (requestCode == 5005) {
            browserHandler.onDestroyView();
        } else if (requestCode == 5006) {
            browserHandler.onStop();
        } else if (requestCode == 5007) {
            browserHandler.onFinish();
        }
    }

    /**
     * Called by the home fragment to open a URL in the controller.
     */
    @Override
    public void loadUrl(String url) {
        browserHandler.loadUrl(url);
    }

    public void hideSystemUi() {
        try {
            // API 12-18 hide the navigation and status bars without the immersive flag, which
            // starts at API 19. From 19 on, the sticky immersive flag lets the bars appear briefly
            // on a swipe and then hide again; API 11 and below are left unchanged.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                View v = this.getWindow().getDecorView();//获得decorView
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
