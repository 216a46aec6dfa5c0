package com.cy.browser;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.cy.browser.utils.ConfigPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import localserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void feedbackPageLoadsAndItsBridgeReachesTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String base = AppServer.start(context);
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent().putExtra("recentlyurl", "http://example.org/a")).setup().get();
        WebView web = page.findViewById(R.id.feed_back_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(base + "/feedback/browser/customer_feedback.html", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), UTF_8).contains("toApp"));

        // what the page's script does: asks for its parameters, then reports the feedback sent
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        FeedBackActivity.JsBridge toApp = (FeedBackActivity.JsBridge) shadowOf(web).getJavascriptInterface("toApp");
        assertEquals("http://example.org/a", new JSONObject(toApp.getFeedBacParam()).getString("recentlyurl"));
        toApp.setFeedbackState();
        assertTrue(ConfigPrefs.isFeedback(context));
        toApp.goBack();
        assertTrue(page.isFinishing());
    }
}
