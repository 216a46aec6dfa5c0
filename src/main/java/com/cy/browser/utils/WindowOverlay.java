package com.cy.browser.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cy.browser.BrowserApplication;

public class WindowOverlay {

    private WindowManager windowManager;
    private FrameLayout overlayView;
    private boolean isAdded = false;
    private Context context;


    public WindowOverlay(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setColor(String color) {
        overlayView.setBackgroundColor(Color.parseColor(color));
    }

    public void show() {
        // Not shown on Android 12 (API 31) and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return;
        }
        int nightColorMd5 = ConfigPrefs.getNightColorMd5(BrowserApplication.appContext);
        if (isAdded) {
            return;
        }
        if (overlayView == null) {
            overlayView = new FrameLayout(context);
            overlayView.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(153 - nightColorMd5 + 16) + "000000"));
        }
        // Full-screen, non-touchable, non-focusable translucent layer
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 2, 1304, -3);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.y = 1;
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);

            windowManager.addView(overlayView, layoutParams);
            isAdded = true;
            overlayView.setBackgroundColor(Color.parseColor("#" + Integer.toHexString(153 - nightColorMd5 + 16) + "000000"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeImmediately() {
        if (overlayView != null) {
            windowManager.removeViewImmediate(overlayView);
        }
    }

    public void hide() {
        if (isAdded) {
            try {
                overlayView.setBackgroundColor(Color.parseColor("#00000000"));
                windowManager.removeView(overlayView);
                isAdded = false;
            } catch (Exception ignored) {
            }
        }

    }

}
