package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.cy.browser.fragment.HistoryFragment;
import com.cy.browser.webViewVideo.MyJzvdStd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A page's video in the built-in player, from the browser as the splash hands over. Robolectric's MediaPlayer decodes. */
@RunWith(RobolectricTestRunner.class)
public class BrowserVideoTest {
    private HttpServer server;
    private String page;
    private String clip;

    @Before
    public void serveAPageWithAVideo() throws Exception {
        JZMediaInterface.SAVED_SURFACE = null;   // the player library's static surface outlives earlier tests in this JVM
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/watch.html", "<html><head><title>Clip</title></head><body><video src=\"clip.mp4\"></video></body></html>");
        serve("/clip.mp4", "small video");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        page = base + "/watch.html";
        clip = base + "/clip.mp4";
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), info);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setActiveNetworkInfo(wifi);
    }

    private void serve(String path, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void stop() {
        Jzvd.releaseAllVideos();
        server.stop(0);
    }

    /** The engine's part: the page is fetched and the video its HTML names is requested. */
    private static void loadPage(BrowserScreen browser, String url) throws Exception {
        WebView webView = browser.webView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher video = Pattern.compile("<video src=\"([^\"]+)\"").matcher(html);
        while (video.find()) {
            client.onLoadResource(webView, new URL(new URL(url), video.group(1)).toString());
        }
        client.onPageFinished(webView, url);
        ShadowLooper.idleMainLooper();
    }

    /** The player's surface comes up and the video plays. */
    private static MyJzvdStd playing() {
        MyJzvdStd player = (MyJzvdStd) Jzvd.CURRENT_JZVD;
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 608);
        for (int i = 0; i < 500 && player.state != Jzvd.STATE_PLAYING; i++) {
            BrowserScreen.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        return player;
    }

    @Test
    public void thePagesVideoPlaysInThePlayerOnThePage() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        browser.type(page);
        loadPage(browser, page);

        MyJzvdStd player = playing();
        assertEquals(clip, player.jzDataSource.getCurrentUrl());
        assertTrue(player.isShown());
        View parent = player;
        while (parent != null && parent != browser.webView().getParent()) parent = (View) parent.getParent();
        assertTrue(parent != null);

        // "keep floating": the player leaves the page for a window of its own and plays on
        ShadowSettings.setCanDrawOverlays(true);
        player.findViewById(R.id.keepsuspend).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MyJzvdStd floating = playing();
        assertTrue(floating.isAttachedToWindow());
        assertNotSame(browser.activity.getWindow().getDecorView(), floating.getRootView());
        assertEquals(clip, floating.jzDataSource.getCurrentUrl());

        // its close button removes the window and releases the player; the next page's video plays in the page
        floating.findViewById(R.id.float_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(floating.isAttachedToWindow());
        assertEquals(Jzvd.STATE_NORMAL, floating.state);
        assertNull(Jzvd.CURRENT_JZVD);
        loadPage(browser, page);
        assertSame(browser.activity.getWindow().getDecorView(), playing().getRootView());
    }

    /** The menu's bookmarks and history screen, its history tab, and the "video history" entry there. */
    private static VideoHistoryActivity openVideoHistory(BrowserScreen browser) {
        browser.menu(R.id.popup_open_bookmark);
        BookmarkHistoryActivity screen = BrowserScreen.open(BookmarkHistoryActivity.class, browser.nextForResult().intent);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryFragment) f.getView().findViewById(R.id.video_history_layout).performClick();
        }
        return BrowserScreen.open(VideoHistoryActivity.class, shadowOf(screen).getNextStartedActivity());
    }

    private static RecyclerView list(VideoHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.historyLv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void aPlayedVideoIsInVideoHistoryPlaysFromThereAndIsDeleted() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        browser.type(page);
        loadPage(browser, page);
        MyJzvdStd player = playing();
        player.findViewById(R.id.video_iv_close_rl).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(player.isAttachedToWindow());
        browser.visit("http://127.0.0.1:" + server.getAddress().getPort() + "/other.html");

        VideoHistoryActivity history = openVideoHistory(browser);
        RecyclerView list = list(history);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        browser.controller.newIntent(shadowOf(history).getNextStartedActivity());
        assertEquals(page, browser.loadedUrl());
        loadPage(browser, page);
        assertEquals(clip, playing().jzDataSource.getCurrentUrl());

        history = openVideoHistory(browser);
        history.findViewById(R.id.clearBt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_overlay).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.emptyView).getVisibility());
        assertEquals(0, list(openVideoHistory(browser)).getChildCount());
    }
}
