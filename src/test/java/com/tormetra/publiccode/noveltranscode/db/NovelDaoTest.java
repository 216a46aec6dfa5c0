package com.tormetra.publiccode.noveltranscode.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tormetra.publiccode.entity.UrlEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelDaoTest {

    private static UrlEntity chapter(String url) {
        UrlEntity entity = new UrlEntity();
        entity.setUrlKey("https://f.example/book/");
        entity.setUrl(url);
        entity.setTitle("Book");
        return entity;
    }

    @Test
    public void novelBookmarkIsKeptPerCatalogAndMovesToTheLastChapter() {
        Context context = RuntimeEnvironment.getApplication();
        NovelTranscodeInitializer.init(context);
        DbManager.setHelper(new NovelTranscodeInitializer(context));
        NovelDao dao = new NovelDao(DbManager.getInstance(context).getDatabase(), context);

        dao.insert(chapter("https://f.example/book/1.html"));
        dao.insert(chapter("https://f.example/book/2.html"));
        assertTrue(dao.exists("https://f.example/book/"));
        assertEquals(1, dao.queryBookmarks().size());
        assertEquals("https://f.example/book/2.html", dao.queryBookmarks().get(0).getUrl());
        assertEquals(1, dao.countNovelHistorySince(1));

        dao.deleteEntities(dao.queryBookmarks());
        assertFalse(dao.exists("https://f.example/book/"));
    }
}
