/*
 * Screen that places a tab strip over a ViewPager of bookmark and history fragments built by
 * BookmarkHistoryFragmentPagerAdapter. Queries chosen in a fragment pass through the adapter's
 * listener to navigator.onResult, with the device id appended when a query ends in "deviceid=".
 * The host context must be a BookmarkHistoryActivity, because its fragment manager is taken by a
 * cast. refresh asks the adapter to reset its fragments.
 */
package com.cy.browser.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.cy.browser.BookmarkHistoryActivity;
import com.cy.browser.R;
import com.cy.browser.adapter.BookmarkHistoryFragmentPagerAdapter;
import com.cy.browser.adapter.SearchFragmentPagerAdapter;
import com.cy.browser.utils.BrowserUtils;
import com.tormetra.publiccode.util.WebUtils;

@SuppressWarnings("ResourceType")
public class BookmarkHistoryScreen extends FrameLayout {
    
    private PagerSlidingTabStrip tabStrip;
    
    private ViewPager viewPager;
    
    private Context hostContext;
    
    private BookmarkHistoryActivity.ResultCallback navigator;
    
    private BookmarkHistoryFragmentPagerAdapter pagerAdapter;
    
    /**
     * Page shown at startup; 0 leaves the pager on its first page.
     */
    private int initialItem = 0;
    
    private boolean historyMode = false;
    
    public BookmarkHistoryScreen(Context context, BookmarkHistoryActivity.ResultCallback navigator, int startupItem, boolean historyMode) {
        super(context);
        this.hostContext = context;
        this.navigator = navigator;
        this.initialItem = startupItem;
        this.historyMode = historyMode;
        initViews();
    }
    
    private void initViews() {
        LayoutInflater.from(hostContext).inflate(R.layout.bookmarkhistory_screen, this);
        tabStrip = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);
        
        tabStrip.setShouldExpand(true);
        tabStrip.setTextColorResource(R.drawable.bookmark_tab_text_color);
        // The text size is passed as an unrounded pixel value, while the indicator and underline
        // sizes use rounded pixels.
        tabStrip.setTextSize(BrowserUtils.dpToPx(16));
        tabStrip.setIndicatorColorResource(R.color.season_tab_green);
        tabStrip.setIndicatorHeight(BrowserUtils.dpToPxRounded(3));
        tabStrip.setIndicatorInteval(BrowserUtils.dpToPxRounded(5));
        tabStrip.setUnderlineHeight(BrowserUtils.dpToPxRounded(1));
        tabStrip.setUnderlineColorResource(R.color.season_tab_underline);
        
        // 4 dp converted with the display density, e.g. 8 px at density 2.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        
        // A context that is not a BookmarkHistoryActivity makes this cast throw ClassCastException
        // during construction.
        pagerAdapter = new BookmarkHistoryFragmentPagerAdapter(((BookmarkHistoryActivity)hostContext).getSupportFragmentManager(), hostContext, historyMode);
        pagerAdapter.setFragmentListener(new SearchFragmentPagerAdapter.OnSearchListener() {

            @Override
            public void onSearch(String query) {
                // A query ending in "deviceid=" is completed with this device's id before it
                // reaches navigator, e.g. "…&deviceid=" followed by the id.
                if (query.endsWith("deviceid=")) {
                    query += WebUtils.getDeviceUniqueId(hostContext);
                }
                navigator.onResult(query);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll step reported for the pager, so the adapter's pages are
                // sent back to the top while a swipe is in progress.
                pagerAdapter.scrollToTop();
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        
        // Selecting page 0 would change nothing, so only another startup page is applied.
        if (initialItem != 0) {
            viewPager.setCurrentItem(initialItem);
        }
    }
    
    /**
     * Safe to call at any time after construction; it only delegates to the adapter's
     * resetFragments.
     */
    public void refresh() {
        if(pagerAdapter != null){
            pagerAdapter.resetFragments();
        }
    }
}
