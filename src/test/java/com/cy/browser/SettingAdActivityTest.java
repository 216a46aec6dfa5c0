package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.TestBrowserDatabase;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.utils.ConfigPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingAdActivityTest {
    private BrowserDao dao;

    @Before
    public void markAnAdOnOneDomain() {
        Context context = RuntimeEnvironment.getApplication();
        dao = TestBrowserDatabase.open(context);
        ScriptEntity rule = new ScriptEntity();
        rule.setTitle("Ads##1700000000000");
        rule.setDomain("news.example");
        rule.setJshtml("div.banner");
        rule.setSwitchtype(1);
        rule.setAddfrom(9);
        dao.saveScript(rule);
    }

    @Test
    public void filterSwitchTurnsOffAndOn() {
        SettingAdActivity activity = Robolectric.buildActivity(SettingAdActivity.class).setup().get();
        View list = activity.findViewById(R.id.recycleview_domain);
        assertEquals(View.VISIBLE, list.getVisibility());

        activity.findViewById(R.id.adblock_switch).performClick();
        assertFalse(ConfigPrefs.isShowAd(activity));
        assertEquals(View.GONE, list.getVisibility());

        activity.findViewById(R.id.adblock_switch).performClick();
        assertTrue(ConfigPrefs.isShowAd(activity));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void domainSwitchTurnsThatDomainsRulesOff() {
        SettingAdActivity activity = Robolectric.buildActivity(SettingAdActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview_domain);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.iv_adblock_switch).performClick();
        assertEquals(0, dao.getScriptsByDomain("news.example", true).size());
        assertEquals(1, dao.getScriptsByDomain("news.example", false).size());
    }
}
