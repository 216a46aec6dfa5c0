package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.fragment.HistoryFragment;
import com.cy.browser.prefs.AppPreferences;
import com.tormetra.publiccode.util.WebUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Settings as the user reaches them: main menu -> SettingActivity -> a settings screen, then back to the page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFromMenuTest {
    private final BrowserScreen browser = new BrowserScreen();
    private ShadowActivity.IntentForResult started;
    private SettingActivity settings;

    private SettingActivity openSettings() {
        browser.menu(R.id.popup_setting);
        started = browser.nextForResult();
        settings = BrowserScreen.open(SettingActivity.class, started.intent);
        return settings;
    }

    private <T extends Activity> T openRow(int row, Class<T> screen) {
        ListView list = openSettings().findViewById(R.id.setting_list);
        list.performItemClick(null, row, row);
        return BrowserScreen.open(screen, shadowOf(settings).getNextStartedActivity());
    }

    /** Leaves the settings screen and the settings list: back on the browser. */
    private void backToTheBrowser(Activity screen) {
        screen.finish();
        settings.finish();
        browser.comeBack(started, settings);
    }

    private String lastScript() {
        return shadowOf(browser.webView()).getLastEvaluatedJavascript();
    }

    @Test
    public void desktopPagesChosenInSettingsChangeThePagesUserAgent() {
        browser.visit("http://news.example/a");
        UAActivity ua = openRow(1, UAActivity.class);
        ua.findViewById(R.id.rl_night).performClick();
        backToTheBrowser(ua);
        assertEquals(WebUtils.getPcUserAgent(browser.activity), browser.webView().getSettings().getUserAgentString());
    }

    @Test
    public void theSearchEngineChosenInSettingsGetsTypedWords() {
        ChangeSearchEngineActivity engines = openRow(0, ChangeSearchEngineActivity.class);
        engines.findViewById(R.id.googleLay).performClick();
        backToTheBrowser(engines);
        browser.type("weather");
        assertEquals(AppPreferences.getInstance().getSogouSearchUrl(browser.activity) + "weather", browser.loadedUrl());
    }

    @Test
    public void clearingDataInSettingsEmptiesTheHistoryTabAndTheCache() {
        browser.visit("http://news.example/a");
        ClearCacheActivity clear = openRow(3, ClearCacheActivity.class);
        clear.findViewById(R.id.localStorageLay).performClick();  // the cache row, besides the rows on by default
        clear.findViewById(R.id.clearBtnLay).performClick();
        assertTrue(shadowOf(browser.webView()).wasClearCacheCalled());
        backToTheBrowser(clear);

        browser.visit("http://after.example/");
        browser.menu(R.id.popup_open_bookmark);
        BookmarkHistoryActivity screen = BrowserScreen.open(BookmarkHistoryActivity.class, browser.nextForResult().intent);
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(2);  // the history tab
        RecyclerView list = BookmarkHistoryActivityTest.list(screen, HistoryFragment.class, 1);
        assertEquals("http://after.example/", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void aScriptAddedInSettingsRunsWhenAPageOfItsDomainFinishes() {
        SetupScriptActivity scripts = openRow(6, SetupScriptActivity.class);
        scripts.findViewById(R.id.shield_ad_add_iv).performClick();
        ((EditText) scripts.findViewById(R.id.shield_ad_list_item_title)).setText("Dark");
        ((EditText) scripts.findViewById(R.id.shield_ad_list_item_domain)).setText("news.example");
        ((EditText) scripts.findViewById(R.id.shield_ad_list_item_code)).setText("document.body.style.background='#000'");
        scripts.findViewById(R.id.shield_ad_save_tv).performClick();
        backToTheBrowser(scripts);

        browser.visit("http://m.news.example/a");
        assertEquals("document.body.style.background='#000'", lastScript());
        browser.visit("http://other.example/");
        assertNotEquals("document.body.style.background='#000'", lastScript());
    }

    @Test
    public void theAdFilterSwitchedOffInSettingsLeavesMarkedAdsAndOnHidesThem() {
        ScriptEntity rule = new ScriptEntity();  // an ad marked with the block bar on news.example
        rule.setTitle("Ads##1700000000000");
        rule.setDomain("news.example");
        rule.setJshtml("div.banner");
        rule.setSwitchtype(1);
        rule.setAddfrom(9);
        new BrowserDao(DatabaseManager.getInstance().getDatabase(), browser.activity).saveScript(rule);

        SettingAdActivity filter = openRow(5, SettingAdActivity.class);
        filter.findViewById(R.id.adblock_switch).performClick();
        backToTheBrowser(filter);
        browser.visit("http://news.example/a");
        assertFalse(lastScript().contains("div.banner"));

        filter = openRow(5, SettingAdActivity.class);
        filter.findViewById(R.id.adblock_switch).performClick();
        backToTheBrowser(filter);
        browser.visit("http://news.example/b");
        assertTrue(lastScript().contains("div.banner"));
    }

    @Test
    public void landscapeChosenInSettingsTurnsTheBrowser() {
        OriActivity orientation = openRow(4, OriActivity.class);
        orientation.findViewById(R.id.landscape_setting).performClick();
        backToTheBrowser(orientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, browser.activity.getRequestedOrientation());
    }

    @Test
    public void theAdHelpPageLoadsAndTheDefaultBrowserRowAsksTheSystem() {
        SheildAdActivity help = openRow(7, SheildAdActivity.class);
        assertEquals(System.getProperty("appserver") + "/image/shield_ad_cancel.html?mode=1",
                shadowOf((WebView) help.findViewById(R.id.privacy_activity_web)).getLastLoadedUrl());
        backToTheBrowser(help);

        SetDefaultActivity setDefault = openRow(2, SetDefaultActivity.class);
        setDefault.findViewById(R.id.btn_set_huawei).performClick();
        Intent chooser = shadowOf(setDefault).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chooser.getAction());
        assertTrue(chooser.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void theTextSizeChosenInSettingsZoomsThePage() {
        browser.visit("http://news.example/a");
        ListView list = openSettings().findViewById(R.id.setting_list);
        list.performItemClick(null, 8, 8);
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        sizes.getListView().performItemClick(null, 2, 2);  // 大
        settings.finish();
        browser.comeBack(started, settings);
        assertEquals(125, browser.webView().getSettings().getTextZoom());
    }
}
