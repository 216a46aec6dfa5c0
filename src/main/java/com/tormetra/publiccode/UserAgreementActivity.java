/*
 * Shows a titled agreement page in a WebView, using the title and URL taken from the launching
 * intent. onCreate reads the extras, then initViews styles the header for day or night and wires a
 * hidden five-tap gesture on the title, then initWebView configures the view and loads the URL.
 * JavaScript alerts are shown as native dialogs. Five quick taps write the current-city preference
 * and inject an alert whose OK button ends the process.
 */
package com.tormetra.publiccode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.AppPreferences;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 用户协议
 * */
public class UserAgreementActivity extends Activity {
    private String url;
    private WebView webView;
    private RelativeLayout headerLayout;
    private LinearLayout agreementLayout;
    private String title;
    private boolean isNight;

    private void initWebView() {
        webView = findViewById(R.id.allagreement_webview);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        // Alerts from the page open a native dialog instead of the WebView's own. Returning true
        // marks the alert as handled.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
                try {
                    AlertDialog.Builder b = new AlertDialog.Builder(UserAgreementActivity.this);
                    b.setTitle("提示").setMessage(message).setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the exact text injected by the five-tap handler exits
                                    // the app. Any other alert just closes on OK.
                                    if (message.equals("你点了5次")) {
                                        System.exit(0);
                                    }
                                }
                            });
                    // Swallowing every key also blocks volume and search keys, so the positive
                    // button is the only key-free way to close the dialog.
                    b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            return true; // 消费所有按键，返回键无法关闭对话框
                        }
                    });
                    b.create().show();
                    // The JavaScript alert is confirmed as soon as the dialog is shown, so page
                    // script continues without waiting for the user's tap.
                    result.confirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        configureWebView(webView);

        webView.loadUrl(url);
    }

    private void initViews() {
        headerLayout = findViewById(R.id.agreement_page_headlayout);
        agreementLayout = findViewById(R.id.user_agree_linearlayout);
        // Night mode uses a dark background and day mode uses white. The header and title text
        // below follow the same flag.
        agreementLayout.setBackgroundColor(isNight ? Color.parseColor("#11141A") : Color.parseColor("#ffffff"));
        ImageView iv = findViewById(R.id.money_back_iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerLayout.setBackgroundColor(Color.parseColor(isNight ? "#11141A" : "#f0f0f0"));

        iv.setImageDrawable(isNight ? getResources().getDrawable(R.drawable.return_night) : getResources().getDrawable(R.drawable.user_all_agreement_back_selector));
        //隐藏5次点击
        TextView textView = findViewById(R.id.money_back_tv);
        textView.setTextColor(isNight ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        textView.setText(title);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap starts a 1.5 s window, and a timer clears the count when it ends.
                // Example: taps at 0, 300, 600, 900 and 1200 ms reach five with a 1200 ms gap,
                // which triggers. If the fifth tap comes at 1600 ms, the timer has already reset
                // the count at 1500 ms, so that tap starts a new window.
                if (firstClickTime == 0) {
                    firstClickTime = System.currentTimeMillis();
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            clickCount = 0;
                            firstClickTime = 0;
                            cancel();
                        }
                    };
                    timer.schedule(timerTask, 1500);
                }
                clickCount += 1;
                // After the fifth tap the count and start time reset whether or not the timing
                // check passed.
                if (clickCount == 5) {
                    long secondClickTime = System.currentTimeMillis();
                    if (secondClickTime - firstClickTime <= 1500) {
                        // The stored city becomes "其他" when AppConfig2.isRegexMatched is true, and
                        // empty otherwise.
                        if (AppConfig2.isRegexMatched(UserAgreementActivity.this)) {
                            AppPreferences.setCurrentCity(UserAgreementActivity.this, "其他");
                        } else {
                            AppPreferences.setCurrentCity(UserAgreementActivity.this, "");
                        }
                        // This goes through the page's alert path, so onJsAlert shows it and exits
                        // on OK.
                        webView.loadUrl("javascript:alert('你点了5次');");
                    }

                    clickCount = 0;
                    firstClickTime = 0;
                }
            }
        });
    }

    /**
     * Shared by the tap listener and the reset timer task, and reset by both.
     */
    int clickCount = 0;
    long firstClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);

        // 获取用户点击的条款
        Intent intent = getIntent();
        // The extra must be an array of at least two entries, title then URL. A missing extra
        // makes the indexing below throw.
        String[] agreementInfo = intent.getStringArrayExtra("AgreementInfo");
        isNight = intent.getBooleanExtra("isNight", false);
        title = agreementInfo[0];
        url = agreementInfo[1];

        // title is needed by initViews and url by initWebView, so both are read first.
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading a blank page stops the current content before the reference is dropped.
            webView.loadUrl("about:blank");
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * JavaScript must stay enabled for the injected alert to run. The wide viewport and overview
     * mode fit the page to the screen width. Zoom is allowed, but its on-screen controls are
     * hidden. DOM, database and app cache storage are turned on for the page.
     */
    protected void configureWebView(WebView mWebView) {
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setMapTrackballToArrowKeys(false);
        mWebView.getSettings().setDisplayZoomControls(false);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
