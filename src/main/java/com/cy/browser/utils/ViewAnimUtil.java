/*
 * Slides views in and out by animating translationY between 0 and minus 48 dp, and sets view
 * margins from dp values. animateHide and animateShow take the anchor's on-screen Y as the current
 * state: a negative Y counts as already hidden above the screen. So hide runs only when that Y is
 * 0 or more, and show runs only when it is below 0. animateShow also checks app-wide reader,
 * ad-pick and fullscreen flags and the tab's hidden mark.
 */
package com.cy.browser.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.cy.browser.BrowserApplication;
import com.cy.browser.core.controller.Tab;
import com.tormetra.publiccode.noveltranscode.FictionPrefs;

public class ViewAnimUtil {
    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws.
     */
    public static void setTopMargin(View v, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.topMargin = BrowserUtils.dpToPxRounded(margin);
        v.setLayoutParams(params);
    }

    public static void animateHide(View v, View anchor, int duration) {
        int pos = getScreenY(anchor);

        if (pos < 0) return;

        ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", 0, -BrowserUtils.dpToPxRounded(48));
        // A duration of 0 leaves the animator's default length in place.
        if (duration != 0) {
            animation.setDuration(duration);
        }
        animation.setInterpolator(new DecelerateInterpolator());


        animation.start();
    }

    public static void setBottomMargin(View v, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // The margin is negated, so a value of 10 sets a bottom margin of minus 10 dp, converted
        // to pixels.
        params.bottomMargin = -BrowserUtils.dpToPxRounded(margin);
        v.setLayoutParams(params);
    }

    private static int getScreenY(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }

    public static void animateShow(final View v, View anchor, int duration, Tab tab, boolean fullVisible) {
        if (FictionPrefs.readerModeOpen || BrowserApplication.adPickMode) {
            return;
        }
        try {
            int pos = getScreenY(anchor);

            if (pos >= 0) return;

            boolean hasHide = tab.isHidden();
            // The tab's hidden mark is read and cleared before the fullscreen checks, so it is
            // cleared even when those checks return early.
            tab.clearHidden();
            // In fullscreen mode, or when fullscreen is locked, a tab that was not marked hidden
            // slides back in only when fullVisible is true.
            if (!hasHide && BrowserApplication.fullscreenMode && !fullVisible) {
                return;
            }

            if (!hasHide && BrowserApplication.fullscreenLocked && !fullVisible) {
                return;
            }

            ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationY", -BrowserUtils.dpToPxRounded(48), 0);
            if (duration != 0) {
                animation.setDuration(duration);
            }
            animation.setInterpolator(new DecelerateInterpolator());

            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            animation.start();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
