package com.ld.app.yiliubagame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.Collections;

// The game screens need none of the browser's application set-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayActivityTest {

    private static final String GAME = "http://127.0.0.1/game/index.html?gameid=7";

    @Test
    public void pageAsksForAShortcutWithTheGameTitleAndUrl() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("url", GAME);
        PlayActivity game = Robolectric.buildActivity(PlayActivity.class, intent).create().get();
        WebView web = game.findViewById(R.id.ld_yiliuba_webview);
        Object control = shadowOf(web).getJavascriptInterface("control");
        Method addShortcut = control.getClass().getMethod("jsAddShortcut", String.class, String.class, String.class);
        addShortcut.setAccessible(true);
        addShortcut.invoke(control, GAME, "Tanks", "cover.png");

        ShortcutInfo shortcut = game.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Tanks", shortcut.getShortLabel().toString());
        assertEquals(GAME, shortcut.getIntent().getStringExtra("url"));
        assertEquals(GameListActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());
    }

    @Test
    public void linksOnTheGameHostStayAndOtherSitesOpenOutsideTheGame() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("url", GAME);
        PlayActivity game = Robolectric.buildActivity(PlayActivity.class, intent).create().get();
        WebView web = game.findViewById(R.id.ld_yiliuba_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/game/level2.html");
        assertEquals("http://127.0.0.1/game/level2.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page");
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1/game/level2.html", shadowOf(web).getLastLoadedUrl());
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://other.example/page"), opened.getData());
    }

    @Test
    public void theGameIsRememberedUnderItsIdWithoutTheParametersAfterIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("url", GAME + "&screen=1");
        Robolectric.buildActivity(PlayActivity.class, intent).create();
        assertEquals(Collections.singleton("7"), RuntimeEnvironment.getApplication()
                .getSharedPreferences("ld_yiliuba_recent_games", Context.MODE_PRIVATE).getAll().keySet());
    }
}
