/*
 * Keeps one small floating view on screen through static fields shared by every caller. show
 * builds the view and its layout parameters once and adds them through the window manager. hide
 * and display only change its visibility. remove detaches the view and clears all three fields, so
 * the next show starts over. The view is placed as a dialog attached to the calling Activity, so
 * show needs an Activity that is not finishing; isCreated only checks that the view exists, while
 * isShowing also needs it to be visible.
 */
package com.cy.browser;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.view.FloatWindowSmallView;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;
import com.tormetra.publiccode.util.AnalyticsHelper;

public class FloatWindowHelper {
    /**
     * 小悬浮窗View的实例
     */
    private static FloatWindowSmallView smallView;
    /**
     * 小悬浮窗View的参数
     */
    private static WindowManager.LayoutParams layoutParams;
    /**
     * 用于添加或移除小悬浮窗
     */
    private static WindowManager windowManager;

    /**
     * 当前是否显示悬浮窗
     */
    public static boolean isShowing() {
        // A created but hidden view counts as not showing, the same as no view at all.
        return smallView != null && smallView.getVisibility() == View.VISIBLE;
    }

    /**
     * 删除悬浮窗
     */
    public static void remove(Context context) {
        if (smallView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(smallView);
            // Clearing the params along with the view makes the next show read the saved position
            // again instead of reusing the old one.
            smallView = null;
            layoutParams = null;
            FloatWindowHelper.windowManager = null;
        }
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     *
     * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
     */
    private static WindowManager getWindowManager(Context context) {
        // Created lazily and cached; remove resets it to null, so a later call fetches one from
        // the context then passed.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * 隐藏悬浮窗
     */
    public static void hide(Context context) {
        if (smallView != null) {
            smallView.setVisibility(View.GONE);
        }
    }

    /**
     * 创建小悬浮窗并添加到屏幕上。
     *
     * @param context 必须为Activity.
     */
    public static void show(Context context) {
        try {
            // A context that is not an Activity throws ClassCastException here, and the outer
            // catch reports it instead of letting it propagate.
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }

            WindowManager windowManager = getWindowManager(context);

            // A saved coordinate of -1 means nothing is saved. x then defaults to the display
            // width, and y to the display height less 160 dp; for example, on a 1920 px tall
            // display at 3x density y = 1920 - 480 = 1440.
            int x = ConfigPrefs.getFullX(context) == -1 ? windowManager.getDefaultDisplay().getWidth() : ConfigPrefs.getFullX(context);
            int y = ConfigPrefs.getFullY(context) == -1 ? windowManager.getDefaultDisplay().getHeight() - BrowserUtils.dpToPxRounded(160) : ConfigPrefs.getFullY(context);
            if (smallView == null) {
                smallView = new FloatWindowSmallView(context);
                // The params survive a failed addView, so a retry keeps the first computed x and y
                // rather than computing them again.
                if (layoutParams == null) {
                    layoutParams = new WindowManager.LayoutParams();
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                    layoutParams.width = FloatWindowSmallView.viewWidth;
                    layoutParams.height = FloatWindowSmallView.viewHeight;
                    layoutParams.x = x;
                    layoutParams.y = y;
                }
                smallView.setParams(layoutParams);
                try {
                    windowManager.addView(smallView, layoutParams);
                } catch (RuntimeException e) {
                    // Nulling the view makes isCreated return false and lets the next show try
                    // again; the rethrown error is reported by the outer catch.
                    smallView = null;
                    throw e;
                }
            }
        } catch (Throwable e) {
            AnalyticsHelper.reportException(context, e);
        }
    }

    /**
     * 显示悬浮窗
     */
    public static void display(Context context) {
        // Only makes the view visible while FictionPrefs.readerModeOpen is false; with no view
        // created it does nothing.
        if (smallView != null && !FictionPrefs.readerModeOpen) {
            smallView.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isCreated() {
        return smallView != null;
    }
}
