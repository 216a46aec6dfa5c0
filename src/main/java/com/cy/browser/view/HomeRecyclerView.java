/*
 * Grid recycler view that ends home-grid edit mode when a finger lifts outside the stored grid
 * bounds, posting IntHolder.of(5001) on the default EventBus.
 */
package com.cy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.event.IntHolder;

import org.greenrobot.eventbus.EventBus;

public class HomeRecyclerView extends RecyclerView {

    public HomeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && BrowserApplication.homeGridEditing) {
            float y = ev.getY();
            // Outside means more than 55 px above editGridTop or below editGridBottom. With top
            // 400, a lift at y 340 ends editing and one at 350 does not.
            if ((y < BrowserApplication.editGridTop - 55) ||
                    (y > BrowserApplication.editGridBottom)) {
                EventBus.getDefault().post(IntHolder.of(5001));
                // The lift only ends the edit mode: the list and the pressed site are released without a click
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                // Returns false, reporting the lift as unhandled.
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
