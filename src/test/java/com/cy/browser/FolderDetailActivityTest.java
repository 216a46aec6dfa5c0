package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.TestBrowserDatabase;
import com.cy.browser.utils.UrlOrderUtils;
import com.tormetra.publiccode.entity.UrlEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FolderDetailActivityTest {
    private BrowserDao dao;

    @Before
    public void openDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserApplication.appContext = app;
        dao = TestBrowserDatabase.open(app);
        UrlEntity folder = new UrlEntity();
        folder.setTitle("news");
        folder.setTimestamp(1000L);
        dao.insertRecord(folder);
        dao.saveRecord(BookmarkHistoryActivityTest.bookmark("A", "https://a.example/", 2000L, 1000L), true);
        dao.saveRecord(BookmarkHistoryActivityTest.bookmark("B", "https://b.example/", 3000L, 1000L), true);
        dao.saveRecord(BookmarkHistoryActivityTest.bookmark("C", "https://c.example/", 4000L, 1000L), true);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(RecyclerView list, String title) {
        return BookmarkHistoryActivityTest.row(laidOut(list), R.id.item_title, title);
    }

    private String titles() {
        return titles(1000L);
    }

    private String titles(long folder) {
        StringBuilder titles = new StringBuilder();
        for (UrlEntity entity : dao.getRecordsByParent(folder)) titles.append(entity.getTitle());
        return titles.toString();
    }

    private FolderDetailActivity openNews() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderDetailActivity.class)
                .putExtra("timestamp", 1000L).putExtra("foldername", "news");
        return Robolectric.buildActivity(FolderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void folderDetailReordersMovesAndDeletes() {
        FolderDetailActivity activity = openNews();
        assertEquals("news", ((TextView) activity.findViewById(R.id.title_title_tv)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_folder_detail);
        assertEquals("CBA", titles());

        // long-press A, "top"
        row(list, "A").performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_favorite_up).performClick();
        assertEquals("ACB", titles());

        // edit mode: B to the root folder, then C deleted after the confirmation
        activity.findViewById(R.id.tv_edit).performClick();
        row(list, "B").findViewById(R.id.item_fragment_listview_ll).performClick();
        activity.findViewById(R.id.moveto_button).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView folders = laidOut(chooser.findViewById(R.id.choice_recycler_view));
        assertEquals(1, folders.getAdapter().getItemCount()); // the root only: the folder itself is left out
        folders.getChildAt(0).findViewById(R.id.botton_path).performClick();
        assertEquals("AC", titles());
        ArrayList<UrlEntity> root = dao.getRecordsByParent(0L);
        assertEquals(2, root.size());

        row(list, "C").findViewById(R.id.item_fragment_listview_ll).performClick();
        activity.findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A", titles());
    }

    @Test
    public void moveToFromTheLongPressMenuMovesTheBookmark() {
        RecyclerView list = openNews().findViewById(R.id.rv_folder_detail);
        row(list, "A").performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delect_favorite).performClick();
        RecyclerView folders = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.choice_recycler_view));
        folders.getChildAt(0).findViewById(R.id.botton_path).performClick();
        assertEquals("CB", titles());
        assertEquals(2, dao.getRecordsByParent(0L).size()); // the folder and A
    }

    @Test
    public void draggingPastNeighboursWithConsecutiveOrderMovesTheBookmark() {
        String titles = "ABCD";
        for (int i = 0; i < titles.length(); i++) {
            UrlEntity bookmark = BookmarkHistoryActivityTest.bookmark(titles.substring(i, i + 1), "https://" + i + ".example/", 6000L + i, 5000L);
            bookmark.setOrderby(4 - i);
            dao.saveRecord(bookmark, true);
        }
        UrlOrderUtils.moveUrl(0, 3, dao, 5000L);
        assertEquals("BCDA", titles(5000L));
        UrlOrderUtils.moveUrl(3, 1, dao, 5000L);
        assertEquals("BACD", titles(5000L));
    }
}
