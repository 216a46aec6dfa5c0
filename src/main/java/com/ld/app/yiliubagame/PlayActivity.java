/*
 * Hosts a browser game in a full-screen WebView and links the page to native features. initView
 * reads the url extra, records the game id, sets orientation, window flags and the WebView
 * clients, and initData then loads that url, so initView must run first. Pages call native code
 * through two JavaScript bridges; calls that touch views are posted as numbered messages to a
 * main-looper Handler and carried out in handleMessage, which often answers by running JavaScript
 * in the page. The WebView sits in a static field so notifyShareSuccess can reach it without an
 * instance; onResume sets it and onDestroy clears it.
 */
package com.ld.app.yiliubagame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.ld.app.yiliubagame.util.AppFlags;
import com.ld.app.yiliubagame.util.RecentGameStore;
import com.ld.error.view.ErrorView;
import com.ld.app.yiliubagame.view.PageProgressView;

/**
 * Implements Handler.Callback so the activity itself handles the messages posted by the bridges,
 * the WebView client and the buttons.
 */
public class PlayActivity extends BaseActivity implements Handler.Callback {
    /**
     * Built on the main looper in initView; every sendMessage and bridge call goes through it, so
     * it must exist before the page can call the bridges.
     */
    private Handler handler;
    /**
     * Taken from the launching intent's url extra; also the reload target and the host that links
     * may stay on.
     */
    private String gameUrl;
    /**
     * True when gameUrl contains /open/; turns on immersive re-hiding on touch and page-handled
     * back presses.
     */
    private boolean isOpenUrl;
    /**
     * Static so notifyShareSuccess can reach the game page without an instance; onResume points it
     * at the resuming activity's view and onDestroy clears it only if it still holds this
     * activity's view.
     */
    private static WebView webView;
    private ImageView closeButton;
    private RelativeLayout refreshIconLayout;
    private ImageView refreshIcon;
    /**
     * Latest refresh spin; onPageFinished cancels it, so the icon spins until the reload finishes.
     */
    private Animation rotateAnimation;
    private TextView titleView;
    private PageProgressView pageProgress;
    private View shareButton;
    private RelativeLayout rootLayout;
    /**
     * Load phase; ERROR sticks through later onPageStarted and onPageFinished calls and is left
     * only when a retry or refresh sets START.
     */
    private GameListActivity.PageLoadState loadState;
    private ProgressBar progressBar;
    private ErrorView errorView;
    private View refreshButton;
    /**
     * Value of the gameid query parameter, or null when the url has none; used to stamp the
     * recent-play time.
     */
    private String gameId;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("SourceLockedOrientationActivity")
    public void setTransparentStatusBar() {
        // Acts only on API 23 and up although the method is marked for API 19; clearing the
        // translucent flag and letting the window draw bar backgrounds hands status bar drawing to
        // the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    private void quit() {
        finish();
    }

    /**
     * Posts with no payload; handleMessage acts on the what code alone.
     */
    private void sendEmptyMessage(int what) {
        sendMessage(what, null);
    }

    private void initWebSettings() {
        // JavaScript must stay enabled: every javascript: url loaded in this class and both
        // bridges depend on it.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Appends a fixed token to the device's default user agent, so every request from this
        // WebView carries it.
        settings.setUserAgentString(settings.getUserAgentString() + " ledu168/hwz168gamesdk3100");
        // Exposes ControlJsInterface as window.control and VlionJsInterface as window.VlionAndroid
        // to every page this WebView loads; the script in case 101 calls window.control.shareData
        // back.
        webView.addJavascriptInterface(new ControlJsInterface(), "control");
        webView.addJavascriptInterface(new VlionJsInterface(), "VlionAndroid");
    }

    private void applyOrientation() {
        // With no url there is nothing to load, so the declared orientation is kept.
        if (gameUrl == null)
            return;
        // Any url containing screen=1 plays landscape, e.g. ...?gameid=7&screen=1; every other
        // url, including one with no screen parameter, is portrait.
        if (gameUrl.contains("screen=1")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        // Hides the status bar, from API 16 the navigation bar too, and from API 28 lays content
        // into the display cutout along the short edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // May be null if the launcher left out the extra; applyOrientation and initData check for
        // that.
        gameUrl = getIntent().getStringExtra("url");
        // Parses gameid by hand: for ...?gameid=42&screen=1 the text after gameid= is 42&screen=1,
        // cut at the first & to 42, and saved as 42| plus the current millis. A null url throws
        // here and is only logged.
        try {
            int indexOfGameId = gameUrl.indexOf("gameid=");
            if (indexOfGameId >= 0) {
                gameId = gameUrl.substring(indexOfGameId + "gameid=".length());
                int endOfGameId = gameId.indexOf('&');
                if (endOfGameId >= 0) {
                    gameId = gameId.substring(0, endOfGameId);
                }
                RecentGameStore.saveRecentGame(this, gameId + "|" + System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyOrientation();
        setContentView(R.layout.ld_yiliuba_play_activity);
        // Main-looper handler, so messages posted from the bridge thread run on the UI thread.
        handler = new Handler(getMainLooper(), this);
        webView = findViewById(R.id.ld_yiliuba_webview);
        webView = findViewById(R.id.ld_yiliuba_webview);
        try {
            // Native force dark is used only on API 29+ when the WebView supports it; otherwise
            // onProgressChanged injects darkScript instead. forceDark and darkScript come from the
            // superclass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final boolean supportForceDark = WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK);
                if (supportForceDark) {
                    final int isDarkMode = forceDark ? WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF;
                    WebSettingsCompat.setForceDark(webView.getSettings(), isDarkMode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pageProgress = findViewById(R.id.ld_yiliuba_page_progress);
        shareButton = findViewById(R.id.ld_yiliuba_share);
        rootLayout = findViewById(R.id.yiliuba_play_rootview);
        closeButton = findViewById(R.id.yiliuba_close_game);
        refreshIconLayout = findViewById(R.id.refresh_icon_layout);
        refreshIcon = findViewById(R.id.yiliuba_refresh_game);
        errorView = findViewById(R.id.play_web_error_layout);
        refreshButton = findViewById(R.id.yiliuba_game_refresh);
        titleView = findViewById(R.id.ld_yiliuba_game_name);
        progressBar = findViewById(R.id.ld_progressbar);
        // onProgressChanged reports 0 to 100, so 100 fills the bar.
        pageProgress.setMaxCount(100f);
        initWebSettings();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps ERROR during the reload of a failing page so progress does not hide the
                // error view.
                if (loadState != GameListActivity.PageLoadState.ERROR) {
                    loadState = GameListActivity.PageLoadState.START;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Marks the load failed, blanks the page body by script so the failed content does
                // not show, and shows the error view, whose refresh listener retries gameUrl.
                loadState = GameListActivity.PageLoadState.ERROR;
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
                errorView.setVisibility(View.VISIBLE);
                errorView.refreshErrorState(PlayActivity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadState != GameListActivity.PageLoadState.ERROR) {
                    loadState = GameListActivity.PageLoadState.FINISH;
                }
                if (titleView != null) {
                    titleView.setText(view.getTitle());
                }
                shareButton.setEnabled(true);
                if (rotateAnimation != null) {
                    rotateAnimation.cancel();
                }
                // Two seconds after every finished page, hides the page element fballmore and
                // turns fballlogout into a visible 退出游戏 (quit game) label.
                view.loadUrl("javascript:setTimeout(function(){document.getElementById('fballmore').style.display='none';var db = document.getElementById('fballlogout');db.innerHTML='退出游戏';db.style.display='block';},2000);");
                // onDestroy loads about:blank, so this check keeps that last load from overwriting
                // the saved restore url.
                if (!url.equals("about:blank")) {
                    // Stores activityindex 4 and the finished url; onDestroy resets activityindex
                    // to -1.
                    PreferenceStore.getInstance(getApplicationContext()).put("activityindex", "4");
                    PreferenceStore.getInstance(getApplicationContext()).put("gamerestoreurl", url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This exact platform url means leave the game, so message 102 quits instead of
                // navigating.
                if (url.equals("http://game.platform.example/?device=android&spid=171&channelid=173")) {
                    sendEmptyMessage(102);
                    return true;
                }
                // only the game's own host stays in this view, which carries the JavaScript bridges
                if (url.startsWith("http") && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(gameUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    sendMessage(103, url);
                }
                // Returning true in both branches means the WebView never navigates on its own;
                // loads happen only through loadUrl.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pageProgress.setProgress(newProgress);
                // The error view is hidden once a non-failing load passes 80 percent, e.g. after a
                // retry has set START.
                if (errorView.isShown() && newProgress > 80 && loadState != GameListActivity.PageLoadState.ERROR) {
                    errorView.setVisibility(View.GONE);
                }
                // The spinner shows during any load below 100 and hides at 100.
                if (newProgress == 100) {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
                if (forceDark) {
                    try {
                        // Fallback when native force dark was not applied in initView: darkScript
                        // is injected on every progress step so it reaches the page while it
                        // loads.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            view.loadUrl("javascript:" + darkScript);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Shows a 开始下载 (download started) toast and hands the download to whatever
                // receives the broadcast; the WebView itself saves nothing.
                Toast.makeText(PlayActivity.this, "开始下载", Toast.LENGTH_SHORT).show();
                broadcastDownload(url, contentDisposition, userAgent, mimetype, contentLength);
            }
        });
        findViewById(R.id.ld_yiliuba_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmptyMessage(101);
            }
        });

        // Disabled until the first onPageFinished, since case 101 reads share values from the
        // loaded page.
        shareButton.setEnabled(false);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 reloads gameUrl, restarting the game from its first page.
                startRefreshAnimation(findViewById(R.id.yiliuba_game_refresh_img), 1);
            }
        });

        refreshIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the floating refresh and close buttons are ignored while
                // AppFlags.dragged is set; mode 2 reloads the current page.
                if (!AppFlags.dragged) {
                    startRefreshAnimation(findViewById(R.id.yiliuba_refresh_game), 2);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppFlags.dragged) {
                    finish();
                }
            }
        });
        errorView.setErrorListener(new ErrorView.ErrorListener() {
            @Override
            public void refresh() {
                // Setting START clears the sticky ERROR so the retry's progress can hide the error
                // view.
                loadState = GameListActivity.PageLoadState.START;
                webView.loadUrl(gameUrl);
            }
        });
    }

    @Override
    public void initData() {
        // Relies on initView having set gameUrl and webView; with no url nothing loads.
        if (gameUrl != null) {
            try {
                isOpenUrl = gameUrl.contains("/open/");
                webView.loadUrl(gameUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Packs the download details into extras of a broadcast with a fixed action; the receiver is
     * found by that action alone.
     */
    private void broadcastDownload(String url, String contentDisposition, String userAgent, String mimetype, long contentLength) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("contentDisposition", contentDisposition);
        intent.putExtra("userAgent", userAgent);
        intent.putExtra("mimetype", mimetype);
        intent.putExtra("contentLength", contentLength);
        intent.setAction("com.dalneRen.down_app");
        sendBroadcast(intent);
    }

    public static void notifyShareSuccess(String token) {
        // Does nothing when no game activity holds the WebView, e.g. after onDestroy cleared it;
        // the token goes to the page's shareldSNSSuccess inside single quotes.
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:shareldSNSSuccess('" + token + "')");
    }

    private void showShareDialog(int flag, String title, String desc, String webPageUrl, String imageUrl) {
        // Sharing is left to the listener registered with GameSdkManager; with none set the
        // request is dropped. Case 100 calls this with flag 0.
        if (GameSdkManager.getInstance().getListener() != null) {
            GameSdkManager.getInstance().getListener().share(this, flag, title, desc, webPageUrl, imageUrl, "play");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down in an /open/ game, reapplies the immersive sticky flags whenever the
        // current visibility is not exactly that set, e.g. after a swipe brought the system bars
        // back.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOpenUrl) {
                int systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                        systemUiVisibility != (View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) {
                    setTransparentStatusBar();
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        }
        // The touch is always passed on, so the page still receives it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Bridge exposed as window.VlionAndroid; each call is forwarded to the GameSdkManager listener
     * when one is registered and otherwise ignored, passing the static webView or this activity
     * along. These methods run on the WebView's bridge thread, not the UI thread.
     */
    class VlionJsInterface {

        // 插屏广告接口
        @JavascriptInterface
        public void vlionSpotShow(String code) {
            if (GameSdkManager.getInstance().getListener() != null) {
                GameSdkManager.getInstance().getListener().showSpot(code, PlayActivity.webView);
            }
        }

        // 横幅广告接口
        @JavascriptInterface
        public void vlionBannerShow(String code, boolean owntravling, boolean open) {
            if (GameSdkManager.getInstance().getListener() != null) {
                GameSdkManager.getInstance().getListener().showBanner(code, owntravling, open, PlayActivity.webView);
            }
        }

        // 视频广告
        @JavascriptInterface
        public void vlionRewardVideoShow(String code) {
            if (GameSdkManager.getInstance().getListener() != null) {
                GameSdkManager.getInstance().getListener().showRewardVideo(code, PlayActivity.this);
            }
        }

        // 视频加载中
        @JavascriptInterface
        public void vlionRewardVideoLoading(String vlionvieotoast) {
            if (GameSdkManager.getInstance().getListener() != null) {
                GameSdkManager.getInstance().getListener().showRewardVideoLoading(vlionvieotoast, PlayActivity.webView, PlayActivity.this);
            }
        }

        // 获取sdk版本
        @JavascriptInterface
        public String vlionSdkVersion() {
            // Returns a fixed string that the page reads synchronously.
            return "3_5.7";
        }


        // 启动游戏广告
        @JavascriptInterface
        public void vlionGamePlaySplashShow(String url) {
            if (GameSdkManager.getInstance().getListener() != null) {
                GameSdkManager.getInstance().getListener().showSplash(url);
            }
        }

        //启动游戏
        @JavascriptInterface
        public void vlionGameStartGame() {
            if (GameSdkManager.getInstance().getListener() != null) {
                GameSdkManager.getInstance().getListener().startGame();
            }
        }

    }

    /**
     * Bridge exposed as window.control; since bridge calls arrive off the UI thread, methods that
     * touch views or the WebView post a message to handler, and setTitle, share and moreGame reuse
     * codes 108, 101 and 102.
     */
    private class ControlJsInterface {
        @JavascriptInterface
        public void setTitle(String title) {
            sendMessage(108, title);
        }


        @JavascriptInterface
        public void shareData(String title, String desc, String url, String imgUrl) {
            // The bundle keys are the ones case 100 reads back; des holds the description.
            Message message = handler.obtainMessage();
            message.what = 100;
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("des", desc);
            bundle.putString("url", url);
            bundle.putString("imgUrl", imgUrl);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void share() {
            sendEmptyMessage(101);
        }

        @JavascriptInterface
        public void moreGame() {
            sendEmptyMessage(102);
        }

        @JavascriptInterface
        public boolean jsHasShortcut(String title) {
            // Synchronous answer to the page, checked by title.
            return ShortcutHelper.hasShortcut(getApplicationContext(), title);
        }

        @JavascriptInterface
        public void jsQuit() {
            quit();
        }

        @JavascriptInterface
        public void jsAddShortcut(final String url, final String title, String cover) {
            Context context = getApplicationContext();
            // An existing shortcut for the url or a stored record of one stops the call, and the
            // record is written after adding, so repeated calls add at most one shortcut per url.
            boolean hasShortcut = ShortcutHelper.hasShortcut(context, url);
            if (hasShortcut || PreferenceStore.getInstance(context).hasShortcutRecord(url)) {
                return;
            }
            // Passes 2 as the last argument, where case 110 passes 1.
            ShortcutHelper.addShortcut(context, title, url, cover, 2);
            PreferenceStore.getInstance(context).addShortcutRecord(url);
        }

        @JavascriptInterface
        public void jsAddDesk(String title, String url, String cover) {
            // Posted as message 110 so the shortcut is added and the page's desk button hidden on
            // the UI thread.
            Message message = handler.obtainMessage();
            message.what = 110;
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            bundle.putString("iconurl", cover);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void showInterstitialAd() {
            sendEmptyMessage(109);
        }

        @JavascriptInterface
        public void launchGameAD(int gameid, String title, String imgUrl) {
            if (GameSdkManager.getInstance().getListener() != null) {
                // Called straight from the bridge thread with this activity and the static
                // WebView.
                GameSdkManager.getInstance().getListener().launchAd(PlayActivity.this, PlayActivity.webView, gameid, title, imgUrl);
            }
        }

    }

    /**
     * Runs on the main looper; each case matches a code posted by sendMessage, a bridge or the
     * WebView client, and true is returned for every code, unknown ones included.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // set title
            case 108:
                if (titleView != null) {
                    titleView.setText((String) msg.obj);
                }
                break;
            // share with data from the page
            case 100:
                Bundle data = msg.getData();
                showShareDialog(0, data.getString("title"), data.getString("des"), data.getString("url"), data.getString("imgUrl"));
                break;
            // ask the page for its share data
            case 101:
                // Starts a round trip: the page calls window.control.shareData with its js and
                // config values, which posts message 100 and opens the share dialog.
                webView.loadUrl("javascript:window.control.shareData(js.sharetitle,js.sharedesc,config.shareurl(config.url),config.ico)");
                break;
            // quit
            case 102:
                quit();
                break;
            // open a non-http url (payment) or a page outside the game's host
            case 103:
                try {
                    // If no app can open the url, startActivity throws and the page is told
                    // through login.showdialog('payresult') instead.
                    Intent payIntent = new Intent();
                    payIntent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse((String) msg.obj);
                    payIntent.setData(content_url);
                    startActivity(payIntent);
                }catch (Exception e) {
                    e.printStackTrace();
                    webView.loadUrl("javascript:login.showdialog('payresult')");
                }
                break;
            // weibo login result
            case 106:
                String accessToken = (String) msg.obj;
                // An empty or null token counts as cancelled; a non-empty one is passed to the
                // page's login.weibologin with a success toast.
                if (!TextUtils.isEmpty(accessToken)) {
                    webView.loadUrl("javascript:login.weibologin('" + accessToken + "');");
                    Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                } else {
                    webView.loadUrl("javascript:login.weibocancel();");
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // login info
            case 104:
                if (GameSdkManager.getInstance().getListener() != null) {
                    GameSdkManager.getInstance().getListener().onLoginInfo(msg.getData());
                }
                break;
            // add desktop shortcut
            case 110:
                Bundle deskData = msg.getData();
                String title = deskData.getString("title");
                // Adds the shortcut with 1 as the last argument, then hides the page's #balldesk
                // element using the page's $ function.
                ShortcutHelper.addShortcut(getApplicationContext(), title, deskData.getString("url"), deskData.getString("iconurl"), 1);
                webView.loadUrl("javascript:$('#balldesk').hide();");
                break;
        }
        return true;
    }

    private void sendMessage(int what, String data) {
        Message message = handler.obtainMessage();
        message.what = what;
        // With null data obj stays null, so the String casts in handleMessage yield null.
        if (data != null)
            message.obj = data;
        handler.sendMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9000 calls the page's userpay.success; 6001 shows a 支付取消 (payment cancelled)
        // toast and calls userpay.cancel and loadend; any other code goes to the listener whatever
        // the request code.
        if (resultCode == 9000) {
            webView.loadUrl("javascript:userpay.success()");
        } else if (resultCode == 6001) {
            Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
            webView.loadUrl("javascript:userpay.cancel();userpay.loadend()");
        } else if (GameSdkManager.getInstance().getListener() != null) {
            GameSdkManager.getInstance().getListener().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With no WebView the press is swallowed and the activity stays open.
        if (webView == null) {
            return;
        }
        // For /open/ games on the platform host or the stored host, back is handed to the page's
        // toolbar.clienttojsback; if that throws, the page calls control.moreGame, which posts 102
        // and quits.
        if (isOpenUrl && webView.getUrl() != null && (webView.getUrl().startsWith("http://game.platform.example") || webView.getUrl().startsWith("http://" + PreferenceStore.getInstance(getApplicationContext()).getHost()))) {
            webView.loadUrl("javascript:try{toolbar.clienttojsback();}catch(e){console.log(e);control.moreGame();}");
            return;
        }
        quit();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped so no case runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        WebView ownWebView = findViewById(R.id.ld_yiliuba_webview);
        // Loading about:blank stops the game page; onPageFinished skips saving that url.
        ownWebView.loadUrl("about:blank");
        // Clears the static field only if it still points at this activity's view, since another
        // PlayActivity's onResume may have replaced it.
        if (webView == ownWebView) {
            webView = null;
        }
        PreferenceStore.getInstance(getApplicationContext()).put("activityindex", "-1");
        super.onDestroy();
    }

    private void reloadGame() {
        webView.loadUrl(gameUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
            // one; onResume resumes them.
            webView.pauseTimers();
        }
    }

    private void refreshFullScreen() {
        setTransparentStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reclaims the static field for this activity so notifyShareSuccess reaches the page now
        // in front.
        webView = findViewById(R.id.ld_yiliuba_webview);
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        refreshFullScreen();
        // Restamps the recent-play time on every resume, only for games whose url had a gameid.
        if (!TextUtils.isEmpty(gameId)) {
            RecentGameStore.saveRecentGame(this, gameId + "|" + System.currentTimeMillis());
        }
    }

    private void startRefreshAnimation(View view, final int mode) {
        // Replaces any earlier spin in the rotateAnimation field, so onPageFinished cancels the
        // newest one.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_repeat);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The reload starts when the spin starts; setting START first clears a sticky
                // ERROR. Mode 1 reloads gameUrl, any other mode reloads the current page.
                loadState = GameListActivity.PageLoadState.START;
                if (mode == 1) {
                    reloadGame();
                } else {
                    webView.reload();
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(rotateAnimation);
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish so the close plays bottom_silent and bottom_out; the
        // listener, if any, is then told the activity finished.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
        if (GameSdkManager.getInstance().getListener() != null) {
            GameSdkManager.getInstance().getListener().onActivityFinished(this);
        }
    }
}
