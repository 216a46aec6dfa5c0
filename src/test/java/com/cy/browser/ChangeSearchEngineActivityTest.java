package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cy.browser.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeSearchEngineActivityTest {

    @Test
    public void secondRowStoresSogouAndBaiduRowStoresBaidu() {
        ChangeSearchEngineActivity activity = Robolectric.buildActivity(ChangeSearchEngineActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance();

        activity.findViewById(R.id.googleLay).performClick();
        assertEquals(prefs.getSogouSearchUrl(activity), prefs.getDefaultSearchUrl(activity));
        assertTrue(prefs.hasChangedSearchEngine(activity));

        activity.findViewById(R.id.baiduLay).performClick();
        assertEquals(prefs.getBaiduSearchUrl(activity), prefs.getDefaultSearchUrl(activity));
    }
}
