/*
 * ViewPager for news tabs that records a scroll flag set through setVpScanScroll and, when built
 * with attributes, the device's scaled touch slop.
 */
package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/** 新闻标签页使用的ViewPager */
public class ViewpagerNewsTab extends ViewPager {

    private boolean scanScroll=true;
    private int touchSlop;
    private String tag="ViewpagerNewsTab";
    private Context context;
    public ViewpagerNewsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initTouchSlop();

    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    /**
     * This constructor leaves context null and touchSlop at 0.
     */
    public ViewpagerNewsTab(Context context) {
        super(context);
    }

    public void setVpScanScroll(boolean scanScroll){
        this.scanScroll=scanScroll;
    }
}
