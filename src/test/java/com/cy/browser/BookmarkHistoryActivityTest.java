package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.TestBrowserDatabase;
import com.cy.browser.fragment.BaseFragment;
import com.cy.browser.fragment.BookmarkFragment;
import com.cy.browser.fragment.HistoryFragment;
import com.cy.browser.utils.DeviceInfo;
import com.tormetra.publiccode.entity.UrlEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookmarkHistoryActivityTest {
    private BrowserDao dao;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserApplication.appContext = app;
        DeviceInfo.splashPassed = true;
        dao = TestBrowserDatabase.open(app);
        UrlEntity folder = new UrlEntity();
        folder.setTitle("news");
        folder.setTimestamp(1000L);
        folder.setOrderby(1000L);
        dao.insertRecord(folder);
        dao.saveRecord(bookmark("In folder", "https://a.example/", 2000L, 1000L), true);
        dao.saveRecord(bookmark("Site", "https://b.example/", 3000L, 0L), true);
    }

    static UrlEntity bookmark(String title, String url, long timestamp, long parent) {
        UrlEntity entity = new UrlEntity();
        entity.setType(2);
        entity.setTitle(title);
        entity.setUrl(url);
        entity.setTimestamp(timestamp);
        entity.setOrderby(timestamp);
        entity.setParentfileid(parent);
        return entity;
    }

    /** The list of the tab's fragment once its rows are laid out. */
    static RecyclerView list(BookmarkHistoryActivity activity, Class<? extends BaseFragment> tab, int rows) {
        BaseFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) fragment = (BaseFragment) f;
        }
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView list = fragment.recyclerView;
            if (list.getAdapter().getItemCount() == rows && list.getChildCount() == rows) return list;
            sleep(10);
        }
        throw new AssertionError("the list never showed " + rows + " rows");
    }

    static View row(RecyclerView list, int titleId, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(titleId)).getText())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bookmarksTabListsTheFolderAndTheBookmarkAndPickingOneReturnsItsUrl() {
        BookmarkHistoryActivity activity = Robolectric.buildActivity(BookmarkHistoryActivity.class).setup().get();
        RecyclerView list = list(activity, BookmarkFragment.class, 2);
        row(list, R.id.item_subtitle, "news");
        sleep(510); // a click within 500 ms of the last one is ignored
        row(list, R.id.item_title, "Site").performClick();

        assertTrue(activity.isFinishing());
        assertEquals(90, shadowOf(activity).getResultCode());
        assertEquals("https://b.example/", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aFolderMadeInTheBookmarksTabSitsAtTheRoot() {
        BookmarkHistoryActivity activity = Robolectric.buildActivity(BookmarkHistoryActivity.class).setup().get();
        list(activity, BookmarkFragment.class, 2);
        activity.findViewById(R.id.btn_import).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_text_import).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_view)).setText("video");
        input.findViewById(R.id.input_confirm).performClick();

        assertEquals(2, dao.getFolderRecords().size());
        RecyclerView list = list(activity, BookmarkFragment.class, 3);
        row(list, R.id.item_subtitle, "video");
        assertEquals(3, dao.getRecordsByParent(0L).size());
    }

    @Test
    public void deletingAFolderFromItsMenuDeletesItsBookmarks() {
        BookmarkHistoryActivity activity = Robolectric.buildActivity(BookmarkHistoryActivity.class).setup().get();
        RecyclerView list = list(activity, BookmarkFragment.class, 2);
        row(list, R.id.item_subtitle, "news").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the long-press menu's delete item asks first (CommonDialog, type 4)
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.tv_delect_favorite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();

        list(activity, BookmarkFragment.class, 1);
        assertEquals(0, dao.getFolderRecords().size());
        assertEquals(0, dao.getRecordsByParent(1000L).size());
    }

    private void visit(String title, long time) {
        UrlEntity entity = new UrlEntity();
        entity.setType(1);
        entity.setTitle(title);
        entity.setUrl("https://" + title + ".example/");
        entity.setTimestamp(time);
        dao.saveRecord(entity, false);
    }

    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.item_title)).getText()).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void historyTabListsNewestFirstDeletesOneAndClearsAll() {
        visit("old", 1000L);
        visit("mid", 2000L);
        visit("new", 3000L);
        visit("old", 4000L); // visited again: still one row, now the newest

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookmarkHistoryActivity.class).putExtra("position", 2);
        BookmarkHistoryActivity activity = Robolectric.buildActivity(BookmarkHistoryActivity.class, intent).setup().get();
        RecyclerView list = list(activity, HistoryFragment.class, 3);
        assertEquals("old new mid", titles(list));

        list.getChildAt(1).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delect_favorite).performClick();
        list = list(activity, HistoryFragment.class, 2);
        assertEquals("old mid", titles(list));

        activity.findViewById(R.id.btn_history_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm_button).performClick();
        assertEquals(0, dao.queryHistories().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
