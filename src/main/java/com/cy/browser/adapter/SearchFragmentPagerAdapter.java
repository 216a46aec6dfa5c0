/*
 * Supplies three fixed pages to a ViewPager, in this order: history, novel bookmarks and
 * bookmarks. It passes theme, search-listener, refresh and popup-dismiss calls on to all three
 * pages. The fragments are created once in the constructor, and getItem returns those same
 * instances, so the title array and getItem's position mapping must stay aligned. Each page gets a
 * "type" argument: 1 for history (which also gets "type_from" true), 3 for novel bookmarks and 2
 * for bookmarks.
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

/**
 * ViewPager适配器
 */
public class SearchFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Title order must match getItem's order; getCount uses this array's length, which is 3.
     */
    private String[] titles; //标题文字
    private final FictionBookmarkFragment fictionFragment;//小说书签界面

    private BookmarkFragment bookmarkFragment;//书签界面
    private HistoryFragment historyFragment; //历史页面

    public SearchFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = new String[]{context.getString(R.string.history),context.getString(R.string.novel_bookmark), context.getString(R.string.bookmark)};
        //初始化每一个Fragment对象
        historyFragment = HistoryFragment.newInstance(0);
        // This bundle is built for the history page but is only attached to it further down.
        Bundle bundle = new Bundle();
        bundle.putInt("type" ,1);
        bundle.putBoolean("type_from",true);
        // setArguments replaces any Bundle that newInstance may have attached, so the fragment
        // sees only the keys put here.
        fictionFragment = FictionBookmarkFragment.newInstance(1);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type" ,3);
        fictionFragment.setArguments(bundle1);
        historyFragment.setArguments(bundle);
        bookmarkFragment = BookmarkFragment.newInstance(1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type" ,2);
        bookmarkFragment.setArguments(bundle2);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives history, 1 gives novel bookmarks, and any other value falls through to
        // bookmarks.
        return position == 0 ? historyFragment : position == 1 ? fictionFragment : bookmarkFragment;
        //根据position返回对应的Fragment
    }


    @Override
    public int getCount() {
        return titles.length; //返回数量
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return titles[position]; //返回对应下标的标题文字
    }

    /**
     * Calls applyTheme on every page, including pages that are not currently on screen.
     */
    public void refreshAll() {
        bookmarkFragment.applyTheme();
        historyFragment.applyTheme();
        fictionFragment.applyTheme();
    }

    // 设置搜索
    public void setOnSearchListener(OnSearchListener listener) {
        // The same listener is shared by all three pages.
        historyFragment.setSearchPage(listener);
        bookmarkFragment.setSearchPage(listener);
        fictionFragment.setSearchPage(listener);
    }

    // 刷新各页数据
    public void clearSearch() {
        // Asks every page to reload its data.
        historyFragment.refreshData();
        bookmarkFragment.refreshData();
        fictionFragment.refreshData();
    }

    /**
     * Sends the same all-zero call to every page, whether or not it is visible.
     */
    public void resetScroll() {
        historyFragment.dismissPopupOnTouch(0, 0, 0);
        bookmarkFragment.dismissPopupOnTouch(0, 0, 0);
        fictionFragment.dismissPopupOnTouch(0, 0, 0);
    }

    /**
     * 搜索查询监听
     */
    public interface OnSearchListener {

        void onSearch(String searchString);
    }
}
