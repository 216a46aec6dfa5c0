package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 网页区域的外层：页面上下滚动时通知隐藏（0）或显示（1）工具栏
 */
public class MyNestedScrollParent extends LinearLayout {
    private ShowHideCallback callback;
    private int lastType = 1;

    public interface ShowHideCallback {
        void onShowHide(int type);
    }

    public MyNestedScrollParent(Context context) {
        this(context, null);
    }

    public MyNestedScrollParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnShowHideAnimationCallback(ShowHideCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        int type = dyConsumed > 0 ? 0 : (dyConsumed < 0 || dyUnconsumed < 0 ? 1 : lastType);
        if (type != lastType && callback != null) {
            lastType = type;
            callback.onShowHide(type);
        }
    }
}
