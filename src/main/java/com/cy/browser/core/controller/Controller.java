/*
 * Coordinates the browser activity. It owns the tab manager, the web-view creator and two database
 * helpers, and hands most UI work to a BrowserFragmentView that setTabController supplies after
 * construction. The constructor binds the download service, registers three broadcast receivers
 * and starts the weather lookup, and onDestroy undoes the binding and the registrations, so the
 * two must stay in step. Downloads come in through onDownloadStart, openLink or broadcasts and go
 * either to the download service or to the download table, where they wait for Wi-Fi; the network
 * and media receivers later pause or resume those stored tasks. Worker threads fetch the ad-block
 * native library and rule files, then post messages to uiHandler so the active tab reloads its
 * filter on the UI thread.
 */
package com.cy.browser.core.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserApplication;
import com.cy.browser.DownloadManagerActivity;
import com.cy.browser.FloatWindowHelper;
import com.cy.browser.SetDefaultActivity;
import com.cy.browser.callback.ActionCallback;
import com.cy.browser.callback.ResultListener;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.PageRecord;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.entity.WeatherInfo;
import com.cy.browser.entity.WebPageInfo;
import com.cy.browser.fragment.HomeFragment;
import com.cy.browser.fragment.WebFragment;
import com.cy.browser.ui.ControllerHandler;
import com.cy.browser.ui.TabWebViewCreator;
import com.cy.browser.ui.WebViewHolder;
import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.DigestUtils;
import com.cy.browser.utils.FileTypeUtil;
import com.cy.browser.utils.FileUtils2;
import com.cy.browser.utils.ServiceUtils;
import com.cy.browser.utils.UriPathUtils;
import com.cy.browser.event.VideoTaskEvent;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.view.dialog.BottomDialog2;
import com.cy.browser.webViewVideo.MyJzvdStd;
import com.cy.browser.yuedu.page.PageView;
import com.cy.browser.yuedu.service.ReadAloudService;
import com.tormetra.publiccode.bean.chapter.ChapterEntity;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.interfaces.EditorCallback;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.noveltranscode.AppContextHolder;
import com.tormetra.publiccode.noveltranscode.FictionBean;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.util.FileUtils;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.SearchTracker;
import com.tormetra.publiccode.view.BaseDialog;
import com.media.cache.VideoCacheManager;
import com.media.cache.model.VideoTaskItem;
import com.tc.lib.core.DownloadService;
import com.tc.lib.entity.DownloadEntity;

import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;

import soloader.core.io.util.SoFileInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.adblockplus.libadblockplus.R;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements eight callback interfaces, so tabs, fragments, the activity and EasyPermissions all
 * call back into this one object. Many of these callbacks only delegate to tabController, and they
 * dereference it without a null check.
 */
public class Controller implements BrowserView, BrowserController2, EditorCallback, ActivityCallbacks, ResultListener, TabCallback, ActionCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Top site list built by loadNavItems. It stays null until getNavItems first needs it, and
     * reloadNavItems rebuilds it from the database on every call.
     */
    private List<PageRecord> navItems;
    private BaseDialog searchEngineDialog;
    /**
     * Result of the last parseWeather call. A new empty object is assigned before parsing starts,
     * so a failed parse leaves a blank WeatherInfo here rather than the previous one.
     */
    private WeatherInfo weatherInfo;
    /**
     * Set only in onServiceConnected. startDownload, startDownloadTask and pauseDownload call
     * getManager on it directly, so they need the service to have connected first; the receivers
     * check it for null before use.
     */
    private DownloadService.DownloadBinder downloadBinder;
    private List<PageRecord> secondaryNavItems;
    private MediaStateReceiver mediaReceiver;
    /**
     * Fragment-side view controller, assigned through setTabController. refreshRunnable and most
     * delegating methods use it, so it must be set before the first posted refresh runs.
     */
    private BrowserFragmentView tabController;
    /**
     * Newest connectivity intent waiting for a debounced dispatch. Each new broadcast overwrites
     * it, so the dispatch delivers only the latest one.
     */
    private Intent pendingIntent;
    private BaseDialog apkDialog;
    /**
     * Set by showDownloadDialog when an unfinished download already has the same file name. The
     * dialog's button listeners read it later, at click time.
     */
    private boolean taskExists;
    private PageView pageView;
    /**
     * 213 dp on Wi-Fi and 278 dp otherwise. The taller dialog leaves room for the mobile-data
     * warning row that only the non-Wi-Fi layout shows.
     */
    private int dialogHeight;
    private BaseDialog downloadDialog;
    private NetworkChangeReceiver networkReceiver;
    private BrowserWebView webView;
    /**
     * Set by the collection_ua broadcast and cleared on the next onResume.
     */
    private boolean collectionUa = false;
    private String pendingUrl = "";
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult. uiHandler also
     * uses the numbers 5003 to 5005 as message codes, but its switch is separate from these
     * fields.
     */
    private final int requestCodeLocation = 5002;
    private final int requestCodeStorage = 5003;
    private final int requestCodeSoFile = 5004;
    private final int requestCodeAbp = 5005;
    /**
     * Set when the down_app broadcast starts a download. While it is true, the duplicate-name
     * check in the dialog is skipped. Only showing the file-exists dialog resets it.
     */
    private boolean fromPopApk = false;
    /**
     * Re-entry guard for openLink. A second call made while one is in progress returns at once.
     */
    private boolean hasPendingLink = false;
    private boolean paused = false;
    /**
     * True while a debounced network dispatch is queued on uiHandler. dispatchPendingIntent clears
     * it.
     */
    private boolean pendingDispatch = false;
    private Activity activity;
    /**
     * Null whenever DatabaseManager has no database. loadNavItems, loadSecondaryNavItems,
     * restoreTabs and onStart try to recreate it, and the history writers skip the write while it
     * is null.
     */
    private BrowserDao siteDao;
    private DownloadDatabase downloadDao;
    private TabManager tabManager;
    private WebViewHolder webViewHolder;

    /**
     * Bound in the constructor and possibly again in startDownload. It is the only place
     * downloadBinder gets its value.
     */
    protected ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // A binder of another type makes the cast throw. The exception is only logged, so
                // downloadBinder stays null while resumeDownloads still runs.
                downloadBinder = (DownloadService.DownloadBinder) binder;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Resuming downloads here, rather than in the constructor, makes sure the service
            // manager exists before stored tasks are restarted. It also stamps the time that
            // NetworkChangeReceiver uses for its quiet period.
            resumeDownloads();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Applies the night overlay once. The constructor schedules it through the decor view and then
     * uiHandler, so it runs after the window is attached.
     */
    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            Controller.this.tabController.applyNightOverlay();
        }
    };

    /**
     * Receives the app-internal actions registered in registerReceivers as not exported. A null
     * action is ignored.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                // Restarts the task with the Wi-Fi flag set and mode 1. In that mode
                // startDownloadTask saves the entity again and broadcasts refresh type 3.
                case "download_file_redownload_fast": {
                    final DownloadEntity downloadEntity = (DownloadEntity) intent.getSerializableExtra("downloadEntity");
                    startDownloadTask(downloadEntity, Boolean.TRUE, 1);
                    break;
                }
                // A missing or empty url extra is ignored. Otherwise the flag lets the download
                // dialog skip its duplicate-name check for this one URL.
                case "com.dalneRen.down_app": {
                    final String popApkUrl = intent.getStringExtra("url");
                    if (popApkUrl != null && !"".equals(popApkUrl)) {
                        fromPopApk = true;
                        Controller.this.startDownloadFromUrl(popApkUrl);
                    }
                    break;
                }
                // Marks every home fragment for refresh, then updates the title in the current
                // tab's home fragment. Home fragments are tagged "home" plus the tab's hashCode,
                // the same lookup key this class uses throughout.
                case "com.tormetra.label.refresh.browserua": {
                    Controller.this.markHomeRefreshNeeded();
                    HomeFragment fragment = (HomeFragment) ((FragmentActivity) activity).getSupportFragmentManager().
                            findFragmentByTag("home" + Controller.this.getCurrentTab().hashCode());
                    if (fragment != null) {
                        fragment.updateGameTitle();
                    }
                    break;
                }
                // Only raises the flag here; onResume lowers it again.
                case "collection_ua":
                    collectionUa = true;
                    break;
                // Queues the file in the download table without starting it; the network receiver
                // or resumeDownloads starts it later on Wi-Fi. The toast is shown before the
                // network state is even checked.
                case "com.popapk.update": {
                    final String downloadUrl = intent.getStringExtra("url");
                    final DownloadEntity downloadInfo = new DownloadEntity(downloadUrl);
                    BrowserUtils.showToastForDuration(activity, "下载任务已创建，将在接入WIFI后下载", 3000L);
                    final Boolean wifiOnly = BrowserUtils.getNetworkConnected(activity);
                    // Everything after the last slash becomes the file name; for example a URL
                    // ending in /files/app.apk gives app.apk. With no slash, lastIndexOf returns
                    // -1 and the whole URL is used.
                    downloadInfo.FileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                    // connectType becomes 1 whenever the network state is known, whether or not
                    // that network is Wi-Fi. It is left unchanged only when getNetworkConnected
                    // returns null.
                    if (wifiOnly != null) {
                        downloadInfo.connectType = 1;
                    }
                    downloadDao.saveDownload(downloadInfo);
                    ConfigPrefs.setShowDownloadNotice(activity, true);
                    tabController.updateBadge(1);
                    break;
                }
                // registerReceivers registers this action and HideTitlBar as the running package
                // name plus a suffix. These literal labels therefore match only when the package
                // name equals the prefix written here.
                case "com.solsatra.uabrowser.quitFull":
                    //退出全屏：显示搜索栏和工具栏
                    tabController.hidePageProgress();
                    tabController.setToolbarVisible(true);
                    FloatWindowHelper.hide(activity);
                    tabController.hideExitFullscreenButton();
                    // Global flag telling other screens that the bars were brought back while in
                    // fullscreen.
                    BrowserApplication.barsShownInFullscreen = true;
                    tabController.hideKeyboardFrom(null);
                    break;
                // Hides the same bars that dismissDialogs hides.
                case "com.solsatra.uabrowser.HideTitlBar":
                    tabController.hideAllBars();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Bound to the looper of the thread that constructs Controller. Worker threads in
     * downloadSoFile, downloadAdblockRules and checkFeedback post here, so their UI updates happen
     * on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 104:
                    tabController.updateBadge(1);
                    break;
                // Posted by parseWeather. It pushes the parsed weather into the current tab's home
                // fragment, if that fragment exists.
                case 1001: {
                    HomeFragment fragment = (HomeFragment) ((FragmentActivity) activity)
                            .getSupportFragmentManager().findFragmentByTag("home" +
                                    getCurrentTab().hashCode());
                    if (fragment != null) {
                        fragment.showNews(weatherInfo);
                    }
                    break;
                }
                // Sent 300 ms after a library or rule download succeeds. It sends a local
                // broadcast carrying empty file fields, about a second before message 5004 reloads
                // the filter.
                case 5003:
                case 5005: {
                    Intent httpIntent = new Intent("MY_NEW_LIFEFORM");
                    httpIntent.putExtra("filename", "");
                    httpIntent.putExtra("filepath", "");
                    httpIntent.putExtra("filetype", 5002);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(httpIntent);
                    break;
                }
                // Arrives 1300 ms after a successful download, after the 5003 or 5005 broadcast,
                // and acts only on the tab that is active at that moment.
                case 5004:
                    //重新加载广告过滤
                    tabManager.getActiveTab().reloadAdblock();
                    break;
                default:
                    break;
            }
        }
    };

    // 底部站点列表的默认数据
    private String siteJsonUnicode = "{\n" +
            "        \"siteid\": [\n" +
            "            \"587\",\n" +
            "            \"580\",\n" +
            "            \"484\",\n" +
            "            \"411\",\n" +
            "            \"483\",\n" +
            "            \"606\",\n" +
            "            \"579\",\n" +
            "            \"521\",\n" +
            "            \"577\",\n" +
            "            \"608\",\n" +
            "            \"609\",\n" +
            "            \"610\",\n" +
            "            \"575\"\n" +
            "        ],\n" +
            "        \"url\": [\n" +
            "            \"https://m.autohome.com.cn/\",\n" +
            "            \"https://m.suning.com/\",\n" +
            "            \"http://i.meituan.com/?cevent=imt%2Fguide%2Fi%2FAndroid\",\n" +
            "            \"https://xw.qq.com/m/mil?f=c_milite\",\n" +
            "            \"http://www.amazon.cn/\",\n" +
            "            \"http://i.ifeng.com/\",\n" +
            "            \"https://tieba.baidu.com/\",\n" +
            "            \"http://h5.duantian.cn/open/index.html?spid=15#100026\",\n" +
            "            \"https://sports.sina.cn\",\n" +
            "            \"http://m.sohu.com/c/3/\",\n" +
            "            \"https://so.m.jd.com/ware/search.action?keyword=%E6%88%90%E4%BA%BA%E7%94%A8%E5%93%81&cu=true&utm_source=c.duomai.com&utm_medium=tuiguang&utm_campaign=t_16282_62454988&utm_term=3395d6663533420d944cc533b64f2c8c&abt=3\",\n" +
            "            \"http://info.3g.qq.com/g/s?aid=template&tid=sports_nba\",\n" +
            "            \"https://mil.sina.cn\"\n" +
            "        ],\n" +
            "        \"title\": [\n" +
            "            \"汽车之家\",\n" +
            "            \"苏宁易购\",\n" +
            "            \"美团\",\n" +
            "            \"腾讯军事\",\n" +
            "            \"亚马逊\",\n" +
            "            \"凤凰新闻\",\n" +
            "            \"百度帖吧\",\n" +
            "            \"爬塔三国\",\n" +
            "            \"新浪体育\",\n" +
            "            \"搜狐体育\",\n" +
            "            \"两性\",\n" +
            "            \"NBA\",\n" +
            "            \"新浪军事\"\n" +
            "        ],\n" +
            "        \"version\": [\n" +
            "            \"20212209102206\"\n" +
            "        ]\n" +
            "    }";

    // 顶部站点列表的默认数据
    private String siteJsonDefault = "{\"siteid\":[\"260\",\"265\",\"601\",\"636\",\"604\",\"659\",\"504\",\"463\",\"105\",\"593\",\"606\",\"588\",\"161\",\"587\"],\"url\":[\"https://m.baidu.com/?from=1021823q\",\"https://wap.sogou.com/\",\"http://m.goread.cc/ch_nansheng/\",\"http://as.mobo168.com/websites/newwebsites.aspx\",\"https://cpu.baidu.com/1032/c0b249c1?scid=16691\",\"http://wap.gamersky.com/news/\",\"https://ai.m.taobao.com/index.html?pid=mm_122902729_24698881_133510764\",\"http://m.jd.com/\",\"http://jump.luna.58.com/i/28xs\",\"http://wap.eastmoney.com/\",\"http://i.ifeng.com/\",\"http://m.sohu.com/\",\"https://c.duomai.com/track.php?site_id=188988&aid=1224&euid=&t=http%3A%2F%2Ftouch.dujia.qunar.com%2F\",\"https://m.autohome.com.cn/\"],\"title\":[\"百度\",\"搜狗\",\"小说\",\"网址大全\",\"头条新闻\",\"游戏资讯\",\"爱淘宝\",\"京东\",\"58同城\",\"东方财富\",\"凤凰新闻\",\"搜狐\",\"去哪儿\",\"汽车之家\"],\"key\":[\"baidu\", \"xiaoshuo\", \"xinwen\", \"youxi\", \"taobao\", \"caipiao\", \"tongcheng\", \"dongcai\", \"fenghuang\", \"sohu\", \"sina\", \"youku\", \"tuniu\", \"qichezhijia\"],\"img\":[\"20180919200659_4228\",\"20180919175232_5820\",\"20181107124129_3721\",\"20180919202130_1999\",\"20181107124214_6247\",\"20181107125341_5269\",\"20181107123716_19690\",\"20180919202505_1980\",\"20180919202328_8584\",\"20180919202202_3458\",\"20180919202042_7247\",\"20180919200840_3841\",\"20181107125215_20889\",\"20180919202418_2401\"]}";

    /**
     * The activity is stored first because everything after it, including the receivers and the
     * service binding, needs it as a Context.
     */
    public Controller(Activity activity) {
        this.activity = activity;
        // Either database can be unavailable. In that case its DAO stays null, and later code
        // either rebuilds it lazily or skips the work.
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        SQLiteDatabase writableDatabase = DatabaseHelper.getInstance(this.activity)
                .getDatabase();
        if (database != null) {
            this.siteDao = new BrowserDao(database, BrowserApplication.getInstance());
        }
        if (writableDatabase != null) {
            this.downloadDao = new DownloadDatabase(writableDatabase, BrowserApplication.getInstance());
        }
        // Gets the download DAO even when it is null; onStart sets it again once the database
        // reopens.
        FileTypeUtil.setDatabase(this.downloadDao);
        this.tabManager = new TabManager(this);
        this.webViewHolder = new TabWebViewCreator(activity, this, this.tabManager);
        ControllerHandler.init(this, this.activity);
        // BIND_AUTO_CREATE creates the service if needed. Everything that needs downloadBinder
        // depends on this binding reaching onServiceConnected.
        this.activity.bindService(
                new Intent(BrowserApplication.getInstance(), DownloadService.class),
                this.downloadConnection, Context.BIND_AUTO_CREATE);
        registerReceivers(this.activity);
        // Posting through the decor view first delays the overlay until the window is attached.
        // The second post through uiHandler puts it behind any messages already queued there.
        this.activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Controller.this.uiHandler.post(Controller.this.refreshRunnable);
            }
        });
        // Registers this instance globally as both controller and cache cleaner, so code elsewhere
        // reaches it through AppComponents.
        AppComponents.getInstance().setController(this);
        AppComponents.getInstance().setCacheCleaner(this);

        // Weather loading starts as soon as the controller exists. The answer arrives through
        // uiHandler message 1001 even if the home fragment is not yet there to show it.
        this.loadWeather();
        this.initCoverSize();
        AppContextHolder.init(this.activity);
    }

    /**
     * 恢复上次保存的标签页
     */
    private void restoreTabs(Intent intent) {
        // Works only when no tab is active yet (index -1). A call after tabs exist just clears the
        // restore flag at the end.
        if (tabManager.getActiveIndex() == -1) {
            // Restores only if release has not set the test number to 1 and saveTabs has marked
            // the list as restorable.
            if (ConfigPrefs.getTestNum(activity) == 0 && ConfigPrefs.isCanRestore(activity)) {
                // saveTabs starts the string with a caret, so substring(1) drops the empty first
                // entry; for example "^A^B" splits into A and B.
                String[] urls = ConfigPrefs.getWebUrls(activity).substring(1).split("\\^");
                // If the saved URL count differs from the saved tab count, the list is treated as
                // inconsistent and a single fresh tab is opened.
                if (ConfigPrefs.isRestoreWebView(activity) && urls.length == ConfigPrefs.getTabCount(activity)) {
                    for (int i = 0; i < urls.length; i++) {
                        String url = urls[i];
                        // Only the tab at the saved current position is opened as the active tab.
                        // Every other non-empty URL becomes a background tab through addTab.
                        if (ConfigPrefs.getCurrentPosition(activity) == i) {
                            ConfigPrefs.setCurrentPosition(activity, i);
                            Tab tab = openNewTab();
                            if (url != null && !url.equals("null") && !url.equals("") && !url.startsWith("file://")) {
                                tab.restoreUrl(url);
                            }
                        } else if (url != null && !url.equals("null") && !url.equals("")) {
                            openBackgroundTab(url);
                        }
                    }
                    ConfigPrefs.setTabCount(activity, urls.length);
                } else {
                    openNewTab();
                    ConfigPrefs.setCurrentPosition(activity, 0);
                    ConfigPrefs.setTabCount(activity, 1);
                }
            } else {
                openNewTab();
                ConfigPrefs.setCurrentPosition(activity, 0);
                ConfigPrefs.setTabCount(activity, 1);
            }
            // Reopens the site DAO, because the constructor may have run before the database
            // became available.
            SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            if (database != null) {
                siteDao = new BrowserDao(database, BrowserApplication.getInstance());
            }
            // An explicit url extra takes priority over the intent's data URI. Only the url extra
            // is reported as a push-news click.
            if (intent != null) {
                String url = intent.getStringExtra("url");
                if (url != null) {
                    handlePushNews(url);
                    tabManager.getActiveTab().loadUrl(url, null);
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        tabManager.getActiveTab().loadUrl(dataString, null);
                    }
                }
            }
        }
        // Cleared on every call, so the saved list is used once until saveTabs writes it again.
        ConfigPrefs.setCanRestore(activity, false);
    }

    /**
     * Asynchronous GET. The response goes to onWeatherResponse with the display name and whether
     * the city came from a location lookup.
     */
    private void requestWeather(final String url, final String cityName, final boolean isLocated) {
        HttpClient2.get(activity, url, response -> onWeatherResponse(cityName, isLocated, response));
    }

    /**
     * Delivers pendingIntent as it is when the runnable runs, not the intent captured at post
     * time. Clearing the flag afterwards lets the next broadcast schedule a new dispatch.
     */
    private void dispatchPendingIntent(IntentCallback callback) {
        callback.accept(pendingIntent);
        pendingDispatch = false;
    }

    //请求IP地址
    private void requestIpLocation() {
        // First step of a location chain: IP lookup, then the cityjson lookup, then the type=1919
        // endpoint. Each step falls back to the next only on an empty or failed response. A system
        // property named appserver replaces the default host.
        HttpClient2.getWithCallbacks(activity, System.getProperty("appserver", "http://ip.ws.126.net") + "/ipquery",
                response -> onIpLocated(response),
                error -> onIpQueryFailed(error));
    }

    /**
     * 显示下载对话框
     *
     * @param url                下载地址
     * @param userAgent          用户代理字符串
     * @param contentDisposition 内容描述
     * @param mimetype           内容 MIME 类型
     * @param contentLength      内容长度
     */
    private void showDownloadDialog(String url, String userAgent, String contentDisposition, String
            mimetype, long contentLength) {
        // Guards run in order: storage mounted, no download dialog already showing, share popup
        // dismissed, activity present. Each early return leaves the dialog unopened.
        if (!com.cy.browser.utils.FileUtils.isSdCardMounted()) {
            Toast.makeText(activity, activity.getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // An open download dialog is kept as it is, so a second download request made meanwhile is
        // dropped.
        if (isDialogShowing()) {
            return;
        }
        // Despite its name, dismissDownloadDialog closes the share popup, not downloadDialog.
        dismissDownloadDialog();
        if (activity == null) return;
        //检查当前网络是否是wifi
        final Boolean isWifi = BrowserUtils.getNetworkConnected(getActivity());
        downloadDialog = new BaseDialog(this.activity, R.style.MyDialogStyle);
        downloadDialog.setCancelable(false);
        // When the network state is unknown or the download DAO is missing, the dialog is built
        // but never shown, so isDialogShowing keeps returning false.
        if (isWifi == null || downloadDao == null) return;
        if (activity != null && !activity.isFinishing()) {
            downloadDialog.show();
            // Counted only when the dialog is actually shown.
            AppConfig2.incrementWifiBssidCount(this.activity);
            final Window popupDialogWindow = downloadDialog.getWindow();
            final Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
            final WindowManager.LayoutParams layoutParams = popupDialogWindow.getAttributes();
            double width = defaultDisplay.getWidth();
            layoutParams.width = (int) (width * 1D);
            // Picks the height before the content view is set, so the window opens at its final
            // size.
            if (isWifi) {
                dialogHeight = BrowserUtils.dpToPxRounded(213);
            } else {
                dialogHeight = BrowserUtils.dpToPxRounded(278);
            }
            layoutParams.height = dialogHeight;
            popupDialogWindow.setAttributes(layoutParams);
            popupDialogWindow.setGravity(Gravity.BOTTOM);
            popupDialogWindow.setContentView(R.layout.dialog_download);
            popupDialogWindow.setWindowAnimations(R.style.mystyle);

            final TextView txtName = popupDialogWindow.findViewById(R.id.dialog_download_filename_content);
            final TextView txtSize = popupDialogWindow.findViewById(R.id.dialog_download_filename_size_content);
            final TextView txtFlowMessage = popupDialogWindow.findViewById(R.id.dialog_download_filename_notify_content);
            final RelativeLayout rlRemind = popupDialogWindow.findViewById(R.id.dialog_download_filename_rl_notify);
            final Button cancel = popupDialogWindow.findViewById(R.id.dialog_download_filename_cancal_button);
            final Button confirm = popupDialogWindow.findViewById(R.id.dialog_download_filename_sure_button);
            final TextView txtCancelMessage = popupDialogWindow.findViewById(R.id.dialog_download_cancal);
            txtCancelMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadDialog.cancel();
                    getCurrentTab().onDownloadDialogClosed();
                }
            });
            String fileSize;
            // startDownloadFromUrl passes 0, and servers that send no length give 0 or less. Both
            // show the unknown-size label.
            if (contentLength <= 0) {
                fileSize = "未知";
            } else {
                fileSize = com.cy.browser.utils.FileUtils.formatSizeMb(contentLength);
            }
            if (fileSize != null) {
                txtSize.setText(fileSize);
                // When the size is unknown, the sentence leaves out the traffic-cost clause but
                // still asks for confirmation.
                txtFlowMessage.setText("当前为非WIFI网络，" + (fileSize.equals("未知") ? "" : "下载会耗费" + fileSize + "流量，") + "确认下载吗？");
            }
            final Uri mUri = Uri.parse(url);
            final DownloadEntity download = new DownloadEntity(mUri.toString());
            download.downloadType = 0;
            // The name comes from the URL and the Content-Disposition header. It is used both in
            // the dialog and as the name of the file on disk.
            final String finalName = WebUtils.getDownloadFileName(url, contentDisposition);
            txtName.setText(finalName);
            download.FileName = finalName;
            // Exact, case-sensitive name comparison against unfinished downloads. A match only
            // changes what the buttons do; the dialog itself still opens.
            final ArrayList<DownloadEntity> unfinishedDownloads = downloadDao.getUnfinishedDownloads(0);
            //默认为没有重复的文件名
            this.taskExists = false;

            for (int i = 0; i < unfinishedDownloads.size(); i++) {
                if (unfinishedDownloads.get(i).FileName.equals(download.FileName)) {
                    //如果重复，存在有一样的文件名
                    taskExists = true;
                    break;
                }
            }

            //当前为wifi
            if (isWifi) {
                //流量提醒隐藏
                rlRemind.setVisibility(View.GONE);
                txtCancelMessage.setVisibility(View.GONE);
                // On Wi-Fi, cancel just closes the dialog; the second cancel text and the warning
                // row are hidden.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadDialog.cancel();
                        getCurrentTab().onDownloadDialogClosed();
                    }
                });
            } else {
                //流量提醒显示
                rlRemind.setVisibility(View.VISIBLE);
                txtCancelMessage.setVisibility(View.VISIBLE);
                cancel.setText("等待WIFI时下载");
                // Off Wi-Fi, the cancel button instead queues the download to wait for Wi-Fi, and
                // a separate text link takes over plain cancelling.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadDialog.cancel();
                        // The network is checked again at click time, because it may have changed
                        // while the dialog was open.
                        final Boolean isWifi = BrowserUtils.getNetworkConnected(activity);

                        // The file counts as existing if it is in either the internal folder or
                        // the external download folder.
                        String fileName = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey + File.separator + download.FileName;
                        String fileNameSecond = BrowserApplication.externalSdRoot + DeviceInfo.downloadDir + download.FileName;

                        //如果文件已经存在了，或者文件已经在下载列表中，弹出提示窗
                        if (com.cy.browser.utils.FileUtils.fileExists(fileName)
                                || com.cy.browser.utils.FileUtils.fileExists(fileNameSecond)
                                || (taskExists && !fromPopApk)) {
                            fromPopApk = false;
                            // Both listeners are empty, so this dialog only informs; either button
                            // just closes it.
                            ActionDialog actionDialog = new ActionDialog(activity, new ActionDialog.ActionListener() {
                                @Override
                                public void onConfirm() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }, R.style.Theme_MyDialog_ActionDialog);
                            actionDialog.setDialogTitle(activity.getString(R.string.download_file_exists));
                            actionDialog.setCancelText("");
                            actionDialog.setConfirmText("确认");
                            actionDialog.setCancelable(true);
                            actionDialog.show();
                        } else {
                            BrowserUtils.showToastForDuration(activity, "下载任务已创建，将在接入WIFI后下载", 4000L);

                            if (isWifi != null) {
                                // 1 if still off Wi-Fi at click time, 0 if Wi-Fi came up
                                // meanwhile. An unknown state keeps the entity's default.
                                download.connectType = !isWifi ? 1 : 0;
                            }

                            // Only saved to the table. NetworkChangeReceiver or resumeDownloads
                            // starts it once Wi-Fi is connected.
                            downloadDao.saveDownload(download);
                            ConfigPrefs.setShowDownloadNotice(activity, true);
                            tabController.updateBadge(1);
                        }
                        // Every branch tells the tab that the dialog has closed, including the
                        // file-exists branch.
                        getCurrentTab().onDownloadDialogClosed();
                    }
                });

            }

            // Confirm runs the same existence check, then starts the download at once whatever the
            // network type; the traffic warning shown earlier is the only notice.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadDialog.cancel();
                    String fileName = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey + File.separator + download.FileName;
                    String fileNameSecond = BrowserApplication.externalSdRoot + DeviceInfo.downloadDir + download.FileName;

                    //如果文件已经存在了，或者文件已经在下载列表中，弹出提示窗
                    if (com.cy.browser.utils.FileUtils.fileExists(fileName)
                            || com.cy.browser.utils.FileUtils.fileExists(fileNameSecond)
                            || (taskExists && !fromPopApk)) {
                        fromPopApk = false;
                        ActionDialog actionDialog = new ActionDialog(activity, new ActionDialog.ActionListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, R.style.Theme_MyDialog_ActionDialog);
                        actionDialog.setDialogTitle(activity.getString(R.string.download_file_exists));
                        actionDialog.setCancelText("");
                        actionDialog.setConfirmText("确认");
                        actionDialog.setCancelable(true);
                        actionDialog.show();

                    } else {
                        //点击确定即开始下载
                        startDownload(download);
                    }
                    getCurrentTab().onDownloadDialogClosed();
                }
            });
        }
    }

    /**
     * 安装 APK 文件
     *
     * @param apkFile 要安装的 APK 文件
     */
    private void showApkInstallDialog(final File apkFile) {
        // The dialog is shown before its window is sized and filled, so getWindow returns the live
        // window whose attributes are then changed.
        apkDialog = new BaseDialog(this.activity, R.style.MyDialogStyle);
        apkDialog.setCancelable(false);
        apkDialog.show();

        final Window apkDialogWindow = apkDialog.getWindow();
        final Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams layoutParams = apkDialogWindow.getAttributes();
        double width1 = defaultDisplay.getWidth();
        layoutParams.width = (int) (width1 * 1D);
        apkDialogWindow.setAttributes(layoutParams);
        apkDialogWindow.setGravity(Gravity.BOTTOM);
        apkDialogWindow.setContentView(R.layout.dialog_install_apk);
        // Icon and label are read from the archive file. A null result leaves the layout's default
        // icon or text in place.
        final Drawable icon = com.cy.browser.utils.FileUtils.getApkIcon(this.activity, apkFile.getPath());
        final String str = com.cy.browser.utils.FileUtils.getApkLabel(this.activity, apkFile.getPath());
        final TextView txtName = apkDialogWindow.findViewById(R.id.dialog_install_content_name);
        final ImageView imgIcon = apkDialogWindow.findViewById(R.id.dialog_install_content_icon);

        if (icon != null) {
            imgIcon.setImageDrawable(icon);
        }
        if (str != null) {
            txtName.setText(str);
        }
        apkDialogWindow.findViewById(R.id.dialog_install_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the field after dismiss drops the reference to the finished dialog.
                apkDialog.dismiss();
                apkDialog = null;
            }
        });

        apkDialogWindow.findViewById(R.id.dialog_install_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The installer is started before the dialog is dismissed, so the dialog closes
                // even while the system installer is opening.
                com.cy.browser.utils.FileUtils.installApk(Controller.this.activity, apkFile);
                apkDialog.dismiss();
                apkDialog = null;
            }
        });
        // In night mode a full-size tinted layer is added on top of the dialog's decor view,
        // dimming the whole dialog, content included.
        final RelativeLayout layout = new RelativeLayout(this.activity);
        layout.setBackgroundColor(Color.parseColor("#B3141416"));
        final RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ViewGroup mContentView = (ViewGroup) apkDialogWindow.getDecorView();
        //夜间模式下加一层遮罩
        if (PreferenceManager.getDefaultSharedPreferences(this.activity).getString("browser_model", "day").equals("night")) {
            mContentView.addView(layout, layoutParam);
        }
    }

    /**
     * Adds the tab without selecting it; restoreTabs uses it for every tab except the current one.
     */
    private void openBackgroundTab(String url) {
        tabManager.addTab(url);
    }

    /**
     * The JSON holds parallel arrays that are matched by index. The title array sets the count,
     * and type 2 also reads the img and key arrays. A malformed document throws JSONException,
     * which is caught, and the list built so far is returned, empty in that case.
     */
    private List<TaskEntity> parseSiteList(final String json, int type) {
        final List<TaskEntity> labels = new ArrayList<>();
        try {
            final JSONObject root = new JSONObject(json);
            final JSONArray titles = root.optJSONArray("title");
            final JSONArray urls = root.optJSONArray("url");
            JSONArray imgs = null;
            JSONArray keys = null;
            if (type == 2) {
                imgs = root.optJSONArray("img");
                keys = root.optJSONArray("key");
            }

            final JSONArray ids = root.optJSONArray("siteid");

            // A url, img, key or siteid array shorter than titles gives empty strings from
            // optString for the missing indexes.
            for (int i = 0; i < titles.length(); i++) {
                final TaskEntity label = new TaskEntity();
                label.setTag(urls.optString(i));
                label.setTitle(titles.optString(i));

                if (type == 2) {
                    label.setFolder(imgs.optString(i));
                    label.setSummary(keys.optString(i));
                } else {
                    label.setFolder("");
                    label.setSummary("");
                }
                // Colours cycle through the first six entries of labelColors; for example item 7
                // gets index 1.
                label.setIconUrl(BrowserApplication.labelColors[i % 6]);
                // The site id is stored twice, as sort index and as progress. loadNavItems later
                // reads it back from progress to build the id list.
                final String siteid = ids.optString(i);
                if (siteid != null) {
                    label.setSortIndex(Integer.parseInt(siteid));
                    label.setProgress(Integer.parseInt(siteid));
                }

                labels.add(label);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return labels;
    }

    /**
     * 暂停下载任务或视频任务，并刷新界面
     */
    private void pauseDownload(final Object order) {
        // Any object that is not a DownloadEntity is treated as a video task; there is no other
        // branch.
        if (order instanceof DownloadEntity) {
            DownloadEntity downloadEntity = (DownloadEntity) order;
            downloadBinder.getManager().pauseTask(downloadEntity, activity);
            downloadDao.updateDownloadPause(downloadEntity.ifPause, downloadEntity.Url, Boolean.TRUE);
        } else {
            // Video tasks are stopped in the cache manager, and their state is set to 7, the value
            // resumeDownloads also gives to waiting video tasks.
            final VideoTaskItem taskItem = (VideoTaskItem) order;
            VideoCacheManager.getInstance().stopTask(taskItem);
            taskItem.setTaskState(7);
            downloadDao.updateVideoPause(taskItem.getIfPause(), taskItem.getUrl(), Boolean.TRUE);
        }
        // Type 2 tells the listeners on the download screens that this task has paused.
        sendRefreshBroadcast(order, 2);
    }

    private void initCoverSize() {
        // The cover spans the screen width minus 30 dp, at a 16:9 ratio. For example, a 1080 px
        // screen at density 3 gives 990 px wide and 990*9/16 = 556 px high, using integer
        // division.
        int maxProgress = WebUtils.getScreenWidth(this.activity) - BrowserUtils.dpToPxRounded(30);
        int progress = maxProgress * 9 / 16;//按16:9计算视频封面的高度
        // Non-positive results keep the previous cover size instead of storing zero or a negative
        // value.
        if (progress > 0) {
            DeviceInfo.coverHeight = progress;
            DeviceInfo.coverWidth = maxProgress;
        }
    }

    /**
     * The raw response text is stored as the current city. Only an empty response moves on to the
     * next lookup.
     */
    private void onIpLocated(String ip) {
        if (TextUtils.isEmpty(ip)) {
            // 数据为空，则用另外一个接口获取
            requestCityLocation();
        } else {
            ConfigPrefs.setCurrentCity(activity, ip);
        }
    }

    /**
     * Returns null at the tab limit, so callers that use the result must accept null. When
     * setActive is true the new tab goes through onTabSelected before it is returned.
     */
    private Tab createTabInternal(boolean incognito, boolean setActive, boolean silent) {
        Tab tab;
        if (tabManager.canAddTab()) {
            tab = tabManager.newTabDefault(incognito);
            if (setActive) {
                onTabSelected(tab);
            }
        } else {
            // silent suppresses only the limit toast; the null result is the same either way.
            if (!silent) {
                tabController.showTabLimitToast();
            }
            tab = null;
        }
        return tab;
    }

    /**
     * Rebuilt from the top-label table on every call. The same DAO recovery as in restoreTabs runs
     * first, and a missing database leaves an empty list.
     */
    private void loadNavItems() {
        this.navItems = new ArrayList<>();
        if (this.siteDao == null) {
            final SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            if (database != null) {
                this.siteDao = new BrowserDao(database, BrowserApplication.getInstance());
            }
        }

        if (this.siteDao == null) {
            return;
        }
        final ArrayList<TaskEntity> taskEntities = this.siteDao.getTopLabels();
        // With an empty table the built-in defaults are parsed as type 2 and saved, so later calls
        // read them back from the database.
        if (taskEntities.size() == 0) {
            //本地没有数据时使用默认站点
            ConfigPrefs.putString2(this.activity, "position2version", "");
            taskEntities.addAll(parseSiteList(siteJsonDefault, 2));
            for (TaskEntity entity : taskEntities) {
                this.siteDao.saveLabel(entity, 2);
            }
        }
        // Fields move between shapes: the entity's folder becomes the record's url, summary
        // becomes title, title becomes folder, tag (the site URL) becomes summary, and the colour
        // becomes tag.
        final StringBuilder siteIds = new StringBuilder();
        for (int i = 0; i < taskEntities.size(); i++) {
            final PageRecord label = new PageRecord();
            label.setTag(taskEntities.get(i).getIconUrl());
            if (taskEntities.get(i).getFolder() != null) {
                label.setUrl(taskEntities.get(i).getFolder());
            }
            if (taskEntities.get(i).getSummary() != null) {
                label.setTitle(taskEntities.get(i).getSummary());
            }
            // Site ids are joined with a trailing comma; for example ids 260 and 265 give
            // "260,265,". An id of 0 is left out.
            if (taskEntities.get(i).getProgress() != 0) {
                label.setAuthor(String.valueOf(taskEntities.get(i).getProgress()));
                siteIds.append(taskEntities.get(i).getProgress() + ",");
            }
            label.setFolder(taskEntities.get(i).getTitle());
            label.setSummary(taskEntities.get(i).getTag());
            this.navItems.add(label);
        }
        // Always appended last. The url marker addweburl tags it as the add-site entry, and its
        // summary holds the site page URL with every listed id.
        final PageRecord addSiteItem = new PageRecord();
        final String identifier = AppPreferences.getInstance().getValidDomain() + "/site.aspx?siteid=" + siteIds.toString();
        addSiteItem.setFolder("");
        addSiteItem.setUrl("addweburl");
        addSiteItem.setTag("#4bb466");
        addSiteItem.setSummary(identifier);

        this.navItems.add(addSiteItem);
    }

    /**
     * Error branch of the cityjson lookup. It hands over to the last step of the chain.
     */
    private void onCityJsonFailed(String error) {
        requestCityInfo();
    }

    /**
     * Type 1 means resumed, 2 paused and 3 re-queued, as the callers here pass them. The receiving
     * screens tell the events apart by this number.
     */
    private void sendRefreshBroadcast(final Object data, final int type) {
        final Intent refreshIntent = new Intent("cy.browser.core.controller.sendbroadrefreshui");
        refreshIntent.putExtra("type", type);
        // The task object must be Serializable to go into the extra. Both DownloadEntity and
        // VideoTaskItem pass through here.
        refreshIntent.putExtra("entity", (Serializable) data);
        activity.sendBroadcast(refreshIntent);
    }

    /**
     * Runs only when the user login type is not 0. The network call blocks, so it runs on its own
     * thread.
     */
    private void checkFeedback() {
        if (ConfigPrefs.getUserLoginType(this.activity) != 0) {
            new Thread() {

                @Override
                public void run() {
                    super.run();
                    try {
                        if (FileUtils2.fetchString(
                                System.getProperty("appserver", "https://service.vendor.example") + "/feedback/hasmessage" +
                                        "?userid="
                                        + WebUtils.getDeviceUniqueId(Controller.this.activity)
                                        + "&packagename" +
                                        "=" + Controller.this.activity.getPackageName()
                                        + "&browseruserid="
                                        + AppConfig2.getNameUserId(Controller.this.activity)
                                        + "&currentversion=" + WebUtils.getVersionName(Controller
                                        .this.activity)).contains("\"showfeedbackrot\":1")) {// 开启意见反馈入口图标
                            // The answer is matched as a substring rather than parsed as JSON. The
                            // static flag is set here, and the badge is refreshed through message
                            // 104 on the handler's thread.
                            BrowserApplication.showFeedbackIcon = true;
                            Controller.this.uiHandler.sendEmptyMessage(104);
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }

            }.start();
        }
    }

    /**
     * Runs on the worker thread that init starts. It makes up to three attempts with 3-second
     * sleeps between them; the first uses https and later ones http. On success, message 5003 is
     * sent and message 5004 reloads the filter.
     */
    private void downloadSoFile(String convertedName, String filepath, String expectedMd5, String newFilePath, File finalLibsDir, Context context) {
        if (activity == null) return;
        boolean success = false;
        int maxRetry = 3;
        int retryCount = 0;
        // The loop ends either by success, which sets the flag and continues into the condition,
        // or when retryCount reaches 3.
        while (!success && retryCount < maxRetry) {
            //第一次用https，之后用http重试
            final String scheme = retryCount == 0 ? "https://" : "http://";
            final String requestPath = "so/";
            final String fileName = convertedName + ".zip";
            final String url = System.getProperty("appserver", scheme + "abp.vendor.example") + "/" + requestPath + fileName;
            final String zipPath = filepath + convertedName + ".zip";
            final File file1 = new File(zipPath);
            // Removes a zip left over from an earlier attempt before writing a new one.
            if (file1.exists()) file1.delete();
            try {
                final URL url1 = new URL(url);
                final URLConnection conn = url1.openConnection();
                int len;
                final byte[] buff = new byte[1024];
                // try-with-resources closes both streams even when a read fails; the exception
                // then reaches the outer catch and counts as one attempt.
                try (final InputStream is = conn.getInputStream();
                     final OutputStream op = new FileOutputStream(zipPath)) {
                    while ((len = is.read(buff)) != -1) {
                        op.write(buff, 0, len);
                    }
                }

                // Only a file whose MD5 equals the value chosen for this ABI is unzipped and
                // installed. A mismatch falls through to the retry counting below.
                final String md5 = WebUtils.getFileMd5(file1);

                if (md5.equals(expectedMd5)) {
                    com.cy.browser.utils.FileUtils.unzip(file1, filepath, null);
                    SoFileInstaller.install(new File(newFilePath), finalLibsDir);
                    success = true;
                    // Message 5003 is sent 300 ms after success and 5004 after 1300 ms, so the
                    // broadcast comes before the filter reload.
                    uiHandler.sendEmptyMessageDelayed(5003, 300L);
                    uiHandler.sendEmptyMessageDelayed(5004, 1300L);
                    // Jumps back to the loop condition, which now fails because success is true.
                    continue;
                }
            } catch (final Exception e) {
                e.printStackTrace();
                // Network and I/O failures count as attempts. After the third, the exception
                // message is URL-encoded and reported instead of sleeping.
                retryCount++;
                if (retryCount >= maxRetry) {
                    // 上报服务端 下载动态库错误
                    try {
                        HttpClient2.fetch(context,
                                SearchTracker.buildSearchUrl(context, "sofiledownloaderror")
                                        + "&errormessage="
                                        + URLEncoder.encode(e.getMessage(), "utf-8"));
                    } catch (final Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(3000L);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                continue;
            }

            // 校验失败
            retryCount++;
            // A checksum mismatch also counts as an attempt. It reports a fixed message after the
            // third attempt and waits 3 seconds otherwise.
            if (retryCount >= maxRetry) {
                // 上报服务端 下载动态库错误
                try {
                    HttpClient2.fetch(context,
                            SearchTracker.buildSearchUrl(context, "sofiledownloaderror")
                                    + "&errormessage=" + "下载失败");
                } catch (final Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                try {
                    Thread.sleep(3000L);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析天气JSON数据
     */
    private void parseWeather(String json) {

        try {

            // Expects results[0] to hold currentCity and pm25, plus a weather_data array whose
            // first item is today's forecast.
            weatherInfo = new WeatherInfo();
            final JSONObject root = new JSONObject(json);
            final JSONArray results = root.optJSONArray("results");
            final JSONObject first = results.optJSONObject(0);
            final String currentCity = first.optString("currentCity");

            String currentArea = root.optString("currentArea");
            // currentArea is the root field added by appendCurrentArea. When it is empty, the city
            // name is shown instead.
            currentArea = currentArea == null || currentArea.isEmpty() ? currentCity : currentArea;
            final int pm25 = first.optInt("pm25");
            final JSONArray weatherData = first.optJSONArray("weather_data");
            final JSONObject firstWeather = weatherData.optJSONObject(0);
            final String date = firstWeather.optString("date");
            final String weather = firstWeather.optString("weather");
            final String dayPictureUrl = firstWeather.optString("dayPictureUrl");
            final String nightPictureUrl = firstWeather.optString("nightPictureUrl");
            final String temperature = firstWeather.optString("temperature");
            weatherInfo.area = currentArea;
            weatherInfo.city = currentCity;
            weatherInfo.pm = pm25;
            weatherInfo.date = date;
            weatherInfo.weather = weather;
            weatherInfo.picDay = dayPictureUrl;
            weatherInfo.picNight = nightPictureUrl;
            weatherInfo.wendu = temperature;

            // The fragment update goes through the handler, because this method can run on a
            // response callback instead of the UI thread.
            uiHandler.sendEmptyMessage(1001);

        } catch (final JSONException e) {

            e.printStackTrace();
        }
    }

    private void startDownloadFromUrl(String url) {
        // No user agent, headers or MIME type are passed, and length 0 makes the dialog show the
        // unknown-size label.
        onDownloadStart(url, null, null, null, 0L);
    }

    /**
     * 申请存储权限
     */
    private void requestStoragePermission() {
        // Asks for storage permission with request code 2. The grant callback is empty, so the
        // request itself is the only effect here.
        BrowserUtils.requestStoragePermission(activity, 2, new BrowserUtils.PermissionCallback() {
            @Override
            public void onGranted() {
            }
        });
    }

    private void loadUrlInTab2(Tab tab, String url) {
        // Unlike loadUrlWithHeaders, this does not notify tabController.onTabUpdated after
        // loading.
        tab.loadUrl(url, null);
    }

    /**
     * Starts the cached-video task and bumps the download badge. The isWifi argument is not read;
     * callers decide whether to resume. Exceptions are only logged.
     */
    private void resumeVideoTask(final VideoTaskItem taskItem, final Boolean isWifi) {
        try {
            //开始新的任务
            VideoCacheManager.getInstance().startTask(taskItem);
            tabController.updateBadge(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载天气信息
     * - 如果缓存的天气未过期，直接解析显示
     * - 否则根据是否有选择城市决定请求方式
     */
    private void loadWeather() {
        String currentChoiceCity = ConfigPrefs.getCurrentChoiceCity(activity);
        // The stored time is an expiry timestamp set by onWeatherResponse. Before it passes, the
        // cached JSON is parsed instead of making a request.
        if (System.currentTimeMillis() < ConfigPrefs.getWeatherTime(activity)) {
            // 缓存天气未过期，直接显示
            parseWeather(ConfigPrefs.getStringOrEmpty(activity, "weather_json"));
        } else if (!currentChoiceCity.isEmpty()) {
            // 缓存已过期且有选择的城市
            final String cacheUrl = AppPreferences.getInstance()
                    .getValidDomain() + "/AppSettings.ashx?type=19";
            String weatherUrl;
            // A stored choice of the form "area,city" is split so that parts[1] is the city and
            // parts[0] the area; for example "A,B" gives &city=B&area=A and the display name A.
            if (currentChoiceCity.contains(",")) {
                final String[] parts = currentChoiceCity.split(",");
                weatherUrl = cacheUrl + "&city=" + parts[1] + "&area=" + parts[0];
                currentChoiceCity = parts[0];
            } else {
                weatherUrl = cacheUrl + "&city=" + currentChoiceCity;
            }
            // A chosen city supplies the weather, but the IP lookup still runs to update the
            // current-city setting.
            requestWeather(weatherUrl, currentChoiceCity, false);
            requestIpLocation();
        } else {
            // No chosen city: the server locates the user. isLocated is true, so the response is
            // also stored as the current city.
            requestWeather(AppPreferences.getInstance().getValidDomain() + "/AppSettings.ashx?type=19", "", true);
        }
    }

    /**
     * 合并短时间内的多次网络变化，只处理最后一次
     */
    private void dispatchDebounced(Intent intent, IntentCallback callback) {
        try {
            // Stored before the pending check, so later broadcasts in a burst still replace the
            // intent that will be delivered.
            pendingIntent = intent;
            // A dispatch is already queued; it will pick up the intent just stored.
            if (pendingDispatch) return;
            final Handler handler = uiHandler;
            // Without a handler there is nothing to coalesce with, so the callback runs
            // immediately.
            if (handler == null) {
                callback.accept(intent);
                return;
            }
            pendingDispatch = true;
            // With zero delay, only broadcasts that arrive before this runnable reaches the front
            // of the queue are merged.
            handler.postDelayed(() -> dispatchPendingIntent(callback), 0L);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the newest pending intent is delivered directly, so the change is not
            // lost.
            callback.accept(pendingIntent);
        }
    }

    /**
     * 推送新闻的点击回执
     */
    private void handlePushNews(String url) {
        if (url.contains("&hwzpushnewsid=")) {
            // The offset 15 is the length of the marker "&hwzpushnewsid=", so everything after it
            // is the id; for example "...&hwzpushnewsid=42" gives "42". Any later parameters would
            // stay attached to it.
            String pushId = url.substring(url.indexOf("&hwzpushnewsid=") + 15);
            String reportUrl = AppPreferences.getInstance().getValidDomain() + "/AppSettings.ashx?type=7&PushQueueID=" + pushId;
            try {
                HttpClient2.fetch(activity, reportUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startDownload(DownloadEntity entity) {
        try {
            if (this.activity == null) {
                Toast.makeText(this.activity, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                return;
            }
            // Closes the share popup before the task starts.
            tabController.dismissSharePopup();
            final Boolean isWifi = BrowserUtils.getNetworkConnected(this.activity);
            // connectType is 0 on Wi-Fi and 1 on another known network. An unknown state keeps the
            // entity's value.
            if (isWifi != null) {
                entity.connectType = isWifi.booleanValue() ? 0 : 1;
            }
            // The task is added before checking whether the service runs. That needs
            // downloadBinder to be set; if it is not, the catch shows the failure toast.
            downloadBinder.getManager().addTask(entity, this.activity);
            //如果没有开启服务，先开启服务
            if (!ServiceUtils.isServiceRunning(this.activity.getApplicationContext(), DownloadService.class.getName())) {
                // A service that is not running is both bound and started; on API 26 and above it
                // is started as a foreground service.
                final Intent service = new Intent(this.activity.getApplicationContext(), DownloadService.class);
                this.activity.bindService(service, downloadConnection, Context.BIND_AUTO_CREATE);
                // Build.VERSION.SDK_INT 26 is the release that requires startForegroundService for
                // background starts.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.activity.startForegroundService(service);
                } else {
                    this.activity.startService(service);
                }
            }
            // Entities with downloadType 2 do not raise the download notice or the badge.
            if (entity.downloadType != 2) {
                ConfigPrefs.setShowDownloadNotice(this.activity, true);
                tabController.updateBadge(1);
            }
        } catch (Exception e) {
            if (this.activity != null) {
                Toast.makeText(this.activity, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 请求省市区信息
     */
    private void requestCityInfo() {
        final AppPreferences prefs = AppPreferences.getInstance();
        final String url = prefs.getValidDomain() + "/AppSettings.ashx?type=1919";
        HttpClient2.get(activity, url, s -> onCityInfoLoaded(s));
    }

    private void resumeDownloads() {
        // Without the download DAO there is nothing to resume, and the quiet-period timestamp is
        // left at its previous value.
        if (downloadDao == null) {
            return;
        }
        // NetworkChangeReceiver ignores broadcasts until this is set and for 3 seconds after it.
        DeviceInfo.downloadsResumedAt = System.currentTimeMillis();
        //检查当前网络是否是wifi
        final Boolean isWifi = BrowserUtils.getNetworkConnected(this.activity);
        // Downloads are resumed only when they were not paused by the user and the network is
        // known to be Wi-Fi.
        for (final DownloadEntity downloadEntity : downloadDao.getUnfinishedDownloads(3)) {
            //未暂停的任务在wifi下继续下载
            if (downloadEntity.ifPause == 0 && isWifi != null && isWifi) {
                startDownloadTask(downloadEntity, isWifi, 0);
            }
        }
        // A video task that is not paused resumes on Wi-Fi. On a known non-Wi-Fi network it is set
        // to waiting and saved. An unknown network state leaves it untouched.
        for (final VideoTaskItem item : downloadDao.getUnfinishedVideoTasks()) {
            if (item.getIfPause() == 0) {
                if (isWifi != null && isWifi) {
                    resumeVideoTask(item, isWifi);
                    continue;
                }
                //非wifi连接，将任务改为等待状态
                if (isWifi != null) {
                    // Saving the waiting state lets the download screens show it; the task
                    // restarts when NetworkChangeReceiver sees Wi-Fi.
                    item.setTaskState(7);
                    downloadDao.updateVideoTaskProgress(item);
                }
            }
        }
    }

    private void requestCityLocation() {
        // Second step of the location chain. Both an empty answer and an error go on to
        // requestCityInfo.
        HttpClient2.getWithCallbacks(activity, System.getProperty("appserver", "https://pv.sohu.com") + "/cityjson",
                response -> onCityJsonLoaded(response),
                error -> onCityJsonFailed(error));
    }

    /**
     * 解析查询到的省市区信息
     */
    private void onCityInfoLoaded(String data) {
        // Last step of the chain, so an empty answer just leaves the stored city unchanged.
        if (!TextUtils.isEmpty(data)) {
            ConfigPrefs.setCurrentCity(activity, data);
        }
    }

    private void registerReceivers(Activity activity) {
        try {
            // The two package-name actions are built from the running package name, so they follow
            // the installed application ID.
            IntentFilter actionFilter = new IntentFilter();

            actionFilter.addAction("com.dalneRen.down_app");
            actionFilter.addAction("com.popapk.update");
            actionFilter.addCategory(Intent.CATEGORY_DEFAULT);
            actionFilter.addAction("collection_ua");
            actionFilter.addAction("download_file_redownload_fast");
            actionFilter.addAction("com.tormetra.label.refresh.browserua");
            actionFilter.addAction(activity.getPackageName() + ".quitFull");
            actionFilter.addAction(activity.getPackageName() + ".HideTitlBar");
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to
            // actionReceiver.
            activity.registerReceiver(actionReceiver, actionFilter,
                    Context.RECEIVER_NOT_EXPORTED);

            //wifi连接状态注册接收器
            final IntentFilter networkFilter = new IntentFilter();
            // All three network actions reach NetworkChangeReceiver, but only CONNECTIVITY_ACTION
            // gets past its onReceive.
            networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            networkFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            activity.registerReceiver(networkReceiver = new NetworkChangeReceiver(), networkFilter);

            //注册 SD卡状态
            final IntentFilter mediaFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
            // Mount and scanner events count as the card being present; removal, unmount and bad
            // removal count as it being gone.
            mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            mediaFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            // The media actions carry a file: data URI, so the filter must declare that scheme or
            // none of them would match.
            mediaFilter.addDataScheme("file");
            activity.registerReceiver(mediaReceiver = new MediaStateReceiver(), mediaFilter);
        } catch (Exception e) {
        }
    }

    private void onIpQueryFailed(String errorMessage) {
        requestCityLocation();
    }

    /**
     * Runs on a worker thread started by attachContext, with the same three attempts and
     * https-then-http order as downloadSoFile. There is no checksum: any download that unzips
     * successfully counts as success.
     */
    private void downloadAdblockRules(String filepath, Context context) {
        if (activity == null) return;
        boolean success = false;
        int maxRetry = 3;
        int retryCount = 0;
        while (!success && retryCount < maxRetry) {
            //第一次用https，之后用http重试
            final String scheme = retryCount == 0 ? "https://" : "http://";
            final String requestPath = "";
            final String fileName = "abprules.zip";
            final String url = System.getProperty("appserver", scheme + "abp.vendor.example") + "/" + requestPath + fileName;

            // The zip goes into the same directory as the extracted rules and is deleted after
            // unzipping.
            final File file1 = new File(filepath + "/" + "abprules.zip");
            if (file1.exists()) file1.delete();
            try {
                final URL url1 = new URL(url);
                final URLConnection conn = url1.openConnection();
                int len;

                final byte[] buff = new byte[1024];

                try (final InputStream is = conn.getInputStream();
                     final OutputStream op = new FileOutputStream(filepath + "/" + "abprules.zip")) {
                    while ((len = is.read(buff)) != -1) {
                        op.write(buff, 0, len);
                    }
                }
                // Extracting into the rule directory overwrites the previous rule files in place.
                FileUtils.unzip(file1, filepath + "/", null);

                FileUtils.deleteFile(file1);
                // Records the time that attachContext adds four hours to before it downloads
                // again.
                com.tormetra.publiccode.util.AppPreferences.setAdBlockTime(context);
                success = true;
                // 5005 comes 300 ms after success and 5004 after 1300 ms, the same spacing as in
                // the library download.
                uiHandler.sendEmptyMessageDelayed(5005, 300L);
                uiHandler.sendEmptyMessageDelayed(5004, 1300L);

            } catch (final Exception e) {
                e.printStackTrace();
                // A failed attempt sleeps 3 seconds before the next. After the third, the error
                // message is reported to the server instead.
                retryCount++;
                if (retryCount >= maxRetry) {
                    // 上报服务端 规则文件下载错误
                    try {
                        HttpClient2.fetch(context,
                                SearchTracker.buildSearchUrl(context, "inifiledownloaderror")
                                        + "&errormessage="
                                        + URLEncoder.encode(e.getMessage(), "utf-8"));
                    } catch (final Exception e1) {
                        e1.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(3000L);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    private void onWeatherResponse(final String cityName, final boolean isLocated, final String data) {
        try {
            // appendCurrentArea adds the display name into the JSON, which parseWeather later
            // reads as currentArea.
            final String processed = BrowserUtils.appendCurrentArea(data, cityName);
            // Only a response containing the exact success status is parsed and cached; anything
            // else leaves the old cache and its expiry.
            if (processed.contains("\"status\":\"success\"")) {
                parseWeather(processed);
                final long currentTime = System.currentTimeMillis();
                ConfigPrefs.putString2(activity, "weather_json", processed);
                // 缓存10分钟
                ConfigPrefs.setWeatherTime(activity, currentTime + 600000L);
            }
            // For a server-located request the processed response is stored as the current city,
            // whether or not it reported success.
            if (isLocated) ConfigPrefs.setCurrentCity(activity, processed);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析 JSON 格式的城市地址信息
     */
    private void onCityJsonLoaded(String data) {
        // Success branch of the cityjson lookup. An empty body counts as a failure and moves on to
        // requestCityInfo.
        if (TextUtils.isEmpty(data)) {
            // 数据为空，则用另外一个接口获取
            requestCityInfo();
        } else {
            ConfigPrefs.setCurrentCity(activity, data);
        }
    }

    /**
     * Same DAO recovery and field mapping as loadNavItems. Defaults parsed as type 4 are not
     * saved, so they are parsed again on each call while the table is empty, and no add-site entry
     * is appended.
     */
    private void loadSecondaryNavItems() {
        this.secondaryNavItems = new ArrayList<>();
        if (this.siteDao == null) {
            final SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            if (database != null) {
                this.siteDao = new BrowserDao(database, BrowserApplication.getInstance());
            }
        }

        if (this.siteDao == null) {
            return;
        }
        ArrayList<TaskEntity> taskEntities = this.siteDao.getBottomLabels();
        // Clearing the version setting mirrors loadNavItems, so this table is marked as holding no
        // server-supplied version.
        if (taskEntities.size() == 0) {
            //本地没有数据时使用默认站点
            ConfigPrefs.putString2(activity, "position4version", "");
            taskEntities.addAll(parseSiteList(siteJsonUnicode, 4));
        }
        StringBuilder siteIds = new StringBuilder();
        for (int i = 0; i < taskEntities.size(); i++) {
            PageRecord label = new PageRecord();
            label.setTag(taskEntities.get(i).getIconUrl());
            if (taskEntities.get(i).getFolder() != null)
                label.setUrl(taskEntities.get(i).getFolder());
            if (taskEntities.get(i).getSummary() != null)
                label.setTitle(taskEntities.get(i).getSummary());
            if (taskEntities.get(i).getProgress() != 0) {
                label.setAuthor(String.valueOf(taskEntities.get(i).getProgress()));
                siteIds.append(taskEntities.get(i).getProgress() + ",");
            }
            label.setFolder(taskEntities.get(i).getTitle());
            label.setSummary(taskEntities.get(i).getTag());
            this.secondaryNavItems.add(label);
        }
    }

    //开始下载
    private void startDownloadTask(final DownloadEntity download, final Boolean isWifi, final int mode) {
        // One of three actions: if the service is not running, add the task and start the service;
        // if the manager is running and already has the task, resume it; otherwise add it. The
        // mode then picks the refresh broadcast.
        try {
            if (this.activity == null) {
                Toast.makeText(this.activity, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                return;
            }
            //如果没有开启服务，先开启一个服务
            if (!ServiceUtils.isServiceRunning(activity, DownloadService.class.getName())) {
                // The task is added before the service is started, so the manager keeps it even
                // though the service was not running.
                downloadBinder.getManager().addTask(download, this.activity);
                final Intent service = new Intent(this.activity.getApplicationContext(), DownloadService.class);
                //启动前台服务
                if (Build.VERSION.SDK_INT >= 26) {
                    this.activity.startForegroundService(service);
                } else {
                    this.activity.startService(service);
                }
            } else if (downloadBinder.getManager().isRunning() && downloadBinder.getManager().hasTask(download)) {
                // Resuming keeps the manager's existing task rather than adding a second copy of
                // the same entity.
                downloadBinder.getManager().resumeTask(download, this.activity);
            } else {
                downloadBinder.getManager().addTask(download, this.activity);
            }
            // Mode 0 broadcasts type 1 (resumed); mode 1 saves the entity again and broadcasts
            // type 3; any other mode sends no broadcast.
            if (mode == 0) {
                this.sendRefreshBroadcast(download, 1);
            } else if (mode == 1) {
                //重新存入下载数据
                downloadDao.saveDownload(download);
                this.sendRefreshBroadcast(download, 3);
            }
            if (download.downloadType != 2) {
                tabController.updateBadge(1);
            }
            // Runs after the task is queued, so a failure in queueing skips this write and the
            // catch shows the toast.
            downloadDao.updateDownloadPause(download.ifPause, download.Url, isWifi);

        } catch (final Exception e) {
            e.printStackTrace();
            if (this.activity != null) {
                Toast.makeText(this.activity, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 选择默认搜索引擎的对话框
     */
    private void showSearchEngineDialog() {
        // Shown before its window is sized, as in the other bottom dialogs. The window is the full
        // display width, 141 dp high, and anchored to the bottom.
        searchEngineDialog = new BaseDialog(this.activity, R.style.MyDialogStyle);
        searchEngineDialog.setCancelable(true);
        searchEngineDialog.show();
        final Window window = searchEngineDialog.getWindow();
        final Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        double width = defaultDisplay.getWidth();
        attributes.width = (int) (width * 1D);
        attributes.height = BrowserUtils.dpToPxRounded(141);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.dialog_search_engine);
        window.setWindowAnimations(R.style.mystyle);
        final ImageView baiduCheck = window.findViewById(R.id.setbaidu_search);
        final ImageView sogouCheck = window.findViewById(R.id.setsougou_search);
        final RelativeLayout nightLayer = window.findViewById(R.id.search_popwindow_converview);
        if (PreferenceManager.getDefaultSharedPreferences(this.activity).getString("browser_model", "day").equals("night")) {
            nightLayer.setVisibility(View.VISIBLE);
        } else {
            nightLayer.setVisibility(View.GONE);
        }
        // The check mark follows the current default search URL: if it contains the first engine's
        // domain, that engine is marked; any other URL marks the second.
        if (AppPreferences.getInstance().getDefaultSearchUrl(this.activity).contains("baidu.com")) {
            baiduCheck.setVisibility(View.VISIBLE);
            sogouCheck.setVisibility(View.GONE);
        } else {
            baiduCheck.setVisibility(View.GONE);
            sogouCheck.setVisibility(View.VISIBLE);
        }
        // Looked up once here and used by both click listeners to find the current tab's home
        // fragment.
        final FragmentManager fragmentManager = ((FragmentActivity) this.activity).getSupportFragmentManager();
        ((RelativeLayout) window.findViewById(R.id.baidu_searchengine)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baiduCheck.setVisibility(View.VISIBLE);
                sogouCheck.setVisibility(View.GONE);
                AppPreferences.getInstance()
                        .setDefaultSearchUrl(Controller.this.activity, AppPreferences.getInstance().getBaiduSearchUrl(Controller.this.activity));
                AppPreferences.getInstance().setHasChangedSearchEngine(Controller.this.activity, true);
                // The toolbar label, the home fragment and the preferences are all updated before
                // the dialog closes. The fragment is cast without a null check, so the current
                // tab's home fragment must exist.
                Controller.this.tabController.setSearchEngineName("百度");
                ((HomeFragment) fragmentManager.findFragmentByTag("home" + Controller.this.getCurrentTab().hashCode())).setSearchEngine(1);
                Controller.this.searchEngineDialog.cancel();
            }
        });
        ((RelativeLayout) window.findViewById(R.id.sougou_searchengine)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baiduCheck.setVisibility(View.GONE);
                sogouCheck.setVisibility(View.VISIBLE);
                AppPreferences.getInstance()
                        .setDefaultSearchUrl(Controller.this.activity, AppPreferences.getInstance().getSogouSearchUrl(Controller.this.activity));
                AppPreferences.getInstance().setHasChangedSearchEngine(Controller.this.activity, true);
                Controller.this.tabController.setSearchEngineName("搜狗");
                ((HomeFragment) fragmentManager.findFragmentByTag("home" + Controller.this.getCurrentTab().hashCode())).setSearchEngine(2);
                Controller.this.searchEngineDialog.cancel();
            }
        });
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each block tests its own request and result codes independently, so one call can match
        // more than one branch only if those codes overlap.
        Tab activeTab = getCurrentTab();

        //拍照选择图片
        if (requestCode == 111 && resultCode != Activity.RESULT_OK) {
            // A cancelled chooser still gets null, because a WebView file chooser that never
            // receives a value will not open again.
            if (activeTab.getUploadMessage() != null) {
                activeTab.getUploadMessage().onReceiveValue(null);
            }
            if (activeTab.getFilePathCallback() != null) {
                activeTab.getFilePathCallback().onReceiveValue(null);
            }
        } else if (requestCode == 111) {
            // Both callback styles are read from the tab: the single-Uri form used before
            // Lollipop, and the Uri-array form used from Lollipop on.
            ValueCallback callback = activeTab.getFilePathCallback();
            ValueCallback<Uri> uri = activeTab.getUploadMessage();
            Intent fileSelectIntent = activeTab.getFileChooserIntent();
            String cameraPath = activeTab.getCameraPhotoPath();

            try {
                // Before Lollipop the picked content URI is turned into a file path, and only an
                // existing file is delivered.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (uri == null) return;

                    String realPathFromURI = UriPathUtils.getPath2(activity, intent.getData());

                    if (TextUtils.isEmpty(realPathFromURI) || !new File(realPathFromURI).exists()) {
                        return;
                    }

                    uri.onReceiveValue(Uri.fromFile(new File(realPathFromURI)));
                } else {
                    // From Lollipop on, a recorded camera photo path wins over the returned data
                    // URI; with neither, nothing is delivered.
                    if (callback == null) return;
                    if (TextUtils.isEmpty(cameraPath)) {
                        if (intent != null) {
                            String dataString = intent.getDataString();
                            if (dataString != null) {
                                callback.onReceiveValue(new Uri[]{Uri.parse(dataString)});
                            }
                        }
                    } else {
                        callback.onReceiveValue(new Uri[]{Uri.fromFile(new File(cameraPath))});
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception delivers an empty array, which closes the chooser without a file.
                callback.onReceiveValue(new Uri[]{});
            }
        }

        // 设置字号
        if (requestCode == 88 && resultCode == 89) {
            // Result 89 from the settings screen applies the stored font size to every open tab.
            int f = ConfigPrefs.getFontSize(activity);

            for (int i = 0; i < tabManager.getTabCount(); i++) {
                tabManager.getTabAt(i).setTextZoom(f);
            }
        }

        // 字号和缓存
        if (requestCode == 88 && resultCode == 99999) {
            // Result 99999 applies the font size too, and clears every tab's cache when the cache
            // extra is true.
            int f = ConfigPrefs.getFontSize(activity);

            for (int i = 0; i < tabManager.getTabCount(); i++) {
                tabManager.getTabAt(i).setTextZoom(f);
            }

            // A missing intent or a false extra keeps the caches.
            if (intent != null && intent.getBooleanExtra("cache", false)) {
                for (int i = 0; i < tabManager.getTabCount(); i++) {
                    tabManager.getTabAt(i).clearCache();
                }
            }
        }

        // 扫描二维码之后的回调
        if (requestCode == 0 && resultCode == 90) {
            // A missing intent gives an empty string, which leads to the invalid-code toast.
            final String url = intent != null ? intent.getStringExtra("result") : "";

            if (url != null && !"".equals(url)) {
                // In reader mode the scanned link opens as a chapter in the active tab's reader
                // instead of as a page.
                if (FictionPrefs.readerModeOpen) {
                    final ChapterEntity chapterEntity = new ChapterEntity();
                    chapterEntity.setLink(url);
                    chapterEntity.setTitle("");
                    tabManager.getActiveTab().getReader().reset();
                    tabManager.getActiveTab().getReader().loadChapter(chapterEntity);
                } else {
                    loadUrlInTab2(activeTab, url);
                }
            } else {
                Toast.makeText(activity, "二维码无效", Toast.LENGTH_SHORT).show();
            }

        }

        // 选择地理位置
        if (requestCode == 108 && resultCode == Activity.RESULT_OK && intent.getExtras() != null) {
            // The area becomes the display name when it is present; otherwise the city does.
            String cityName = intent.getStringExtra("city");
            String areaName = intent.getStringExtra("district");
            requestWeather(AppPreferences.getInstance().getValidDomain() + "/AppSettings.ashx?type=19&city=" + cityName + "&area="
                    + areaName, !areaName.isEmpty() ? areaName : cityName, false);
        }

        // Returning from the location settings reloads weather only if the permission is now
        // granted.
        if (requestCode == requestCodeLocation) {
            if (BrowserUtils.hasStoragePermission(activity, PermissionHelper.locationPermissions)) {
                reloadWeatherAfterPermission();
            }
        } else if (requestCode == requestCodeStorage) {
            activeTab.onPermissionSettingsResult();
        }

        //悬浮窗权限设置
        if (requestCode == 6009) {
            // Returning from overlay settings toggles the video float window only when a player
            // exists and drawing overlays is now allowed.
            final MyJzvdStd videoPlayer = tabController.getVideoPlayer();
            if (videoPlayer != null && WebUtils.canDrawOverlays(activity)) {
                videoPlayer.toggleFloatWindow();
            }
        }
    }

    @Override
    public void onCreate() {
        // The feedback check runs only when the stored setting enables it.
        if (ConfigPrefs.isFeedback(activity)) {
            checkFeedback();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // pauseTimers in onPause stops timers for every WebView in the process, so they are
            // resumed here before teardown.
            this.webView = this.tabManager.getActiveTab().webView;
            if (this.webView != null) {
                this.webView.onResume();
                this.webView.resumeTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must match the registrations in the constructor and registerReceivers; unregistering a
        // receiver that was never registered throws.
        this.activity.unbindService(this.downloadConnection);
        this.activity.unregisterReceiver(actionReceiver);
        this.activity.unregisterReceiver(networkReceiver);
        this.activity.unregisterReceiver(mediaReceiver);
        FloatWindowHelper.remove(this.activity);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String
            mimetype, long contentLength) {

        // Every WebView download request goes through the dialog; nothing starts without user
        // confirmation here.
        showDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 阅读模式下（未朗读时）音量键翻页
        if (FictionPrefs.readerModeOpen && !ReadAloudService.isPlaying) {
            // In reader mode, while read-aloud is not playing, volume up turns one way (1) and
            // volume down the other (0), and the key is consumed.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                adjustProgress(1);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                adjustProgress(0);
                return true;
            }
        }
        return this.tabController.handleKey(keyCode, event);
    }

    @Override
    public void onPause() {
        try {
            this.webView = this.tabManager.getActiveTab().webView;
            if (this.webView != null) {
                // WebView.pauseTimers is process-wide; onResume and onDestroy resume it again.
                this.webView.onPause();
                this.webView.pauseTimers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.tabController.onPause();
        FloatWindowHelper.hide(this.activity);
        // Set last, after the fragment controller and float window have been paused.
        this.paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        // Only the three codes declared as fields are forwarded to the tab; other codes are
        // ignored.
        switch (requestCode) {
            case requestCodeLocation:
            case requestCodeStorage:
            case requestCodeSoFile:


                // The tab gets the result first, whatever the code.
                this.getCurrentTab().onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                // Only the library request goes through EasyPermissions, which then calls
                // onPermissionsGranted or onPermissionsDenied on this object.
                if (requestCode == requestCodeSoFile) {
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                            this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        try {
            // The home page's WebView is not resumed, but the global timers are always restarted
            // while a web view exists.
            if ((this.webView = this.tabManager.getActiveTab().webView) != null) {
                if (!this.getCurrentTab().isHomePage()) {
                    this.webView.onResume();
                }
                this.webView.resumeTimers();
                // The user agent is reapplied on each resume, so a change made in settings takes
                // effect when the user returns.
                this.tabManager.getActiveTab().setUserAgent(ConfigPrefs.getUaStatus(activity), true);
            }
            // The label uses the same domain test as the search-engine dialog.
            if (AppPreferences.getInstance().getDefaultSearchUrl(this.activity).contains("baidu.com")) {
                this.tabController.setSearchEngineName("百度");
            } else {
                this.tabController.setSearchEngineName("搜狗");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared before the tab controller resumes.
        this.paused = false;
        if (this.collectionUa) {
            this.collectionUa = false;
        }
        this.tabController.onResume();
        // Orientation status 2 reapplies the night overlay on every resume.
        if (ConfigPrefs.getOriStatus(activity) == 2) {
            this.tabController.applyNightOverlay();
        }
        try {
            // The block runs only when BrowserApplication.foregroundState is 2.
            if (BrowserApplication.foregroundState == 2) {
                // The return event is reported only when action recording is enabled.
                if (AppConfig2.isRecordActionOn(this.activity)) {
                    HttpClient2.fetch(activity, SearchTracker.buildSearchUrl(activity, "return"));
                }
                // The interval setting is in minutes; for example 5 means the app must have stayed
                // paused more than 300000 ms.
                long pauseTime = ConfigPrefs.getPauseTime(this.getActivity());
                // 在后台停留超过设定时间后返回
                if (pauseTime > 0L && System.currentTimeMillis() - pauseTime > AppConfig2.getSplash2Interval(activity) * 60000) {
                    // Resetting the pause time first stops a second resume from firing the same
                    // actions again.
                    ConfigPrefs.resetPauseTime(this.getActivity());
                    ConfigPrefs.setRefreshPauseTime(this.getActivity(), true);
                    requestStoragePermission();
                    if (!this.getCurrentTab().isHomePage()) {
                        this.getCurrentTab().goHome();
                        // Saves the hashCodes of every tab except the current one, the same values
                        // used in home-fragment tags.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < tabManager.getTabCount(); i++) {
                            String item = "" + tabManager.getTabAt(i).hashCode();
                            if (!("" + getCurrentTab().hashCode()).equals(item)) {
                                list.add(item);
                            }
                        }
                        ConfigPrefs.saveStringList(this.getActivity(), list);
                    }
                    // Runs on any long return, whether or not the current tab was already home.
                    BrowserUtils.downloadAndUnzipUpdate(activity);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbarVisible(boolean isShow) {
        this.tabController.setToolbarVisible(isShow);
    }

    @Override
    public void attachReaderPage() {
        try {
            // The reader page is added only once, as the web view's first child. getPageView
            // depends on that position.
            final WebView webView = this.tabManager.getActiveTab().getWebView();
            // A web view that already has a child keeps it, and no new PageView is created.
            if (webView.getChildCount() == 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.pageView = new PageView(this.getContext());
                // Scrolling to the top lines the overlay up with the web view's origin.
                webView.scrollTo(0, 0);
                webView.addView(this.pageView, params);
                // Hides the bars once the reader covers the page.
                dismissDialogs();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUi() {
        tabController.getWebFragment().refreshTheme();
    }

    @Override
    public void onTabCreated(Tab tab) {
        this.tabController.onTabLoaded(tab);
    }

    @Override
    public List<PageRecord> reloadNavItems() {
        // Always rebuilds from the database, unlike getNavItems, which reuses the cached list.
        loadNavItems();
        return this.navItems;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // A null tab, as createTabInternal returns at the limit, is ignored.
        if (tab != null) {
            this.tabController.onTabChanged(tab);
            this.tabManager.activateTab(tab);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a denied location request records its state; other denials change nothing.
        if (requestCode == requestCodeLocation) {
            ConfigPrefs.setLocationPermissionState(BrowserApplication.appContext, true);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        this.tabController.playPageVideo(savedInstanceState);
    }

    @Override
    public void closeReader(boolean hideToolbar) {
        if (FictionPrefs.readerModeOpen) {
            this.tabController.hideErrorViews();
            this.tabController.getWebFragment().closeNovel(hideToolbar, false);
        }
    }

    @Override
    public void hideToolbar() {
        this.tabController.exitCustomView();
    }

    @Override
    public void showBottomBarAndHideExitButton() {
        this.tabController.showBottomBarAndHideExitButton();
    }

    @Override
    public void onPageLoaded(Tab tab, String url, int progress) {
        this.tabController.hideErrorViewsOnProgress(progress);
    }

    @Override
    public void onStart() {
        try {
            // Both DAOs are rebuilt on every start, so one closed or replaced while stopped is
            // picked up again.
            SQLiteDatabase writableDatabase = DatabaseHelper.getInstance(activity).getDatabase();
            // Built even if the database reference is null; any failure is caught below, and the
            // remaining refresh steps are skipped.
            this.downloadDao = new DownloadDatabase(writableDatabase, BrowserApplication.getInstance());
            SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            if (database != null) {
                this.siteDao = new BrowserDao(database, BrowserApplication.getInstance());
            }
            this.tabManager.getActiveTab().refreshDatabase();
            FileTypeUtil.setDatabase(this.downloadDao);
            // Needs the service connection; before onServiceConnected this throws and the
            // remaining steps are skipped.
            downloadBinder.getManager().initDbHelper();
            this.tabController.openDownloadStore();
            this.tabController.refreshSearchList();
            // Sticky, so a subscriber registered after this post still receives the label refresh.
            EventBus.getDefault().postSticky("refreshLable");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<PageRecord> reloadSecondaryNavItems() {
        loadSecondaryNavItems();
        return this.secondaryNavItems;
    }

    @Override
    public PageView getPageView() {
        try {
            // Returns the web view's first child as the reader page. With no child, or on any
            // exception, the field is returned, which may be null.
            final WebView webView = this.tabManager.getActiveTab().getWebView();
            if (webView.getChildCount() == 0) {
                return this.pageView;
            }
            // Assumes the first child is the PageView that attachReaderPage adds.
            return (PageView) webView.getChildAt(0);
        } catch (Exception e) {
            return pageView;
        }
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        this.tabController.showCustomView(view, callback);
    }

    @Override
    public FictionBean getFiction() {
        return this.tabManager.getActiveTab().getFiction();
    }

    @Override
    public void hideCustomView() {
        this.tabController.showPage(4);
    }

    @Override
    public void showProgress() {
        this.tabController.showAddressInput();
    }

    @Override
    public WebFragment getWebFragment() {
        return this.tabController.getWebFragment();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Zeroing the expiry and clearing the chosen city sends loadWeather to its server-located
        // branch.
        ConfigPrefs.setWeatherTime(activity, 0L);
        ConfigPrefs.setCurrentChoiceCity(activity, "");
        reloadWeatherAfterPermission();
    }

    @Override
    public void clearTabs() {
        this.tabController.getWebFragment().stopAndExit();
        this.tabController.updateToolbar();
    }

    public void reloadWeatherAfterPermission() {
        loadWeather();
    }

    @Override
    public List<PageRecord> getSecondaryNavItems() {
        // Lazy: the secondary list is built on first request and then reused until
        // reloadSecondaryNavItems.
        if (this.secondaryNavItems == null) {
            loadSecondaryNavItems();
        }
        return this.secondaryNavItems;
    }

    @Override
    public void clearLocalHistory() {
        pauseTabs();
    }

    @Override
    public void pauseTabs() {
        // Deletes the records of type 1, the type saveHistory writes, which is why
        // clearLocalHistory calls this.
        BrowserDao dao = this.siteDao;
        if (dao != null) {
            dao.deleteRecordsByType(1);
        }
    }

    @Override
    public void markHomeRefreshNeeded() {
        // Walks every tab, not just the current one, because each has its own home fragment tagged
        // by its hashCode.
        FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        for (int i = 0; i < getTabManager().getTabCount(); i++) {
            HomeFragment fragment = (HomeFragment) supportFragmentManager.findFragmentByTag("home"
                    + getTabManager().getTabAt(i).hashCode());
            if (fragment != null) {
                fragment.markRefreshNeeded();
            }
        }
    }

    @Override
    public void initTabs(Intent intent) {
        restoreTabs(intent);
    }

    /**
     * 下载或安装 APK 链接
     */
    @Override
    public void openLink(final String url) {
        // Set for the whole call and cleared on both exit paths.
        if (hasPendingLink) return;
        hasPendingLink = true;

        // The file name is the last path segment with any query removed; for example
        // ".../app.apk?v=2" gives app.apk.
        String urlName = url.substring(url.lastIndexOf("/") + 1);

        if (urlName.contains("?")) {
            urlName = urlName.substring(0, urlName.indexOf("?"));
        }

        // 检测下载的文件是否存在
        final File apkFile = new File(DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator
                + DeviceInfo.packageNameKey + File.separator
                + urlName);
        //文件存在且是可解析的安装包时直接安装
        if (apkFile.exists() && activity.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES) != null) {
            // An existing file that parses as an APK opens the install dialog instead of
            // downloading again.
            showApkInstallDialog(apkFile);
            hasPendingLink = false;
            return;
        }
        // Other links start downloading at once, with no size dialog and no Wi-Fi check.
        Toast.makeText(activity, "下载中...", Toast.LENGTH_SHORT).show();
        final DownloadEntity downloadEntity = new DownloadEntity(Uri.parse(url).toString());
        downloadEntity.downloadType = 0;
        downloadEntity.FileName = urlName;
        startDownload(downloadEntity);
        hasPendingLink = false;
    }

    @Override
    public void goBack() {
        // Opens the add-bookmark view only while the download dialog is not showing.
        if (!isDialogShowing()) {
            this.tabController.openAddBookmark();
        }
    }

    protected void loadUrlWithHeaders(Tab tab, String url, Map<String, String> headers) {
        // A given tab is loaded and reported to tabController. A null tab loads in the current tab
        // without that notification.
        if (tab != null) {
            tab.loadUrl(url, headers);
            this.tabController.onTabUpdated(tab);
        } else {
            getCurrentTab().loadUrl(url, headers);
        }
    }

    @Override
    public void onTabUpdated(Tab tab) {
        this.tabController.onTabUpdated(tab);
    }

    @Override
    public void onPageFinished(Tab tab, boolean finished) {
        // History is saved on every finish callback; saveHistory itself skips pages that are still
        // loading.
        this.tabController.updateTab(tab, finished);
        saveHistory();
    }

    @Override
    public void showSearch() {
        this.tabController.hidePageProgress();
    }

    @Override
    public void dismissDialogs() {
        this.tabController.hideAllBars();
    }

    @Override
    public void exitReaderFullscreen() {
        if (FictionPrefs.readerModeOpen) {
            closeReader(false);
        }
    }

    @Override
    public boolean isDialogShowing() {
        // Only the download dialog counts; the apk and search-engine dialogs are not checked.
        Dialog dialog = downloadDialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * 下载并安装广告过滤所需的动态库
     */
    @Override
    public void init(final Context context) {
        // Before Lollipop no library is fetched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        final File libsDir = context.getDir("libs", Context.MODE_PRIVATE);
        // An installed library means no download; it is fetched only while missing.
        if (new File(libsDir.getAbsolutePath() + "/libadblockplus-jni.so").exists()) {
            return;
        }

        final String abiName = Build.CPU_ABI;
        // The expected checksum depends only on whether the ABI name contains arm64-v8a; every
        // other ABI shares the second value.
        final String md5 = abiName.contains("arm64-v8a") ? "985826d8cc51c9d6a03d3afb6435d8db" : "f9d5d0e633c23bc7646ecf7fb6d8c6ea";

        final File file = context.getDir("libs", Context.MODE_PRIVATE);

        // The MD5 of the ABI name names both the zip file and the folder it unpacks into.
        final String convertedName = DigestUtils.md5(abiName);

        // staged in app-private storage, where no other app can replace the library before it is installed
        final String filepath = context.getFilesDir() + "/" + AppConfig.folderName + "/packagename/";
        // Created up front so the unzip step has a target folder.
        final String newFilePath = filepath + convertedName;
        File mfile = new File(newFilePath);
        if (!mfile.exists()) mfile.mkdirs();

        // The download blocks and sleeps, so it runs on a new thread; the results reach the UI
        // through uiHandler.
        new Thread(() -> downloadSoFile(convertedName, filepath, md5, newFilePath, file, context)).start();
    }

    @Override
    public void showFloatWindow() {
        // Does nothing while the float window is already showing.
        if (!FloatWindowHelper.isShowing()) {
            this.tabController.setToolbarVisible(false);
            FloatWindowHelper.show(activity);
            this.tabController.hideExitFullscreenButton();
        }
    }

    @Override
    public void refreshPage() {
        this.tabManager.getActiveTab().refreshPage();
    }

    @Override
    public void onConfigChanged(Configuration configuration) {
        // Each tab's home fragment is told about the configuration change, found by its hashCode
        // tag.
        this.tabController.onConfigurationChanged(configuration);
        FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        for (int i = 0; i < getTabManager().getTabCount(); i++) {
            HomeFragment fragment = (HomeFragment) supportFragmentManager.findFragmentByTag("home"
                    + getTabManager().getTabAt(i).hashCode());
            if (fragment != null) {
                fragment.onConfigurationUpdated();
            }
        }
        // The night overlay is not reapplied while the address input is open.
        if (BrowserApplication.addressInputShown) {
            return;
        }
        this.tabController.applyNightOverlay();
    }

    @Override
    public void showChapterList() {
        getCurrentTab().getReader().showCatalog();
    }

    /**
     * 保存所有标签页的地址，用 ^ 分隔
     */
    @Override
    public void saveTabs() {
        // Builds a caret-prefixed list such as "^A^B". A tab with an empty URL is saved as the
        // home asset page, which restoreTabs later skips for the active tab.
        String urls = "";
        for (int i = 0; i < getTabManager().getTabCount(); i++) {
            boolean novelMode = getTabManager().getTabAt(i).isNovelMode();
            String url = "file:///android_asset/home/custompage.html";
            // Novel-mode tabs store their novel URL instead of the web page URL.
            if (novelMode) {
                StringBuilder builder = new StringBuilder().append(urls).append("^");
                if (!getTabManager().getTabAt(i).getNovelUrl().equals("")) {
                    url = getTabManager().getTabAt(i).getNovelUrl();
                }
                urls = builder.append(url).toString();
            } else {
                StringBuilder builder = new StringBuilder().append(urls).append("^");
                if (!getTabManager().getTabAt(i).getUrl().equals("")) {
                    url = getTabManager().getTabAt(i).getUrl();
                }
                urls = builder.append(url).toString();
            }
        }
        // Marks the list as restorable; restoreTabs clears the mark after using it.
        ConfigPrefs.setWebUrls(activity, urls);
        ConfigPrefs.setCanRestore(activity, true);
    }

    public Tab openNewTab() {
        // The default opens a normal tab, selects it and shows the limit toast if needed.
        return openNewTab(false, true, false);
    }

    @Override
    public void onProgressChanged(Tab tab, int progress) {
        this.tabController.updateTab(tab, false);
    }

    @Override
    public void runScript(String script) {
        Tab tab = getCurrentTab();
        if (tab != null) {
            tab.runScript(script);
        }
    }

    @Override
    public BrowserFragmentView getFragmentView() {
        return tabController;
    }

    @Override
    public TabManager getTabController() {
        return tabManager;
    }

    @Override
    public void onReceivedIcon(Tab tab, WebView view, Bitmap bitmap) {
        // The icon is stored under the host of the view's current URL, so pages on one host share
        // an icon.
        String host = BrowserUtils.getHost(view.getUrl());
        com.cy.browser.utils.FileUtils.saveIcon(activity, host, bitmap);
    }

    @Override
    public void applyNightOverlay() {
        BrowserFragmentView controller = this.tabController;
        if (controller != null) {
            controller.applyNightOverlay();
        }
    }

    @Override
    public void showBottomBar() {
        this.tabController.showBottomBarAndHideExitButton();
    }

    @Override
    public Tab openNewTab(boolean incognito, boolean setActive, boolean silent) {
        return createTabInternal(incognito, setActive, silent);
    }

    @Override
    public void loadUrlInTab(Tab tab, String url) {
        loadUrlWithHeaders(tab, url, null);
    }

    @Override
    public void clearCookies() {
        // Uses the legacy CookieSyncManager API: session cookies, then all cookies, are removed,
        // then the store is synced.
        CookieSyncManager.createInstance(activity);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        instance.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void openSearchEngineDialog() {
        showSearchEngineDialog();
    }

    @Override
    public void refreshActiveTab() {
        this.tabController.onTabLoaded(this.tabManager.getActiveTab());
    }

    @Override
    public void refreshHomePage() {
        this.tabController.showHomePage();
    }

    @Override
    public BrowserWebView getWebView() {
        return this.tabManager.getActiveTab().getWebView();
    }

    @Override
    public void clearBrowserCacheFiles() {
        // Same per-tab cache clear as the settings result with the cache extra.
        for (int i = 0; i < tabManager.getTabCount(); i++) {
            tabManager.getTabAt(i).clearCache();
        }
    }

    public void setTabController(BrowserFragmentView controller) {
        // Must be called before any method that delegates to the fragment controller.
        this.tabController = controller;
    }

    @Override
    public void exitFullscreen() {
        // Also removes the float window and shows the toolbar.
        this.tabController.exitFullscreen();
        this.tabController.setToolbarVisible(true);
        FloatWindowHelper.remove(activity);
        this.tabController.hidePageProgress();
    }

    @Override
    public void showDownloadBadge() {
        this.tabController.updateBadge(1);
    }

    @Override
    public void onEditorReady(EditText text) {
        this.tabController.showKeyboard(text);
    }

    @Override
    public void release() {
        // Removing all handler messages drops pending filter reloads and UI updates before the
        // activity finishes.
        uiHandler.removeCallbacksAndMessages(null);
        // Test number 1 makes the next restoreTabs open a fresh tab instead of restoring.
        ConfigPrefs.setTestNum(activity, 1);
        FloatWindowHelper.remove(activity);
        // Each open tab is reported as closed to the fragment controller.
        for (int i = 0; i < getTabManager().getTabCount(); i++) {
            this.tabController.onTabClosed(getTabManager().getTabAt(i));
        }
        // Finishing the activity comes last, after all cleanup.
        activity.finish();
    }

    @Override
    public void onTextChanged(String text) {
        // Search requests come from the find bar that saveState opens with this object as its
        // callback.
        getCurrentTab().findInPage(text);
    }

    @Override
    public void hideMenuDrawer() {
        this.tabController.hideExitFullscreenButton();
    }

    @Override
    public WebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    @Override
    public void dismissDownloadDialog() {
        this.tabController.dismissSharePopup();
    }

    @Override
    public void onReload() {
        // Stopping first cancels any load in progress before the reload starts.
        this.tabManager.getActiveTab().stopLoading();
        this.tabManager.getActiveTab().reload();
    }

    @Override
    public void onFindAction(int type) {
        this.tabController.showPage(type);
    }

    @Override
    public void onWebViewCreated(WebView view) {
        this.tabController.attachWebView(view);
    }

    @Override
    public TabManager getTabManager() {
        return tabManager;
    }

    @Override
    public void onTitleChanged(Tab tab, String title) {
        this.tabController.onTitleChanged(tab);
    }

    public void dismissMenu() {
        this.tabController.dismissSharePopup();
    }

    @Override
    public void removePageViews() {
        try {
            WebView view = this.tabManager.getActiveTab().getWebView();
            if (view != null) {
                view.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WeatherInfo getWeatherInfo() {
        return weatherInfo;
    }

    /**
     * 下载广告过滤规则，距上次更新超过4小时才重新下载
     */
    @Override
    public void attachContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        final String absolutePath = context.getDir("adblock", Context.MODE_PRIVATE).getAbsolutePath();
        if (new File(absolutePath + "/patterns.ini").exists()) {
            long currentTimeMillis = System.currentTimeMillis();
            long adblockFileTime = com.tormetra.publiccode.util.AppPreferences.getAdBlockTime(context) + 14400000L;
            if (currentTimeMillis < adblockFileTime) {
                return;
            }
        }
        new Thread(() -> downloadAdblockRules(absolutePath, context)).start();
    }

    @Override
    public List<PageRecord> getNavItems() {
        if (this.navItems == null) {
            loadNavItems();
        }
        return this.navItems;
    }

    @Override
    public void animateToolbarIn() {
        this.tabController.animateToolbarIn();
    }

    public void adjustProgress(int direction) {
        this.tabController.getWebFragment().turnPage(direction);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // Intents are handled in a fixed order, and the first match returns: default-browser
        // request, url extra, scan result, data URI, then the language or download flags.
        if (intent != null && intent.getStringExtra("defaulturl") != null) {
            Intent it = new Intent(BrowserApplication.appContext, SetDefaultActivity.class);
            it.putExtra("from", "1");
            WebUtils.startActivitySafely(activity, it);
            return;
        }
        // Type 1 also hides navigation before loading; the push click is reported in either case.
        if (intent != null && intent.getStringExtra("url") != null) {
            String url = intent.getStringExtra("url");
            this.handlePushNews(url);
            if (intent.getIntExtra("type", 0) == 1) {
                this.tabController.hideNavigation();
            }
            loadUrlInTab2(this.getCurrentTab(), url);
            return;
        }
        // A scan result is searched with the default engine, URI-encoded and appended to the
        // search URL.
        String result = intent.getStringExtra("zxing_result");
        if (result != null && !"".equals(result)) {
            String url = AppPreferences.getInstance().getDefaultSearchUrl(activity) + Uri.encode(result);
            loadUrlInTab2(this.getCurrentTab(), url);
            return;
        }
        // A data URI loads directly in the current tab.
        if (intent.getData() != null) {
            String url = intent.getDataString();
            loadUrlInTab2(this.getCurrentTab(), url);
            return;
        }
        Intent it = new Intent();
        // A language change releases this controller, then relaunches BrowserActivity.
        if (intent.getBooleanExtra("changeLanguage", false)) {
            release();
            it.setClass(BrowserApplication.getInstance(), BrowserActivity.class);
            WebUtils.startActivitySafely(activity, it);
        } else if (intent.getBooleanExtra("godownload", false)) {
            Intent it1 = new Intent();
            it1.setClass(activity, DownloadManagerActivity.class);
            WebUtils.startActivitySafely(activity, it1);
        }
    }

    /**
     * 页内查找：打开查找栏
     */
    @Override
    public void saveState() {
        // Passes this object as the find-bar callback, so typed text comes back through
        // onTextChanged.
        this.tabController.showFindBar(this);
    }

    @Override
    public void loadUrl(String url) {
        loadUrlInTab(getCurrentTab(), url);
    }

    @Override
    public void onTabChanged(VideoTaskEvent event) {
        this.tabController.onTabChanged(event);
    }

    @Override
    public Tab getCurrentTab() {
        return this.tabManager.getActiveTab();
    }

    public void saveHistory() {
        // Only finished pages with a title and a non-statistic URL are saved.
        final WebPageInfo pageInfo = getCurrentTab().getPageInfo();
        try {
            // Skipping pages that are still loading avoids saving a half-loaded title.
            if (!pageInfo.loading) {
                String title = pageInfo.title;
                // An empty title means no history entry.
                if (title != null && !title.equals("") && DeviceInfo.isNotStatisticUrl(pageInfo.url)) {
                    final UrlEntity url = new UrlEntity();
                    url.setUrl(pageInfo.url);
                    url.setTitle(pageInfo.title);
                    url.setTimestamp(System.currentTimeMillis());
                    url.setType(1);
                    // URLs that end with the host get weight 0, deeper pages weight 1.
                    if (BrowserUtils.endsWithHost(url.getUrl())) {
                        url.setWeight(0);
                    } else {
                        url.setWeight(1);
                    }
                    url.setOrderby(0L);

                    // A missing database is taken as a full disk, and a toast says so.
                    if (DatabaseManager.getInstance().getDatabase() == null) {
                        Toast.makeText(activity, "存储空间已满，请及时清理", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String eleUrl = url.getUrl();
                    // Nothing is saved in no-cache mode, and the add-site page never enters
                    // history.
                    if (!BottomDialog2.noCacheMode && !eleUrl.startsWith(AppPreferences.getInstance().getValidDomain() + "/site.aspx")) {
                        BrowserDao dao = this.siteDao;
                        if (dao != null) {
                            dao.saveRecord(url, false);
                        }
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void chooseSearchEngine() {
        showSearchEngineDialog();
    }

    @Override
    public void onTabClosed(Tab tab) {
        this.tabController.setTabProgress(tab, 0);
    }

    @Override
    public void setSearchMode(boolean fullscreen, String title) {
        this.tabController.setSearchMode(fullscreen, title);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Always reports the event as not handled.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    int getMaxTabCount() {
        // Fixed upper limit of 20 tabs.
        return 20;
    }

    @Override
    public void onFinish() {
    }

    /**
     * 取得存储权限后（5006）：重新加载当前页
     */
    @Override
    public void onStop() {
        // Reloads the current tab through onReload, so any load in progress is stopped first.
        onReload();
    }

    /**
     * 取得存储权限后（5005，广告过滤）：安装广告过滤所需的动态库
     */
    @Override
    public void onDestroyView() {
        // Starts the same library install that init runs, using the activity as its Context.
        init(activity);
    }

    /**
     * One-method callback so dispatchDebounced can take a lambda.
     */
    interface IntentCallback {
        void accept(Intent intent);
    }

    /**
     * Tracks whether the external card is usable and pauses downloads when it goes away.
     */
    class MediaStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Mount and scanner events set free space to 100 MB, which marks the card as usable.
            if (Intent.ACTION_MEDIA_MOUNTED.equals(action) || Intent.ACTION_MEDIA_SCANNER_STARTED
                    .equals(action) || Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(action)) {

                BrowserApplication.externalSdFreeMb = 100.0F;

            } else if (Intent.ACTION_MEDIA_REMOVED.equals(action) || Intent.ACTION_MEDIA_UNMOUNTED
                    .equals(action) || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {

                // Removal sets free space to 0 and switches the download location to position 2.
                BrowserApplication.externalSdFreeMb = 0.0F;
                //SD卡被移除的时候切换到内置存储
                ConfigPrefs.setDownloadPosition(activity, 2);
                // Downloads are paused only when the current download path equals the internal
                // folder path built here.
                if (DeviceInfo.downloadPath.equals
                        (DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator)) {
                    if (downloadDao == null) {
                        SQLiteDatabase writableDatabase = DatabaseHelper.getInstance(activity).getDatabase();
                        if (writableDatabase != null) {
                            downloadDao = new DownloadDatabase(writableDatabase, activity);
                        }
                    }
                    if (downloadDao == null) {
                        return;
                    }
                    // Each unfinished download is paused with flag 2, but only while the service
                    // is connected.
                    for (DownloadEntity downloadEntity : downloadDao.getUnfinishedDownloads(3)) {
                        if (downloadBinder != null) {
                            downloadBinder.getManager().pauseTask(downloadEntity, activity);
                            downloadDao.updateDownloadPause(2, downloadEntity.Url, Boolean.TRUE);
                        }
                    }
                    DeviceInfo.downloadPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
                }
            }
        }
    }

    /**
     * Pauses downloads when the network drops and resumes them on Wi-Fi, with a toast when running
     * tasks were stopped.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Set when a running task was paused, so the toast shows once, and reset after each check.
         */
        private boolean hasPausedTask = false;

        private void handleNetworkChange(Context context, Intent intent) {
            ConnectivityManager conManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取wifi网络状态
            NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //获取移动数据网络状态
            NetworkInfo dataInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            //获取最新的网络状态
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The network-info extra is read with WifiManager's key; a broadcast without it is
            // ignored.
            if (networkInfo == null) {
                return;
            }
            // The broadcast's network type decides which disconnect check applies.
            int type = networkInfo.getType();
            //wifi 变成未连接
            final boolean wifiDisconnected = type == ConnectivityManager.TYPE_WIFI &&
                    (wifiInfo == null || !wifiInfo.isConnected());
            //Mobile 变成未连接
            final boolean mobileDisconnected = type == ConnectivityManager.TYPE_MOBILE &&
                    (dataInfo == null || !dataInfo.isConnected());
            // On a connected Wi-Fi network, every unfinished download and video task that is not
            // paused is resumed.
            if (NetworkInfo.State.CONNECTED == networkInfo.getState() && wifiInfo != null
                    && wifiInfo.isConnected()) {
                //连上wifi后继续未暂停的任务
                for (final DownloadEntity downloadEntity : downloadDao.getUnfinishedDownloads(3)) {
                    if (downloadEntity.ifPause == 0 && downloadBinder != null) {
                        startDownloadTask(downloadEntity, Boolean.TRUE, 0);
                    }
                }

                //视频任务
                for (final VideoTaskItem item : downloadDao.getUnfinishedVideoTasks()) {
                    if (item.getIfPause() == 0) {
                        resumeVideoTask(item, Boolean.TRUE);
                    }
                }
            } else if (wifiDisconnected || mobileDisconnected) {
                for (final DownloadEntity downloadEntity : downloadDao.getUnfinishedDownloads(3)) {
                    // Read before pausing, so the toast depends on whether the task was running
                    // when loaded.
                    final int ifPause = downloadEntity.ifPause;

                    if (downloadBinder != null) {
                        pauseDownload(downloadEntity);
                        if (ifPause == 0) {
                            hasPausedTask = true;
                        }
                    }
                }
                //视频任务
                for (final VideoTaskItem item : downloadDao.getUnfinishedVideoTasks()) {
                    // Video tasks are paused even without the service, because pauseDownload stops
                    // them through the cache manager.
                    pauseDownload(item);
                    if (item.getIfPause() == 0) {
                        hasPausedTask = true;
                    }
                }

                // The toast is skipped when Wi-Fi is still connected, for example when only mobile
                // data dropped.
                if (hasPausedTask) {
                    final String msg = mobileDisconnected ? "无网络，已暂停下载" : "WIFI关闭，已暂停下载";
                    final Boolean isWifi = BrowserUtils.getNetworkConnected(activity);
                    // Reset on this early return too, so the next change starts clean.
                    if (isWifi != null && isWifi) {
                        hasPausedTask = false;
                        return;
                    }
                    BrowserUtils.showToastForDuration(activity, msg, 4000L);
                    hasPausedTask = false;
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored until resumeDownloads has run and for 3 seconds after; for
            // example a resume at t ignores a change at t+2000 ms but handles one at t+3500 ms.
            try {
                //下载恢复后3秒内忽略网络变化
                if (DeviceInfo.downloadsResumedAt == 0L
                        || System.currentTimeMillis() - DeviceInfo.downloadsResumedAt < 3000L) {
                    return;
                }
                // Only CONNECTIVITY_ACTION reaches the handler; the Wi-Fi actions in the filter
                // are dropped here.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (downloadDao == null) {
                        return;
                    }
                    // Bursts of connectivity changes are merged, and only the newest intent is
                    // handled.
                    dispatchDebounced(intent, (Intent evt) ->
                            handleNetworkChange(context, evt));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
