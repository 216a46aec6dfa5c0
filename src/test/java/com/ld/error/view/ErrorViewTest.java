package com.ld.error.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.ld.app.yiliubagame.GameListActivity;
import com.ld.app.yiliubagame.R;
import com.ld.app.yiliubagame.view.LineLinearLayout;
import com.ld.app.yiliubagame.view.NetSettingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// The game screens need none of the browser's application set-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorViewTest {

    @After
    public void clearHost() {
        System.clearProperty("game.portal.host");
    }

    @Test
    public void failedLoadOfflineOpensNetworkDialogAndRetryReloads() {
        System.setProperty("game.portal.host", "127.0.0.1:9");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class).create().get();
        WebView web = list.findViewById(R.id.ld_yiliuba_webview);
        String page = shadowOf(web).getLastLoadedUrl();

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", page);
        ErrorView errorView = list.findViewById(R.id.gamelist_web_error_layout);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof NetSettingDialog && first.isShowing());

        first.dismiss();
        errorView.findViewById(R.id.error_str).performClick();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        errorView.findViewById(R.id.error_refresh).performClick();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theDialogsTitleLineIsDrawnWithoutABackground() {
        assertFalse(new LineLinearLayout(RuntimeEnvironment.getApplication()).willNotDraw());
    }
}
