package com.cy.browser.webViewVideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * The drag handle of the floating player: reports how far the finger moved since the last move.
 */
public class ScaleImage extends ImageView {

    public interface OnScaledListener {
        void onScaled(float dx, float dy, @NonNull MotionEvent event);
    }

    private OnScaledListener onScaledListener;
    private float lastX;
    private float lastY;

    public ScaleImage(Context context) {
        super(context);
    }

    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScaledListener(OnScaledListener listener) {
        onScaledListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (onScaledListener != null) {
                    onScaledListener.onScaled(dx, dy, event);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
