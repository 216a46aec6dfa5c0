package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cy.browser.core.controller.Controller;
import com.cy.browser.core.controller.Tab;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.view.BrowserWebView;
import com.cy.browser.view.NavScreen;
import com.cy.browser.view.dialog.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

// Kept in src/test/pending until the browser core (BrowserActivity, Controller, WebFragment and what they use) compiles.
@RunWith(RobolectricTestRunner.class)
public class BrowserCoreTest {

    /** Starts the main screen the way SplashActivity hands over to it. */
    private ActivityController<BrowserActivity> start(Intent intent) {
        DeviceInfo.splashPassed = true;
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root) && root.isShown()) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    private static BrowserWebView webView(Activity activity) {
        List<BrowserWebView> shown = find(activity.getWindow().getDecorView(), BrowserWebView.class, new ArrayList<>());
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static void type(Activity activity, String text) {
        activity.findViewById(R.id.titlebar_url).requestFocus();
        EditText input = activity.findViewById(R.id.titlebar_url_input);
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    private static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void viewIntentLoadsItsUrl() {
        Activity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a"))).get();
        assertEquals("https://example.org/a", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void addressLoadsAsIsAndWordsGoToTheSearchEngine() {
        Activity activity = start(null).get();
        type(activity, "example.com");
        assertEquals("http://example.com", shadowOf(webView(activity)).getLastLoadedUrl());
        type(activity, "weather");
        assertEquals(AppPreferences.getInstance().getDefaultSearchUrl(activity) + "weather",
                shadowOf(webView(activity)).getLastLoadedUrl());
        type(activity, "c++ & c#");
        assertEquals(AppPreferences.getInstance().getDefaultSearchUrl(activity) + "c%2B%2B%20%26%20c%23",
                shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void backLeavesThePageThenAsksBeforeLeaving() {
        Activity activity = start(null).get();
        ConfigPrefs.setCancelSearchDialog(activity, true);
        type(activity, "example.com");
        BrowserWebView page = webView(activity);
        back(activity);                                   // first page of the history: back to the home page
        assertNull(webView(activity));
        activity.findViewById(R.id.back).performClick();  // bottom bar on the home page: back to the page
        assertEquals(page, webView(activity));
        activity.findViewById(R.id.tabs).performClick();  // bottom bar home
        assertNull(webView(activity));
        back(activity);                                   // at the start of history: asks before leaving
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
    }

    @Test
    public void tabsOpenSwitchCloseAndComeBackAfterARestart() {
        ActivityController<BrowserActivity> controller = start(null);
        Activity activity = controller.get();
        type(activity, "first.example.com");
        shadowOf(webView(activity)).getWebViewClient().onPageFinished(webView(activity), "http://first.example.com");
        activity.findViewById(R.id.menu).performClick();  // tab overview
        NavScreen overview = find(activity.getWindow().getDecorView(), NavScreen.class, new ArrayList<>()).get(0);
        find(overview, TextView.class, new ArrayList<>()).stream()
                .filter(v -> "+ 新建标签".contentEquals(v.getText())).findFirst().get().performClick();
        ShadowLooper.idleMainLooper();
        type(activity, "second.example.com");
        shadowOf(webView(activity)).getWebViewClient().onPageFinished(webView(activity), "http://second.example.com");
        ShadowLooper.idleMainLooper();                    // the page-finished save of the open tabs runs
        assertEquals(2, ConfigPrefs.getTabCount(activity));
        controller.pause().stop().destroy();              // killed without leaving through the exit dialog

        Activity again = start(null).get();
        assertEquals("2", ((TextView) again.findViewById(R.id.tabsCount)).getText().toString());
        assertEquals("http://second.example.com", shadowOf(webView(again)).getLastLoadedUrl());
        again.findViewById(R.id.menu).performClick();
        NavScreen list = find(again.getWindow().getDecorView(), NavScreen.class, new ArrayList<>()).get(0);
        find(list, TextView.class, new ArrayList<>()).stream()
                .filter(v -> "×".contentEquals(v.getText())).findFirst().get().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ConfigPrefs.getTabCount(again));
    }

    @Test
    public void eachTabsHomePageBelongsToItsOwnTab() {
        Activity activity = start(null).get();
        activity.findViewById(R.id.menu).performClick();
        NavScreen overview = find(activity.getWindow().getDecorView(), NavScreen.class, new ArrayList<>()).get(0);
        find(overview, TextView.class, new ArrayList<>()).stream()
                .filter(v -> "+ 新建标签".contentEquals(v.getText())).findFirst().get().performClick();
        ShadowLooper.idleMainLooper();
        Controller controller = ReflectionHelpers.getField(activity, "browserHandler");
        assertEquals(2, controller.getTabManager().getTabCount());
        for (int i = 0; i < 2; i++) {
            Tab tab = controller.getTabManager().getTabAt(i);
            Object home = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("home" + tab.hashCode());
            assertSame(tab, ReflectionHelpers.getField(home, "currentTab"));
        }
    }

    @Test
    public void longPressOnALinkOpensItInANewTab() {
        Activity activity = start(null).get();
        type(activity, "example.com");
        BrowserWebView page = webView(activity);
        shadowOf((WebView) page).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://example.net/next"));
        shadowOf((View) page).getOnLongClickListener().onLongClick(page);   // Robolectric's WebView has no provider to pass the long click on
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(menu.getContentView(), TextView.class, new ArrayList<>()).stream()
                .filter(v -> "新窗口打开".contentEquals(v.getText())).findFirst().get().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.net/next", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals(2, ConfigPrefs.getTabCount(activity));
    }

    @Test
    public void findInPageSearchesThePageAndShowsTheCount() {
        Activity activity = start(null).get();
        type(activity, "example.com");
        activity.findViewById(R.id.bottomBar).findViewById(R.id.titleBar).performClick();   // more menu
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_webfind).performClick();
        ShadowLooper.idleMainLooper();
        List<EditText> inputs = find(activity.findViewById(R.id.find_bar_container), EditText.class, new ArrayList<>());
        inputs.get(0).setText("domain");
        WebView.FindListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView(activity), "mFindListener"), "mUserFindListener");
        listener.onFindResultReceived(0, 3, true);
        assertNotNull(find(activity.findViewById(R.id.find_bar_container), TextView.class, new ArrayList<>()).stream()
                .filter(v -> "1/3".contentEquals(v.getText())).findFirst().orElse(null));
    }

    @Test
    public void chosenFileIsHandedBackToThePage() {
        Activity activity = start(null).get();
        type(activity, "example.com");
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        WebChromeClient client = shadowOf((WebView) webView(activity)).getWebChromeClient();
        client.onShowFileChooser(webView(activity), callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(Uri.parse("content://media/1"), received[0][0]);
    }

    @Test
    public void mainFrameErrorShowsTheErrorPage() {
        Activity activity = start(null).get();
        type(activity, "unreachable.example");
        WebView page = webView(activity);
        shadowOf(page).getWebViewClient().onReceivedError(page, new android.webkit.WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("http://unreachable.example"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }, new android.webkit.WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
    }
}
