/*
 * Bottom control bar for a BrowserWebView's ad-blocking selection mode. It inflates
 * ad_block_icon_layout and routes clicks on its controls to onClick, which drives the web view:
 * exit, select the next floor, preview, or shield. Next-floor, preview and revoke clicks only set
 * flags. reportPendingEvents turns those flags into analytics events when the session ends through
 * close or shield, then clears them. The preview button's own label serves as its toggle state.
 */
package com.cy.browser.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.SearchTracker;
import com.tormetra.publiccode.util.TextHelper;
import com.tormetra.publiccode.util.ViewUtils;

import java.net.URLEncoder;

import org.adblockplus.libadblockplus.R;

public class AdBlockdBottom extends RelativeLayout implements View.OnClickListener {
    private Context hostContext;

    private BrowserWebView webView;

    private RelativeLayout closeLayout;
    private RelativeLayout nextFloorLayout;
    private TextView previewButton;
    private TextView shieldButton;
    private TextView titleView;

    public AdBlockdBottom(Context context, BrowserWebView webview) {
        super(context);
        hostContext = context;
        webView = webview;
        initViews();
    }

    /**
     * Each flag is sent and cleared only when the bar closes, so repeated presses within one
     * session produce at most one event per action.
     */
    boolean nextFloorPending = false;
    boolean previewPending = false;
    boolean revokePending = false;

    private void initViews() {
        LayoutInflater.from(hostContext).inflate(R.layout.ad_block_icon_layout, this);
        closeLayout = findViewById(R.id.rel_close);
        nextFloorLayout = findViewById(R.id.rel_nextfloor);
        previewButton = findViewById(R.id.tv_preview);
        shieldButton = findViewById(R.id.tv_shielding);
        titleView = findViewById(R.id.tv_title);

        // The bar itself is a click target too. Its clicks fall to the default case, which
        // consumes taps on the bar's background and does nothing with them.
        setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        nextFloorLayout.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        shieldButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_close:
                ViewUtils.setVisibility(this, View.GONE);
                webView.exitAdBlockMode();
                AnalyticsHelper.onEvent(hostContext,"Ad_shielding_close");
                reportPendingEvents();
                break;
            case R.id.rel_nextfloor:
                webView.selectNextFloor();
                nextFloorPending = true;
                break;
            case R.id.tv_preview:
                // The label text is the toggle state, so these strings must match the ones set
                // below. Any other label makes a press do nothing.
                if (previewButton.getText().equals("预览标识")) {
                    TextHelper.setTextSafely(previewButton, "撤销预览");
                    ViewUtils.setVisibility(nextFloorLayout,View.GONE);
                    ViewUtils.setVisibility(titleView,View.GONE);
                    // While previewing, the next-floor control and the title are hidden, leaving
                    // only the revoke and shield actions.
                    webView.previewAdBlock(true);
                    previewPending = true;
                } else if (previewButton.getText().equals("撤销预览")) {
                    TextHelper.setTextSafely(previewButton, "预览标识");
                    ViewUtils.setVisibility(nextFloorLayout,View.VISIBLE);
                    ViewUtils.setVisibility(titleView,View.VISIBLE);
                    webView.previewAdBlock(false);
                    revokePending = true;
                }
                break;
            case R.id.tv_shielding:
                webView.shieldSelectedAd();
                ViewUtils.setVisibility(this, View.GONE);
                AnalyticsHelper.onEvent(hostContext,"Ad_shielding_shielded");
                reportPendingEvents();
                try {
                    // First asks the page script to upload the ad info, then requests the tracking
                    // URL for "userblockad" with the URL-encoded page address. Any exception here
                    // is only printed, after the bar is already hidden.
                    webView.runJavascript("toApp.uploadAdInfo(1, 0, navigator.userAgent, document.URL);");
                    HttpClient2.fetch(hostContext, SearchTracker.buildSearchUrl(hostContext, "userblockad") + "&url=" + URLEncoder.encode(webView.getUrl(), "utf-8"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each flag is cleared before its event is sent, so a later call cannot report the same action
     * twice.
     */
    void reportPendingEvents() {
        if (nextFloorPending) {
            nextFloorPending = false;
            AnalyticsHelper.onEvent(hostContext, "Ad_shielding_nextfloor");
        }
        if (previewPending) {
            previewPending = false;
            AnalyticsHelper.onEvent(hostContext, "Ad_shielding_preview");
        }
        if (revokePending) {
            revokePending = false;
            AnalyticsHelper.onEvent(hostContext, "Ad_shielding_revoke");
        }
    }
}
