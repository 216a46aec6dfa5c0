/*
 * A BaseFragment tab that lists novel bookmarks from a NovelDao. loadEntities replaces the
 * bookmarks field with the query result, or returns null if the query throws. deleteAt gets the
 * shared database itself, builds a NovelDao on it, queries the list again to find the entry at the
 * given position, deletes it and refreshes. applyTheme gives the panel the dialog background and
 * gives the clear, edit, select-all, delete and cancel buttons the item background.
 */
package com.cy.browser.fragment;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.TypedValue;

import com.cy.browser.adapter.SearchFragmentPagerAdapter;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.noveltranscode.db.NovelDao;

import java.util.ArrayList;

public class FictionBookmarkFragment extends BaseFragment {

    /**
     * Assigned on each deleteAt from the current database; loadEntities uses createNovelDao
     * instead.
     */
    private NovelDao dao;

    /**
     * Starts as an empty list, but loadEntities replaces it with whatever the query returns.
     */
    private ArrayList<UrlEntity> bookmarks = new ArrayList<>();

    public FictionBookmarkFragment() {
    }

    /**
     * Stores the tab index under the "position" argument key, the same key the other list tabs
     * use.
     */
    public static FictionBookmarkFragment newInstance(int position) {
        FictionBookmarkFragment fragment = new FictionBookmarkFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public void applyTheme() {
        // Any exception from the attributes or the views is caught and printed, so a theme change
        // cannot crash the tab.
        try {
            Resources resources = activity.getResources();
            TypedValue itemValue = new TypedValue();
            TypedValue dialogValue = new TypedValue();
            TypedValue textValue = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            // theme attributes: item background, dialog background, item text color
            theme.resolveAttribute(2130903474, itemValue, true);
            theme.resolveAttribute(2130903475, dialogValue, true);
            theme.resolveAttribute(2130903745, textValue, true);
            topLayout.setBackgroundResource(dialogValue.resourceId);
            recyclerView.setBackgroundResource(dialogValue.resourceId);

            historyClearButton.setBackgroundResource(itemValue.resourceId);
            editButton.setBackgroundResource(itemValue.resourceId);
            selectAllButton.setBackgroundResource(itemValue.resourceId);
            deleteButton.setBackgroundResource(itemValue.resourceId);
            cancelButton.setBackgroundResource(itemValue.resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSearchPage(SearchFragmentPagerAdapter.OnSearchListener urlOpener) {
        this.urlOpener = urlOpener;
    }

    @Override
    public ArrayList<UrlEntity> loadEntities() {
        try {
            // A query failure is swallowed and the method returns null.
            bookmarks = createNovelDao().queryBookmarks();
            return bookmarks;
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void deleteAt(int i) {
        try {
            SQLiteDatabase db = DbManager.getInstance(activity).getDatabase();
            // With no database, the method returns before deleting or refreshing.
            if (db == null)
                return;
            dao = new NovelDao(db, activity);
            // Re-queries instead of using the cached field, so i is matched against the current
            // stored bookmarks. If that query fails, null comes back and the resulting exception
            // is caught below.
            UrlEntity entity = loadEntities().get(i);
            dao.deleteBookmark(entity);
            // Refreshes only after the delete, so the reloaded list no longer holds the removed
            // entry.
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
