package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.database.TestBrowserDatabase;
import com.tormetra.publiccode.entity.UrlEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddFavoriteActivityTest {
    private BrowserDao dao;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserApplication.appContext = app;
        dao = TestBrowserDatabase.open(app);
    }

    private AddFavoriteActivity typeUrl(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFavoriteActivity.class)
                .putExtra("collecttype", 3).putExtra("parentfileid", 0L).putExtra("createfoldername", "收藏");
        AddFavoriteActivity activity = Robolectric.buildActivity(AddFavoriteActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.toolsheetBukmTxtView)).setText(title);
        ((EditText) activity.findViewById(R.id.toolsheetUrlContentTxtView)).setText(url);
        return activity;
    }

    private void save(AddFavoriteActivity activity) {
        try {
            Thread.sleep(510); // the save button ignores a click within 500 ms of the last one
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(R.id.toolsheetBukmEnterLin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedUrlGoesIntoTheChosenFolderAndASecondAddIsRefused() {
        UrlEntity folder = new UrlEntity();
        folder.setTitle("news");
        folder.setTimestamp(1000L);
        dao.insertRecord(folder);

        AddFavoriteActivity activity = typeUrl("Site", "https://a.example/page");
        activity.findViewById(R.id.menuToolSheetMoreBukmEditHoriFolder).performClick();
        RecyclerView folders = activity.findViewById(R.id.recyclerView);
        folders.measure(0, 0);
        folders.layout(0, 0, 480, 800);
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        save(activity);

        assertTrue(activity.isFinishing());
        ArrayList<UrlEntity> inFolder = dao.getRecordsByParent(1000L);
        assertEquals(1, inFolder.size());
        assertEquals("https://a.example/page", inFolder.get(0).getUrl());
        assertEquals("Site", inFolder.get(0).getTitle());

        AddFavoriteActivity again = typeUrl("Again", "https://a.example/page");
        save(again);
        assertFalse(again.isFinishing());
        assertEquals(again.getString(R.string.bukm_addhint_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getRecordsByParent(1000L).size());
    }

    @Test
    public void aSaveTheDatabaseRefusesIsReportedAndTheScreenStays() {
        DatabaseManager.getInstance().getDatabase().execSQL(
                "create trigger full before insert on record begin select raise(abort, 'disk full'); end");
        AddFavoriteActivity activity = typeUrl("Site", "https://d.example/");
        save(activity);
        assertFalse(activity.isFinishing());
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyUrlIsRefused() {
        AddFavoriteActivity activity = typeUrl("Site", "");
        save(activity);
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.bukm_addhint_notnull), ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao.getBookmarks().size());
    }

    @Test
    public void theCurrentPageIsSavedAtTheRoot() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFavoriteActivity.class)
                .putExtra("collecttype", 2).putExtra("title", "Page").putExtra("url", "https://c.example/")
                .putExtra("parentfileid", 0L).putExtra("createfoldername", "收藏");
        AddFavoriteActivity activity = Robolectric.buildActivity(AddFavoriteActivity.class, intent).setup().get();
        save(activity);
        assertTrue(activity.isFinishing());
        ArrayList<UrlEntity> root = dao.getRecordsByParent(0L);
        assertEquals(1, root.size());
        assertEquals("Page", root.get(0).getTitle());
        assertEquals("https://c.example/", root.get(0).getUrl());
    }

    @Test
    public void editingRenamesTheBookmarkAndMovesItToTheRoot() {
        UrlEntity folder = new UrlEntity();
        folder.setTitle("news");
        folder.setTimestamp(1000L);
        dao.insertRecord(folder);
        UrlEntity bookmark = new UrlEntity();
        bookmark.setType(2);
        bookmark.setTitle("Old");
        bookmark.setUrl("https://d.example/");
        bookmark.setTimestamp(2000L);
        bookmark.setParentfileid(1000L);
        dao.saveRecord(bookmark, true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFavoriteActivity.class)
                .putExtra("collecttype", 1).putExtra("UrlEntity", dao.getRecordsByParent(1000L).get(0))
                .putExtra("parentfileid", 1000L).putExtra("createfoldername", "news");
        AddFavoriteActivity activity = Robolectric.buildActivity(AddFavoriteActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.toolsheetBukmTxtView)).setText("New");
        activity.findViewById(R.id.menuToolSheetMoreBukmEditHoriFolder).performClick();
        activity.findViewById(R.id.rootFolderRel).performClick();
        save(activity);

        assertEquals(0, dao.getRecordsByParent(1000L).size());
        UrlEntity moved = dao.getRecordsByParent(0L).get(0); // the newer of the two root rows
        assertEquals("https://d.example/", moved.getUrl());
        assertEquals("New", moved.getTitle());
    }
}
