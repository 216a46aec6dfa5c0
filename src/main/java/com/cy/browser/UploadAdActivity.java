/*
 * Shows the address passed in the curl extra and loads a fixed server page in a WebView, styled
 * for the current day or night mode. The back icon closes the screen.
 */
package com.cy.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class UploadAdActivity
        extends RootActivity
        implements View.OnClickListener {

    private String curl;
    /**
     * The server base comes from the appserver system property, with a fixed default when it is
     * unset.
     */
    String adUrl = System.getProperty("appserver", "http://browser.example") + "/image/shield_ad_sure.html";
    private WebView webView;

    private void loadAdPage() {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode fits the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page receives mode=2 in night mode and mode=1 otherwise.
        if (BrowserApplication.nightMode) {
            webView.loadUrl(adUrl + "?mode=2");
        } else {
            webView.loadUrl(adUrl + "?mode=1");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // curl is null if the extra is absent; setText then shows an empty field.
        curl = intent.getStringExtra("curl");
        ImageView back = findViewById(R.id.iv_back);
        TextView url = findViewById(R.id.tv_url);
        webView = findViewById(R.id.ad_web);
        loadAdPage();
        url.setText(curl);
        back.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_ad;
    }
}
