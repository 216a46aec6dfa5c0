package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 行可左滑露出菜单的 RecyclerView：行布局的最后一个子 View 是菜单，排在行宽之外，左滑时整行横向滚动露出它
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private final Scroller scroller;
    private ViewGroup slideRow;
    private int menuWidth;
    private float firstX, firstY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            firstX = lastX = x;
            firstY = y;
            View row = findChildViewUnder(x, y);
            if (slideRow != null && slideRow != row) {
                closeMenu();
            }
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
                slideRow = (ViewGroup) row;
                menuWidth = slideRow.getChildAt(slideRow.getChildCount() - 1).getWidth();
            } else {
                slideRow = null;
                menuWidth = 0;
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && slideRow != null && menuWidth > 0) {
            float dx = Math.abs(x - firstX);
            if (dx > touchSlop && dx > Math.abs(y - firstY)) {
                sliding = true;
                lastX = x;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || slideRow == null) {
            return super.onTouchEvent(e);
        }
        int action = e.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            int scrollX = slideRow.getScrollX() + (int) (lastX - e.getX());
            slideRow.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
            lastX = e.getX();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int from = slideRow.getScrollX();
            int to = from > menuWidth / 2 ? menuWidth : 0;
            scroller.startScroll(from, 0, to - from, 0);
            invalidate();
            sliding = false;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (slideRow != null && scroller.computeScrollOffset()) {
            slideRow.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * 收起已打开的菜单
     */
    public void closeMenu() {
        if (slideRow != null && slideRow.getScrollX() != 0) {
            scroller.abortAnimation();
            slideRow.scrollTo(0, 0);
        }
    }
}
