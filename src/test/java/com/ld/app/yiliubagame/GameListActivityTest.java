package com.ld.app.yiliubagame;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;

// The game screens need none of the browser's application set-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameListActivityTest {

    private HttpServer portal;
    private String host;

    @Before
    public void servePortal() throws Exception {
        portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "127.0.0.1:" + portal.getAddress().getPort();
        portal.createContext("/", exchange -> {
            byte[] page = ("<a class=\"thegamedown\" href=\"http://" + host + "/game/index.html?gameid=42\">Tanks</a>").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        portal.start();
        System.setProperty("game.portal.host", host);
    }

    @After
    public void stopPortal() {
        System.clearProperty("game.portal.host");
        portal.stop(0);
    }

    @Test
    public void portalGameLinkOpensTheGameFullScreen() throws Exception {
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class).create().get();
        WebView listWeb = list.findViewById(R.id.ld_yiliuba_webview);
        String portalUrl = shadowOf(listWeb).getLastLoadedUrl();
        assertEquals("http://" + host + "/?device=android&spid=171&channelid=173", portalUrl);

        // The WebView's part: fetch the portal page and follow its game link.
        String page = new String(new URL(portalUrl).openStream().readAllBytes(), UTF_8);
        String gameUrl = page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">"));
        shadowOf(listWeb).getWebViewClient().shouldOverrideUrlLoading(listWeb, gameUrl);

        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        PlayActivity game = Robolectric.buildActivity(PlayActivity.class, play).create().get();
        assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WebView gameWeb = game.findViewById(R.id.ld_yiliuba_webview);
        assertEquals(gameUrl, shadowOf(gameWeb).getLastLoadedUrl());
    }
}
