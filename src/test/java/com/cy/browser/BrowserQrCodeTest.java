package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.browser.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import com.cy.browser.view.BrowserWebView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** The QR code as the user reaches it: the scan entry of the home page, the long-press menu of a page. */
@RunWith(RobolectricTestRunner.class)
public class BrowserQrCodeTest {

    /** Taps the home page's scan entry (camera allowed) and picks an image holding a QR code of the text. */
    private static ZxingCaptureActivity scan(BrowserScreen browser, ShadowActivity.IntentForResult[] started, String text) throws Exception {
        shadowOf(browser.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        browser.activity.findViewById(R.id.search_scan_relative).performClick();
        started[0] = browser.nextForResult();
        shadowOf(browser.activity).getNextStartedActivity();   // the same start, in the list of all starts
        assertEquals(ZxingCaptureActivity.class.getName(), started[0].intent.getComponent().getClassName());
        return ZxingCaptureActivityTest.pickQrImage(started[0].intent, text);
    }

    @Test
    public void aScannedUrlLoadsInTheBrowser() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ZxingCaptureActivity screen = scan(browser, started, "https://qr.example/page");
        ZxingCaptureActivityTest.waitUntil(screen::isFinishing);
        browser.comeBack(started[0], screen);
        assertEquals("https://qr.example/page", browser.loadedUrl());
    }

    @Test
    public void searchOnTheResultScreenLoadsTheEnginesUrl() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ZxingCaptureActivity screen = scan(browser, started, "hello scanner");
        Intent next = ZxingCaptureActivityTest.waitForNextStarted(screen);
        ZxingResultActivity result = BrowserScreen.open(ZxingResultActivity.class, next);
        result.findViewById(R.id.qrcode_result_text_open_button).performClick();
        browser.controller.newIntent(shadowOf(result).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(AppPreferences.getInstance().getDefaultSearchUrl(browser.activity) + "hello%20scanner", browser.loadedUrl());
    }

    @Test
    public void scanningAQrInAPageImageLoadsItsUrl() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        browser.visit("http://news.example/a");
        File dir = Files.createTempDirectory("images").toFile();
        ZxingCaptureActivityTest.writeQrPng("https://qr.example/from-image", new File(dir, "qr.png"));
        HttpServer server = serve(dir);
        try {
            longPressImage(browser, "http://127.0.0.1:" + server.getAddress().getPort() + "/qr.png", "识别图中二维码");
            ZxingCaptureActivityTest.waitUntil(() -> "https://qr.example/from-image".equals(browser.loadedUrl()));
        } finally {
            server.stop(0);
        }
    }

    /** A web server on this machine that serves the files of a folder. */
    static HttpServer serve(File dir) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(new File(dir, exchange.getRequestURI().getPath()).toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Long-presses an image of the page and taps an item of the menu that pops up. */
    static void longPressImage(BrowserScreen browser, String imageUrl, String item) {
        BrowserWebView web = browser.webView();
        shadowOf((WebView) web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, imageUrl));
        shadowOf((WebView) web).getOnLongClickListener().onLongClick(web);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (item.contentEquals(((TextView) child).getText())) child.performClick();
        }
        ShadowLooper.idleMainLooper();
    }
}
