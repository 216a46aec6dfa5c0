package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.fragment.BookmarkFragment;
import com.cy.browser.fragment.HistoryFragment;
import com.tormetra.publiccode.entity.UrlEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Bookmarks and history as the user reaches them: from the browser's main menu. */
@RunWith(RobolectricTestRunner.class)
public class BrowserBookmarksTest {

    private static BrowserDao dao(BrowserScreen browser) {
        return new BrowserDao(DatabaseManager.getInstance().getDatabase(), browser.activity);
    }

    private static void addBookmarkFromMenu(BrowserScreen browser) {
        browser.menu(R.id.popup_add_bookmark);
        Intent started = shadowOf(browser.activity).getNextStartedActivity();
        AddFavoriteActivity add = BrowserScreen.open(AddFavoriteActivity.class, started);
        BookmarkHistoryActivityTest.sleep(510); // the save button ignores a click within 500 ms of the last one
        add.findViewById(R.id.toolsheetBukmEnterLin).performClick();
    }

    @Test
    public void theMenuBookmarksTheCurrentPageOnceOnly() {
        BrowserScreen browser = new BrowserScreen();
        browser.visit("http://news.example/a");
        addBookmarkFromMenu(browser);
        List<UrlEntity> bookmarks = dao(browser).getBookmarks();
        assertEquals(1, bookmarks.size());
        assertEquals("http://news.example/a", bookmarks.get(0).getUrl());

        addBookmarkFromMenu(browser);
        assertEquals(browser.activity.getString(R.string.bukm_addhint_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao(browser).getBookmarks().size());
    }

    @Test
    public void aBookmarkPickedFromTheMenuLoadsInTheBrowser() {
        BrowserScreen browser = new BrowserScreen();
        dao(browser).saveRecord(BookmarkHistoryActivityTest.bookmark("Site", "https://b.example/", 3000L, 0L), true);
        browser.menu(R.id.popup_open_bookmark);
        ShadowActivity.IntentForResult started = browser.nextForResult();
        BookmarkHistoryActivity screen = BrowserScreen.open(BookmarkHistoryActivity.class, started.intent);
        RecyclerView list = BookmarkHistoryActivityTest.list(screen, BookmarkFragment.class, 1);
        BookmarkHistoryActivityTest.sleep(510);
        BookmarkHistoryActivityTest.row(list, R.id.item_title, "Site").performClick();

        browser.comeBack(started, screen);
        assertEquals("https://b.example/", browser.loadedUrl());
    }

    @Test
    public void aTypedUrlGoesIntoANewFolderThatOpensInFolderDetail() {
        BrowserScreen browser = new BrowserScreen();
        browser.menu(R.id.popup_open_bookmark);
        BookmarkHistoryActivity screen = BrowserScreen.open(BookmarkHistoryActivity.class, browser.nextForResult().intent);
        BookmarkHistoryActivityTest.list(screen, BookmarkFragment.class, 0);
        screen.findViewById(R.id.btn_import).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_text_import).performClick();  // new folder
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.input_view)).setText("video");
        name.findViewById(R.id.input_confirm).performClick();

        screen.findViewById(R.id.btn_import).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_text_export).performClick();  // add by address
        AddFavoriteActivity add = BrowserScreen.open(AddFavoriteActivity.class, shadowOf(screen).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.toolsheetBukmTxtView)).setText("Clips");
        ((EditText) add.findViewById(R.id.toolsheetUrlContentTxtView)).setText("https://clips.example/");
        add.findViewById(R.id.menuToolSheetMoreBukmEditHoriFolder).performClick();
        RecyclerView folders = add.findViewById(R.id.recyclerView);
        folders.measure(0, 0);
        folders.layout(0, 0, 480, 800);
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        BookmarkHistoryActivityTest.sleep(510);
        add.findViewById(R.id.toolsheetBukmEnterLin).performClick();

        RecyclerView list = BookmarkHistoryActivityTest.list(screen, BookmarkFragment.class, 1);
        BookmarkHistoryActivityTest.sleep(510);
        BookmarkHistoryActivityTest.row(list, R.id.item_subtitle, "video").performClick();
        FolderDetailActivity folder = BrowserScreen.open(FolderDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView inFolder = folder.findViewById(R.id.rv_folder_detail);
        inFolder.measure(0, 0);
        inFolder.layout(0, 0, 480, 800);
        BookmarkHistoryActivityTest.row(inFolder, R.id.item_title, "Clips");
    }

    @Test
    public void visitedPagesAreListedNewestFirstAndOneOpensAgain() {
        BrowserScreen browser = new BrowserScreen();
        browser.visit("http://first.example/");
        BookmarkHistoryActivityTest.sleep(5);
        browser.visit("http://second.example/");
        browser.menu(R.id.popup_open_bookmark);
        ShadowActivity.IntentForResult started = browser.nextForResult();
        BookmarkHistoryActivity screen = BrowserScreen.open(BookmarkHistoryActivity.class, started.intent);
        tab(screen, screen.getString(R.string.fragment_title_history)).performClick();
        RecyclerView list = BookmarkHistoryActivityTest.list(screen, HistoryFragment.class, 2);
        assertEquals("http://second.example/", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        BookmarkHistoryActivityTest.sleep(510);
        list.getChildAt(1).performClick();

        browser.comeBack(started, screen);
        assertEquals("http://first.example/", browser.loadedUrl());
    }

    private static View tab(BookmarkHistoryActivity screen, String title) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (title.contentEquals(((TextView) strip.getChildAt(i)).getText())) return strip.getChildAt(i);
        }
        throw new AssertionError("no tab " + title);
    }
}
