/*
 * Scroller that ignores any requested scroll duration and always uses its own duration field, 1500
 * ms by default. attachTo swaps it into a ViewPager's private mScroller field by reflection and
 * raises the duration to 2000 ms, so page changes animate that slowly; if reflection fails the
 * stack trace is printed and the pager keeps its own scroller.
 */
package com.tormetra.publiccode.noveltranscode;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    private int duration = 1500;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy){
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration){
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    public void attachTo(ViewPager viewPager){
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
            this.setDuration(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
