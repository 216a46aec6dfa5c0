package com.cy.browser.view.photowall;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 大图浏览里的一张图：单击切换工具栏的显示
 */
public class TPhotoView extends ImageView {

    public interface TouchCallback {
        void onTap(boolean status);
    }

    private TouchCallback touchCallback;
    private boolean barsShown = true;
    private final GestureDetector gestureDetector;

    public TPhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                barsShown = !barsShown;
                if (touchCallback != null) {
                    touchCallback.onTap(barsShown);
                }
                return true;
            }
        });
    }

    public void setTouchCallBack(TouchCallback callback) {
        touchCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
