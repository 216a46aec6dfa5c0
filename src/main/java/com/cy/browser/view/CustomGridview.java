/*
 * A GridView that, during touch dispatch, consumes any move event once the finger has travelled
 * further sideways from the down point than the system touch slop, so neither the grid nor its
 * children see that move. It also measures itself with an AT_MOST height large enough for every
 * row, so it reports the full height of all rows rather than a clipped one.
 */
package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;

public class CustomGridview extends GridView {
    private String tag = "CustomGridview";
    private int touchSlop ; //判定为滑动的阈值，单位是像素
    private int lastTouchX ,lastTouchY ; //上次触摸事件的x,y坐标

    /**
     * This constructor never sets touchSlop, so it stays 0 and any sideways move of one pixel or
     * more is consumed.
     */
    public CustomGridview(Context context) {
        super(context);
    }

    public CustomGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() ;
    }

    public CustomGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() ;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) ev.getRawX() ;
                lastTouchY = (int) ev.getRawY() ;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getRawX() ;
                int moveY = (int) ev.getRawY() ;
                int disX = Math.abs(moveX - lastTouchX) ;
                // Example with a slop of 16: down at x=100, move to x=120, disX=20 > 16, so true
                // is returned without calling super and the move reaches nobody below.
                if (disX > touchSlop) {
                    //如果本次触摸事件的水平位移超过了touchSlop，则直接消费该事件，不再向下分发
                    return true ;
                }
                break ;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // it can carry; with AT_MOST the grid measures and lays out every row.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        //设置GridView可以展开的最大高度为mExpandSpec
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
