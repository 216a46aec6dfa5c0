/*
 * Nested scroll view for the home page that ends grid edit mode on a lift outside the stored grid
 * bounds, like HomeRecyclerView. It also tells one listener when scrolling reaches the bottom of
 * its content.
 */
package com.cy.browser.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.event.IntHolder;

import org.greenrobot.eventbus.EventBus;

public class HomeScrollview extends NestedScrollView {

    private int touchSlop;
    private OnBottomReachedListener scrollListener;

    public HomeScrollview(@NonNull Context context) {
        super(context);
    }

    public HomeScrollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(21)
    public HomeScrollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && BrowserApplication.homeGridEditing) {
            float y = ev.getY();
            if ((y < BrowserApplication.editGridTop - 55) || (y > BrowserApplication.editGridBottom)) {
                EventBus.getDefault().post(IntHolder.of(5001));
                // The lift is swallowed: it is not dispatched to children, and the event is
                // reported as unhandled.
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View contentView = getChildAt(0);
        // The bottom is reached when the first child's measured height is at most scrollY plus the
        // view height; content 2000, view 800 and scrollY 1200 fire it. It fires on every scroll
        // change while that holds.
        if (scrollListener != null && contentView != null && contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
            scrollListener.onBottomReached();
        }
    }

    /**
     * Replaces the single listener; passing null stops the callbacks.
     */
    public void setMyExternalInterface(OnBottomReachedListener scrollerListener) {
        this.scrollListener = scrollerListener;
    }

    public interface OnBottomReachedListener {
        void onBottomReached();
    }
}
