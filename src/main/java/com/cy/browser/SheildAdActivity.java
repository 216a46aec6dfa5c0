/*
 * Shows a remote HTML page in a WebView, and tapping the title closes the activity. The page
 * address is built from the appserver system property, or a fallback host, plus a fixed path, with
 * a mode query chosen by night mode.
 */
package com.cy.browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class SheildAdActivity extends RootActivity implements View.OnClickListener{
    private WebView webView;
    /**
     * Reads the appserver system property, falls back to a default host, then appends the page
     * path.
     */
    String adCancelUrl = System.getProperty("appserver", "http://pages.example") + "/image/shield_ad_cancel.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.privacy_title_tv)).setOnClickListener(this);
        webView = findViewById(R.id.privacy_activity_web);
        setupWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sheild_ad;
    }

    /**
     * Hides the scrollbars and fits the page to the screen width; the mode query value is 2 in
     * night mode and 1 otherwise.
     */
    private void setupWebView() {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (BrowserApplication.nightMode) {
            webView.loadUrl(adCancelUrl + "?mode=2");
        } else {
            webView.loadUrl(adCancelUrl + "?mode=1");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.privacy_title_tv:
                finish();
                break;
        }
    }

}
