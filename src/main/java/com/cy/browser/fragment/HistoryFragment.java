/*
 * A BaseFragment tab that lists browsing history through the bookmark DAO. loadEntities caches the
 * query result in histories. deleteAt removes the entry at the given position of that cache and
 * then refreshes. loadEntities must have run first and the positions must match the shown list.
 * applyTheme sets the panel backgrounds and the clear button's background and text color from
 * theme attributes.
 */
package com.cy.browser.fragment;

import android.content.res.Resources;
import android.database.sqlite.SQLiteFullException;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import com.cy.browser.adapter.SearchFragmentPagerAdapter;
import com.tormetra.publiccode.entity.UrlEntity;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment {
    /**
     * Filled by loadEntities; deleteAt reads positions from it.
     */
    private ArrayList<UrlEntity> histories;

    public HistoryFragment() {
    }

    /**
     * Stores the tab index under the "position" argument key. The empty constructor lets the
     * system recreate the fragment.
     */
    public static HistoryFragment newInstance(int sectionNumber) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("position", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public void applyTheme() {
        // Any exception during theming is caught and printed, leaving the views as they were.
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
            historyClearButton.setTextColor(resources.getColor(textValue.resourceId));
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
           // The result replaces the cache. Any failure makes the method return null instead of
           // throwing.
           histories = createBookmarkDao().queryHistories();
            return histories;
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void deleteAt(int i) {
        try {
            // The entity at i goes to deleteHistoryByUrl. An out-of-range index or a null cache
            // ends in the silent catch with no refresh.
            createBookmarkDao().deleteHistoryByUrl(histories.get(i));
            refreshData();
        } catch (SQLiteFullException e) {
            Toast.makeText(activity, "存储空间已满，请及时清理", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }
}
