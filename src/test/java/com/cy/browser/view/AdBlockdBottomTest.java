package com.cy.browser.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.cy.browser.BrowserActivity;
import com.cy.browser.BrowserScreen;
import com.cy.browser.R;
import com.cy.browser.SettingAdActivity;
import com.tormetra.publiccode.db.AdBlockDao;
import com.tormetra.publiccode.util.ClickLimiter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;



@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdBlockdBottomTest.PageWebView.class)
public class AdBlockdBottomTest {

    /** The host's WebView runs no script: it keeps the callback of the last script that asked for a result. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        static ValueCallback<String> pending;

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            if (callback != null) pending = callback;
        }
    }

    @Test
    public void aBlockedElementIsHiddenOnTheNextLoadWhileTheFilterIsOn() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        BrowserActivity main = browser.activity;
        String page = "http://news.example/today.html";
        BrowserWebView web = find(main.getWindow().getDecorView());
        load(main, web, page);

        // long-press an element, "block this element", the page marks the tapped element, "block" on the bar
        blockElement(web);
        PageWebView.pending = null;
        main.findViewById(R.id.tv_shielding).performClick();
        PageWebView.pending.onReceiveValue("\"#top>div:nth-child(2)\"");

        load(main, web, page);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("#top>div:nth-child(2){display:none"));
        // the hit is kept for the page and rule, and reported to the server when the app goes to the background
        AdBlockDao hits = ClickLimiter.getRecordDao(main);
        assertEquals("#top>div:nth-child(2)", hits.getCssEntries(page).get(0).getTitle());
        browser.controller.pause().stop();
        for (int i = 0; i < 100 && !hits.getAllPageUrls().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(hits.getAllPageUrls().isEmpty());
        browser.controller.start().resume();

        Robolectric.buildActivity(SettingAdActivity.class).setup().get().findViewById(R.id.adblock_switch).performClick();
        load(main, web, page);
        assertFalse(shadowOf(web).getLastEvaluatedJavascript().contains("#top>div:nth-child(2)"));
    }

    @Test // either way out of the block bar ends the block mode
    public void afterTheBlockBarBackAtTheStartOfThePagesHistoryGoesHome() {
        BrowserScreen browser = new BrowserScreen();
        BrowserActivity main = browser.activity;
        browser.visit("http://news.example/today.html");
        BrowserWebView web = browser.webView();
        for (int exit : new int[]{R.id.rel_close, R.id.tv_shielding}) {
            blockElement(web);
            main.findViewById(exit).performClick();
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(browser.webView());
            main.findViewById(R.id.back).performClick(); // the bottom bar on the home page: back to the page
            assertEquals(web, browser.webView());
        }
    }

    /** Long-press on the page, "block this element" on its menu: the block bar opens. */
    private static void blockElement(BrowserWebView web) {
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://ad.example/"));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        clickText((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "屏蔽此元素");
    }

    /** The user opens the page; the host's WebView reports it loaded. */
    private static void load(BrowserActivity main, BrowserWebView web, String url) {
        main.loadUrl(url);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's WebView, shown or not (the home page hides it until a page loads). */
    private static BrowserWebView find(View view) {
        if (view instanceof BrowserWebView) return (BrowserWebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BrowserWebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }
}
