package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.TestBrowserDatabase;
import com.cy.browser.entity.ScriptEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingAdBlockRuleActivityTest {

    @Test
    public void deletingTheLastRuleClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        BrowserDao dao = TestBrowserDatabase.open(context);
        ScriptEntity rule = new ScriptEntity();
        rule.setTitle("Ads##1700000000000");
        rule.setDomain("news.example");
        rule.setJshtml("div.banner");
        rule.setAddfrom(9);
        dao.saveScript(rule);

        Intent intent = new Intent(context, SettingAdBlockRuleActivity.class).putExtra("domain", "news.example");
        SettingAdBlockRuleActivity activity = Robolectric.buildActivity(SettingAdBlockRuleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview_rule);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.item_setting_ad_delete_domain).performClick();
        assertEquals(0, dao.getScriptsByDomain("news.example", false).size());
        assertTrue(activity.isFinishing());
    }
}
