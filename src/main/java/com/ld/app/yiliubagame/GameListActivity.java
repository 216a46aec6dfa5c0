/*
 * Shows a game portal in a WebView and sends any link that looks like a game page to PlayActivity.
 * initView builds the screen and its clients, or finishes at once when the start URL is a game,
 * and initData then picks the first page to load. A pageState value, updated by the WebView client
 * callbacks, decides when the error view may be hidden. After each page load and on resume, a
 * script is injected that reports every download link to the "control" bridge. The last loaded URL
 * and an activity marker are written to PreferenceStore.
 */
package com.ld.app.yiliubagame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.ld.app.yiliubagame.util.AppFlags;
import com.ld.app.yiliubagame.util.StatusBarHelper;
import com.ld.error.view.ErrorView;
import com.ld.app.yiliubagame.view.PageProgressView;

/**
 * 游戏列表
 */
public class GameListActivity extends BaseActivity {

    /**
     * Once set to ERROR, this state stays there through later page starts and finishes; only the
     * error view's refresh puts it back to START.
     */
    private PageLoadState pageState;

    enum PageLoadState {
        START, FINISH, ERROR
    }

    private String currentUrl = "";// 页面地址

    private WebView webView;

    private ErrorView errorView;

    private PageProgressView progressView;

    private long startTime = 0;
    /**
     * Static, so every instance shares it; initView sets it to true only after it has handed a
     * game URL to PlayActivity and finished this activity.
     */
    private static boolean launchedGame = false;

    /**
     * The URL travels in the "url" extra; the "type" extra is always true here.
     */
    private void openPlayPage(String url) {
        Intent intent = new Intent(this, PlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", true);
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * Reads "browser_model" from default preferences, treating a missing value as "day": "night"
     * gives a black status bar with false, any other value a white one with true; below Lollipop
     * nothing changes.
     */
    public static void applyStatusBarTheme(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String theme = PreferenceManager.getDefaultSharedPreferences(activity).getString("browser_model", "day");
            if (theme.equals("night")) {
                StatusBarHelper.setStatusBarColor(activity, Color.BLACK, false);
            } else {
                StatusBarHelper.setStatusBarColor(activity, Color.WHITE, true);
            }
        }
    }

    private void exitActivity() {
        GameListActivity.this.finish();
    }

    private void setupWebView() {
        // Page scripts reach these objects as window.control and window.toApp.
        webView.addJavascriptInterface(new ControlBridge(), "control");
        webView.addJavascriptInterface(new NavigationBridge(), "toApp");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The marker words are appended to the WebView's default user agent rather than replacing
        // it.
        settings.setUserAgentString(settings.getUserAgentString() + " androidthegameappdownload hwz168gamesdk3100");
        settings.setPluginState(WebSettings.PluginState.ON);

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back goes one step back in the page history and consumes the key; on the first
                // page it returns false, so the activity handles back.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9000 calls the page's userpay.success(); 6001 shows a cancel toast and calls
        // userpay.cancel() then userpay.loadend(); any other code is ignored.
        if (resultCode == 9000) {
            webView.loadUrl("javascript:userpay.success()");
        } else if (resultCode == 6001) {
            Toast.makeText(GameListActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            webView.loadUrl("javascript:userpay.cancel();userpay.loadend()");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            // If no layout has been set yet the content frame has no child and the
            // fitsSystemWindows step is skipped.
            View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (content != null) {
                content.setFitsSystemWindows(true);
            }
        }
        applyStatusBarTheme(this);
    }


    @Override
    protected void onDestroy() {
        // Marks in PreferenceStore that this screen is gone; onResume writes "3" under the same
        // key.
        PreferenceStore.getInstance(getApplicationContext()).put("activityindex", "-1");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        injectGameScript();
        if (webView != null) {
            webView.resumeTimers();
        }
        PreferenceStore.getInstance(getApplicationContext()).put("activityindex", "3");
        // Saves the recorded URL on each resume, so the stored restore address is refreshed even
        // when no new page has finished.
        PreferenceStore.getInstance(getApplicationContext()).put("gamerestoreurl", currentUrl);
    }

    public void loadHomeUrl() {
        webView.loadUrl(portalUrl());
    }

    // The portal host is a setting (PreferenceStore.getHost()), so a run can point it at this machine.
    private String portalUrl() {
        return "http://" + PreferenceStore.getInstance(getApplicationContext()).getHost() + "/?device=android&spid=171&channelid=173";
    }

    @Override
    public void initData() {
        // When initView has already handed off to PlayActivity it returned before finding the
        // WebView, so loading here would reach a view that was never set.
        if (launchedGame) {
            return;
        }
        // currentUrl starts as the portal URL and is replaced by the "url" extra if there is one;
        // it only records an address and is not what gets loaded.
        currentUrl = portalUrl();
        if (getIntent().hasExtra("url")) {
            currentUrl = getIntent().getStringExtra("url");
        }
        // A "gamelistsurl" extra takes priority; without it the portal URL is loaded.
        if (getIntent().hasExtra("gamelistsurl")) {
            webView.loadUrl(getIntent().getStringExtra("gamelistsurl"));
        } else {
            loadHomeUrl();
        }
    }

    @Override
    public void initView() {
        launchedGame = false;
        Intent intent = getIntent();
        if (intent.hasExtra("url")) {
            String str = intent.getStringExtra("url");
            if (str.contains("&gameid=") || str.contains("/game/") || str.contains("/open/index.html")) {
                openPlayPage(str);
                // Without an "isShortCut" extra, or with 0, this activity finishes after opening
                // the game; with any other value it goes on to build the list page as well.
                if (intent.getIntExtra("isShortCut", 0) == 0) {
                    exitActivity();
                    launchedGame = true;
                    return;
                }
            }
        }
        setContentView(R.layout.ld_yiliuba_gamelist_activity_sdk);
        errorView = findViewById(R.id.gamelist_web_error_layout);
        webView = findViewById(R.id.ld_yiliuba_webview);
        try {
            // On API 29 and up, when the WebView supports FORCE_DARK, dark rendering follows the
            // forceDark flag; on other devices onProgressChanged injects a dark script instead.
            if (Build.VERSION.SDK_INT >= 29 && WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                WebSettingsCompat.setForceDark(webView.getSettings(), forceDark ? WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressView = findViewById(R.id.ld_yiliuba_page_progress);
        findViewById(R.id.ld_yiliuba_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    exitActivity();
                }
            }
        });
        progressView.setMaxCount(100f);
        setupWebView();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // An earlier error is not overwritten, so the error view stays up until refresh
                // resets the state.
                if (pageState != PageLoadState.ERROR) {
                    pageState = PageLoadState.FINISH;
                }
                // The script runs again after every finished page, since each load replaces the
                // links it edits.
                injectGameScript();

                //保存历史地址
                GameListActivity.this.currentUrl = url;
                PreferenceStore.getInstance(getApplicationContext()).put("gamerestoreurl", currentUrl);//保存游戏最后打开地址
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // The top bar is shown only while the URL contains "user.aspx" and hidden for
                // every other page.
                if (url.contains("user.aspx")) {
                    findViewById(R.id.ld_yiliuba_top).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ld_yiliuba_top).setVisibility(View.GONE);
                }
                if (pageState != PageLoadState.ERROR) {
                    pageState = PageLoadState.START;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageState = PageLoadState.ERROR;
                // Clears the failed page's body and shows the error view in its place.
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
                errorView.setVisibility(View.VISIBLE);
                errorView.refreshErrorState(GameListActivity.this);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL not starting with "http", which also lets "https" through, is passed to
                // an ACTION_VIEW intent; if starting it throws, for example because no app handles
                // the scheme, the error is printed and the WebView stays put.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (url.contains("&gameid=") || url.contains("/game/") || url.contains("/open/index.html")) {
                        openPlayPage(url);
                        return true;
                    }
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never loads a link by itself;
                // each one is either handed off or loaded explicitly above.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressView.setProgress(newProgress);
                if (errorView.isShown()) {
                    // The error view is hidden only past 80 percent progress and only when the
                    // state is not ERROR, so a failed load keeps it visible.
                    if (newProgress > 80 && pageState != PageLoadState.ERROR) {
                        errorView.setVisibility(View.GONE);
                    }
                }
                if (forceDark) {
                    try {
                        //强制暗设置
                        if (Build.VERSION.SDK_INT < 29 || !WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                            webView.loadUrl("javascript:" + darkScript);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
        errorView.setErrorListener(new ErrorView.ErrorListener() {
            @Override
            public void refresh() {
                // Resetting to START is the only way out of ERROR, so the next load can hide the
                // error view again.
                pageState = PageLoadState.START;
                loadHomeUrl();
            }
        });
    }

    class NavigationBridge {
        @JavascriptInterface
        public void goBack() {
            exitActivity();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String jsStr;
            Bundle bdl = null;
            // msg.obj must be a Bundle with "index", the position of a .thegamedown link; 100
            // points that link at installApp with "filename" and labels it 安装, 101 points it at
            // startApp with "packagename" and labels it 打开.
            switch (msg.what) {
                case 100:
                    bdl = (Bundle) msg.obj;
                    jsStr = "javascript:var obj=$('.thegamedown').eq(" + bdl.getString("index") + ");obj.attr('href','javascript:window.control.installApp(\"" + bdl.getString("filename") + "\")');obj.find('div.btn-play p').html('安装').css({'background':'#3362ce'});";
                    webView.loadUrl(jsStr);
                    break;
                case 101:
                    bdl = (Bundle) msg.obj;
                    jsStr = "javascript:var obj=$('.thegamedown').eq(" + bdl.getString("index") + ");obj.attr('href','javascript:window.control.startApp(\"" + bdl.getString("packagename") + "\")');obj.find('div.btn-play p').html('打开').css({'background':'#3362ce'});";
                    webView.loadUrl(jsStr);
                    break;

                default:
                    break;
            }
        }
    };

    protected void injectGameScript() {
        // The script shows the first .btnav element and relies on the page defining $; the 100 ms
        // setTimeout gives the page a moment before the links are edited.
        String jsstr = "document.getElementsByClassName('btnav')[0].style.display='block';";
        //系统安装
        jsstr += "$('.thegamedown').each(function(){";
        jsstr += "var index=$('.thegamedown').index(this);var obj=$(this);if(obj.attr('href').indexOf('http')==0){obj.attr('href', obj.attr('href')+'&index='+index);}control.checkGameApp(index, obj.attr('href'))";
        jsstr += "});";
        webView.loadUrl("javascript:setTimeout(function(){" + jsstr + "},100)");
    }

    //系统对其加载的网页提供Java对象映射机制， 允许我们为 webview 组件指定一个 JavascriptInterface，
    //也就是供JavaScript脚本调用的接口类，在网页中的JavaScript脚本通过执行接口类里面提供的方法， 实现对客户端的操作。

    class ControlBridge {//判断是否安装接口
        @JavascriptInterface
        public void getGamename(String n, int p, String pack, final String dpurl) {//获取游戏名称
        }

        @JavascriptInterface
        public void startApp(String packname) {
            // Page scripts call control.startApp with a package name, and AppFlags.launchApp
            // launches it.
            AppFlags.launchApp(packname, GameListActivity.this);
        }

        @JavascriptInterface
        public void checkGameApp(String index, final String downurl) {

        }
    }
}
