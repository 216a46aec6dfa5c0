package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.dialog.BottomDialog2;
import com.cy.browser.view.dialog.ExitDialog;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.WebUtils;

import localserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The main menu (BottomDialog2), opened from the bottom bar's menu button on a loaded page. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private static BrowserScreen onAPage() {
        BrowserScreen browser = new BrowserScreen();
        browser.visit("http://news.example/a");
        return browser;
    }

    private static String started(BrowserScreen browser) {
        return shadowOf(browser.activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuOpensAndItsItemsStartTheirScreens() {
        BrowserScreen browser = onAPage();
        browser.activity.findViewById(R.id.titleBar).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BottomDialog2 && menu.isShowing());
        menu.dismiss();

        browser.menu(R.id.popup_setting);
        ShadowActivity.IntentForResult settings = browser.nextForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(88, settings.requestCode);
        browser.menu(R.id.include_bottom_name);
        assertEquals(1070, browser.nextForResult().requestCode);
        browser.menu(R.id.popup_history);
        Intent feedback = shadowOf(browser.activity).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("http://news.example/a", feedback.getStringExtra("recentlyurl"));
        browser.menu(R.id.popup_download);
        assertEquals(DownloadManagerActivity.class.getName(), started(browser));
        browser.menu(R.id.popup_image);
        assertEquals(PhotoActivity.class.getName(), started(browser));
    }

    @Test
    public void theMenuActsOnThePage() {
        BrowserScreen browser = onAPage();
        BrowserWebView page = browser.webView();
        browser.menu(R.id.popup_refresh);
        assertEquals(1, shadowOf(page).getReloadInvocations());

        browser.menu(R.id.popup_useragent);  // mobile -> desktop pages
        assertEquals(WebUtils.getPcUserAgent(browser.activity), page.getSettings().getUserAgentString());
        browser.menu(R.id.popup_useragent);
        assertEquals(WebUtils.getHuaweiUserAgent(browser.activity), page.getSettings().getUserAgentString());

        browser.menu(R.id.web_translate_button);
        assertEquals(WebUtils.translateScript, shadowOf(page).getLastEvaluatedJavascript());
        browser.menu(R.id.include_bottom_more_menu_ad);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("toApp.uploadAdInfo("));
        // the page's script reports through the tab's bridge; once the server has it, the confirmation page opens
        WebUtils.logUrl = AppServer.start(browser.activity) + "/";
        ReflectionHelpers.callInstanceMethod(shadowOf(page).getJavascriptInterface("toApp"), "uploadAdInfo",
                ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(String.class, "Mozilla/5.0"), ClassParameter.from(String.class, "http://news.example/a"));
        Intent confirm = null;
        for (int i = 0; i < 100 && confirm == null; i++) {
            BrowserScreen.sleep(20);
            ShadowLooper.idleMainLooper();
            confirm = shadowOf(browser.activity).getNextStartedActivity();
        }
        assertEquals(UploadAdActivity.class.getName(), confirm.getComponent().getClassName());
        UploadAdActivity confirmation = BrowserScreen.open(UploadAdActivity.class, confirm);
        assertEquals("http://news.example/a", ((TextView) confirmation.findViewById(R.id.tv_url)).getText().toString());

        browser.menu(R.id.popup_webfind);
        assertEquals(View.VISIBLE, browser.activity.findViewById(R.id.find_bar_container).getVisibility());

        browser.menu(R.id.popup_exit);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }

    @Test
    public void privateBrowsingKeepsVisitedPagesOutOfHistory() {
        BrowserScreen browser = onAPage();
        browser.menu(R.id.popul_no_cache);
        browser.visit("http://secret.example/");
        browser.menu(R.id.popul_no_cache);
        browser.visit("http://open.example/");
        BrowserDao dao = new BrowserDao(DatabaseManager.getInstance().getDatabase(), browser.activity);
        assertEquals("http://open.example/", dao.queryHistories().get(0).getUrl());
        assertEquals(2, dao.queryHistories().size());  // news.example and open.example
    }

    @Test
    public void fullScreenShowsAFloatingExitButtonThatLeavesIt() {
        BrowserScreen browser = onAPage();
        browser.menu(R.id.popup_fullscreen);
        assertTrue(ConfigPrefs.isFullscreen(browser.activity));
        assertTrue(FloatWindowHelper.isShowing());
        ImageView icon = ShadowDialog.getLatestDialog().findViewById(R.id.popup_fullscreen).findViewById(R.id.popup_exit_img);
        assertEquals(R.drawable.float_fullscreen_on_day, shadowOf(icon.getDrawable()).getCreatedFromResId());

        View exit = ReflectionHelpers.getStaticField(FloatWindowHelper.class, "smallView");
        exit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        exit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(FloatWindowHelper.isShowing());

        browser.menu(R.id.popup_fullscreen);  // full-screen mode off
        assertFalse(ConfigPrefs.isFullscreen(browser.activity));
        assertFalse(FloatWindowHelper.isCreated());
    }

    @Test
    public void noImageModeHoldsForTheNextPageAndTheWifiOnlyModeFollowsTheNetwork() {
        BrowserScreen browser = onAPage();
        browser.menu(R.id.popup_noPic);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_image_no).performClick();
        assertEquals("2", AppConfig2.getImageShowType(browser.activity));
        browser.visit("http://news.example/b");
        assertTrue(browser.webView().getSettings().getBlockNetworkImage());

        browser.menu(R.id.popup_noPic);  // off
        assertEquals("-1", AppConfig2.getImageShowType(browser.activity));
        browser.visit("http://news.example/c");
        assertFalse(browser.webView().getSettings().getBlockNetworkImage());

        browser.menu(R.id.popup_noPic);  // images only on Wi-Fi: the device is on mobile data, then on Wi-Fi
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_image_4g).performClick();
        browser.visit("http://news.example/d");
        assertTrue(browser.webView().getSettings().getBlockNetworkImage());
        ConnectivityManager network = browser.activity.getSystemService(ConnectivityManager.class);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        browser.visit("http://news.example/e");
        assertFalse(browser.webView().getSettings().getBlockNetworkImage());
    }

    @Test
    public void nightModeSwitchesTheThemeAndBack() {
        BrowserScreen browser = onAPage();
        browser.menu(R.id.popup_model);
        assertTrue(BrowserApplication.nightMode);
        assertEquals("白天模式", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dayornight)).getText().toString());
        browser.menu(R.id.popup_model);
        assertFalse(BrowserApplication.nightMode);
    }
}
