/*
 * Builds a three-page pager for bookmarks, fiction bookmarks and history, with page titles read
 * from string resources. All three fragments are created once in the constructor and the same
 * instances are returned for every page request. Each gets a bundle with its "type" and the shared
 * "isadd" flag. The public helpers below fan each call out to all three fragments, so callers can
 * refresh, attach a search listener or dismiss popups without knowing which page is shown.
 */
package com.cy.browser.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cy.browser.R;
import com.cy.browser.fragment.BookmarkFragment;
import com.cy.browser.fragment.FictionBookmarkFragment;
import com.cy.browser.fragment.HistoryFragment;

public class BookmarkHistoryFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    private final FictionBookmarkFragment fictionBookmarkFragment;
    private BookmarkFragment bookmarkFragment;
    private HistoryFragment historyFragment;

    public BookmarkHistoryFragmentPagerAdapter(FragmentManager fragmentManager, Context context ,boolean isadd) {
        super(fragmentManager);
        // The title order here must match the index order in getItem: 0 bookmarks, 1 fiction
        // bookmarks, 2 history.
        titles = new String[] { context.getString(R.string.fragment_bookmarks), context.getString(R.string.fragment_fiction_bookmarks),context.getString(R.string.fragment_title_history) };

        // The fragments get the type values 1 for history, 3 for fiction bookmarks and 0 for
        // bookmarks, each with the same isadd flag.
        historyFragment = HistoryFragment.newInstance(1);
        Bundle argsHis = new Bundle();
        argsHis.putInt("type", 1);
        argsHis.putBoolean("isadd",isadd);
        historyFragment.setArguments(argsHis);

        fictionBookmarkFragment = FictionBookmarkFragment.newInstance(1);
        Bundle argsWeb = new Bundle();
        argsWeb.putInt("type", 3);
        argsWeb.putBoolean("isadd",isadd);
        fictionBookmarkFragment.setArguments(argsWeb);

        bookmarkFragment = BookmarkFragment.newInstance(0);
        Bundle argsBook = new Bundle();
        argsBook.putInt("type", 0);
        argsBook.putBoolean("isadd",isadd);
        bookmarkFragment.setArguments(argsBook);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int index) {
        // Any index other than 0 or 1 returns the history page; with three titles that is only
        // index 2.
        if (index ==0) {
            return bookmarkFragment;
        }else if ( index == 1) {
            return fictionBookmarkFragment;
        }
        return historyFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    /**
     * Passes the search listener to each child fragment.
     */
    public void setFragmentListener(SearchFragmentPagerAdapter.OnSearchListener searchListener) {
        historyFragment.setSearchPage(searchListener);
        bookmarkFragment.setSearchPage(searchListener);
        fictionBookmarkFragment.setSearchPage(searchListener);
    }

    /**
     * Refreshes the data of each fragment.
     */
    public void resetFragments() {
        historyFragment.refreshData();
        bookmarkFragment.refreshData();
        fictionBookmarkFragment.refreshData();
    }

    /**
     * Dismisses open popups in each page's fragment.
     */
    public void scrollToTop() {
        historyFragment.dismissPopupOnTouch(0,0,0);
        bookmarkFragment.dismissPopupOnTouch(0,0,0);
        fictionBookmarkFragment.dismissPopupOnTouch(0,0,0);
    }
}
