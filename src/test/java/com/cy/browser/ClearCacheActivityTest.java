package com.cy.browser;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cy.browser.callback.ResultListener;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.TestBrowserDatabase;
import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.entity.UrlEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheActivityTest {
    private BrowserDao dao;

    @Before
    public void recordHistoryAndABookmark() {
        Context context = RuntimeEnvironment.getApplication();
        dao = TestBrowserDatabase.open(context);
        dao.saveRecord(record(1, "https://a.example/", 1L), false);
        dao.saveRecord(record(1, "https://b.example/", 2L), false);
        dao.saveRecord(record(2, "https://c.example/", 3L), false);
    }

    private static UrlEntity record(int type, String url, long timestamp) {
        UrlEntity entity = new UrlEntity();
        entity.setType(type);
        entity.setTitle(url);
        entity.setUrl(url);
        entity.setTimestamp(timestamp);
        entity.setOrderby(timestamp);
        return entity;
    }

    @Test
    public void clearingWithTheDefaultRowsEmptiesHistoryAndKeepsBookmarks() {
        ClearCacheActivity activity = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        activity.findViewById(R.id.clearBtnLay).performClick();
        assertEquals(0, dao.queryHistories().size());
        assertEquals(1, dao.getBookmarks().size());
    }

    @Test
    public void withEveryRowOffTheButtonClearsNothingAndTheChoiceIsKept() {
        ActivityController<ClearCacheActivity> controller = Robolectric.buildActivity(ClearCacheActivity.class).setup();
        ClearCacheActivity activity = controller.get();
        activity.findViewById(R.id.cacheLay).performClick();
        activity.findViewById(R.id.cookieLay).performClick();
        activity.findViewById(R.id.clearBtnLay).performClick();
        assertEquals(2, dao.queryHistories().size());
        controller.pause();
        assertEquals("0,0,0,0", ConfigPrefs.getClearCacheType(activity));
    }

    @Test
    public void eachRowClearsWhatItsLabelNames() {
        List<String> cleared = new ArrayList<>();
        AppComponents.getInstance().setCacheCleaner(new ResultListener() {
            @Override
            public void clearBrowserCacheFiles() {
                cleared.add("cache");
            }

            @Override
            public void clearLocalHistory() {
                cleared.add("site data");
            }
        });
        ClearCacheActivity activity = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        activity.findViewById(R.id.cookieLay).performClick();     // only the cache row stays checked
        activity.findViewById(R.id.clearBtnLay).performClick();
        assertEquals(List.of("cache"), cleared);
        assertEquals(2, dao.queryHistories().size());

        activity.findViewById(R.id.cacheLay).performClick();      // only the site-data row
        activity.findViewById(R.id.localStorageLay).performClick();
        activity.findViewById(R.id.clearBtnLay).performClick();
        assertEquals(List.of("cache", "site data"), cleared);
    }
}
