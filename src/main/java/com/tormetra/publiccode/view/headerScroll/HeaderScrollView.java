package com.tormetra.publiccode.view.headerScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 带头部的滚动视图：头部（第一个子视图的第一项）完全滚出后即为“吸顶”状态
 */
public class HeaderScrollView extends NestedScrollView {

    public HeaderScrollView(Context context) {
        super(context);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isStickied() {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        View header = content instanceof android.view.ViewGroup && ((android.view.ViewGroup) content).getChildCount() > 0
                ? ((android.view.ViewGroup) content).getChildAt(0) : content;
        return getScrollY() >= header.getHeight();
    }
}
