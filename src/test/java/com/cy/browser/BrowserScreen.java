package com.cy.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.cy.browser.view.BrowserWebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.AppServer;

/** The main screen as SplashActivity hands over to it, and what a user does on it. */
public class BrowserScreen {
    public final ActivityController<BrowserActivity> controller;
    public final BrowserActivity activity;

    /** Starts the program from its launcher activity: the consent dialog is agreed to, the splash hands over. */
    public BrowserScreen() {
        AppServer.start(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.solsatra.uabrowser", SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) { // a later start asks no more
            consent.findViewById(R.id.privacy_protocol_dialog_sure).performClick();
        }
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
            sleep(20);
        }
        controller = Robolectric.buildActivity(BrowserActivity.class, next).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root) && root.isShown()) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    public BrowserWebView webView() {
        List<BrowserWebView> shown = find(activity.getWindow().getDecorView(), BrowserWebView.class, new ArrayList<>());
        return shown.isEmpty() ? null : shown.get(0);
    }

    public String loadedUrl() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /** Types into the address bar and presses Enter. */
    public void type(String text) {
        activity.findViewById(R.id.titlebar_url).requestFocus();
        EditText input = activity.findViewById(R.id.titlebar_url_input);
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    /** The host's part of a page load: WebView calls its client when the page starts and finishes. */
    void finishPage(String url) {
        WebView webView = webView();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        ShadowLooper.idleMainLooper();
    }

    public void visit(String url) {
        type(url);
        finishPage(url);
    }

    /** Opens the main menu from the bottom bar and taps one of its items. */
    void menu(int item) {
        activity.findViewById(R.id.titleBar).performClick();
        ShadowLooper.idleMainLooper();
        Dialog menu = ShadowDialog.getLatestDialog();
        View cell = menu.findViewById(item);
        if (!cell.isShown() || cell.getWidth() == 0) {
            throw new AssertionError("not on the menu's screen: " + activity.getResources().getResourceEntryName(item));
        }
        cell.performClick();
        ShadowLooper.idleMainLooper();
    }

    ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Builds the screen the browser started, as Android would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** A screen started for a result closes: the browser gets the result and comes back to the front. */
    void comeBack(ShadowActivity.IntentForResult started, Activity screen) {
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        resume();
    }

    void resume() {
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
    }
}
