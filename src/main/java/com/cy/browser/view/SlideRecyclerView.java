package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 行可左滑露出菜单的 RecyclerView：每行是横向布局，最后一个子 View 是菜单（如删除按钮）
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private ViewGroup touchItem;
    private ViewGroup openItem;
    private float downX, downY;
    private int startScrollX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                sliding = false;
                View child = findChildViewUnder(downX, downY);
                touchItem = child instanceof ViewGroup ? (ViewGroup) child : null;
                if (openItem != null && openItem != touchItem) {
                    closeMenu();
                }
                startScrollX = touchItem != null ? touchItem.getScrollX() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(downX - e.getX());
                if (touchItem != null && dx > touchSlop && dx > Math.abs(downY - e.getY())) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && touchItem != null) {
            int menuWidth = touchItem.getChildAt(touchItem.getChildCount() - 1).getWidth();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int x = startScrollX + (int) (downX - e.getX());
                    touchItem.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean open = touchItem.getScrollX() > menuWidth / 2;
                    touchItem.scrollTo(open ? menuWidth : 0, 0);
                    openItem = open ? touchItem : null;
                    sliding = false;
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * 收起已打开的菜单
     */
    public void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }
}
