/*
 * Animates views in and out with ObjectAnimator. Two fly helpers move a view between a target
 * image's position and its own place, measured against a video player's surface container. The
 * show and toggle helpers fade a panel and slide it by 60dp. Each slide direction has one static
 * busy flag, set when its animation starts and cleared when it ends, so calls that arrive
 * mid-animation are ignored. Hiding runs the animation forward, sets the view GONE at the repeat
 * point, then plays it in reverse while hidden, so alpha and translation are back at rest for the
 * next show.
 */
package com.cy.browser.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.cy.browser.webViewVideo.MyJzvdStd;
import com.cy.browser.yuedu.service.ReadAloudService;
import com.tormetra.publiccode.util.AppPreferences;

public class ViewAnimUtils {

    /**
     * Busy flags, one per group: panelAnimating for toggleSlideHorizontal, rightPanelAnimating for
     * toggleSlideRight, leftPanelAnimating for toggleSlideLeftWithCallback, upPanelAnimating for
     * toggleSlideVertical and downPanelAnimating for showFromTop. They are static, so every view
     * passed to the same method shares one flag.
     */
    private static boolean panelAnimating;
    private static boolean rightPanelAnimating;
    private static boolean leftPanelAnimating;
    private static boolean upPanelAnimating;
    private static boolean downPanelAnimating;

    /**
     * Plays the mirror of flyOutToTarget over 500ms: x starts at the target's position, at 30%
     * scale and transparent, and ends at its own layout position at full size. When x is GONE
     * nothing happens and the listener is not called.
     */
    public static void flyInFromTarget(MyJzvdStd jzvd, View x, ImageView target, Animator.AnimatorListener animatorListener) {
        if (x.getVisibility() == View.GONE) {
            return;
        }
        float y =  target.getY();
        float x1 = target.getX();
        // Start offsets are the target's coordinates minus the surface container's, so with target
        // y 100 and container y 300 translationY starts at -200; X is shifted a further 60dp left.
        ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(x,
                PropertyValuesHolder.ofFloat("alpha", 0, 1),
                PropertyValuesHolder.ofFloat("translationY", -(jzvd.surfaceContainer.getY() - y), 0),
                PropertyValuesHolder.ofFloat("translationX", -(jzvd.surfaceContainer.getX() - x1) - BrowserUtils.dpToPxRounded(60), 0),
                PropertyValuesHolder.ofFloat("scaleX", 1f * 0.3f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f * 0.3f, 1f)
        );

        a1.setDuration(500);
        a1.setInterpolator(new LinearInterpolator());

        // Only onAnimationEnd is forwarded to the caller's listener; start, repeat and cancel are
        // not.
        a1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        a1.start();
    }

    /**
     * Moves x from its own place toward the target over 500ms while it shrinks to 30% and fades
     * out. The end offset uses the same formula as flyInFromTarget's start, so the two calls
     * mirror each other. The view is left at alpha 0 and at the end offsets; flyInFromTarget sets
     * its start values explicitly, so it can bring the view back.
     */
    public static void flyOutToTarget(MyJzvdStd jzvd, View x, ImageView target, Animator.AnimatorListener animatorListener) {
        if (x.getVisibility() == View.GONE) {
            return;
        }
        float y =  target.getY();
        float x1 = target.getX();
        ObjectAnimator a1 = ObjectAnimator.ofPropertyValuesHolder(x,
                PropertyValuesHolder.ofFloat("alpha", 1, 0),
                PropertyValuesHolder.ofFloat("translationY", 0, y - jzvd.surfaceContainer.getY()),
                PropertyValuesHolder.ofFloat("translationX", 0, x1 - jzvd.surfaceContainer.getX() - BrowserUtils.dpToPxRounded(60)),
                PropertyValuesHolder.ofFloat("scaleX", 1, 1f * 0.3f),
                PropertyValuesHolder.ofFloat("scaleY", 1, 1f * 0.3f)
        );
        a1.setDuration(500);
        a1.setInterpolator(new LinearInterpolator());
        a1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        a1.start();
    }

    /**
     * Fades the view in while sliding it down from 60dp above its place. If an earlier showFromTop
     * is still running, the view is only made visible and no new animation starts.
     */
    public static void showFromTop(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        if (downPanelAnimating) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0, 1),
                PropertyValuesHolder.ofFloat("translationY", -BrowserUtils.dpToPxRounded(60), 0)
        );
        alphaAnim.setDuration(200);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                downPanelAnimating = true;
                view.setVisibility(View.VISIBLE);
            }

            @Override

            public void onAnimationEnd(Animator animation) {
                downPanelAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Clearing on cancel as well keeps later calls from being reduced to a bare
                // setVisibility.
                downPanelAnimating = false;
            }
        });
        alphaAnim.start();
    }

    /**
     * Shows the view by fading in from 60dp to the right, or hides it by sliding 60dp right while
     * fading out. Requests that would not change visibility, or that arrive while panelAnimating
     * is set, are dropped rather than queued, so a hide issued during a show is lost.
     */
    public static void toggleSlideHorizontal(View view, boolean show) {
        if (show) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            if (panelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 0, 1),
                    PropertyValuesHolder.ofFloat("translationX", BrowserUtils.dpToPxRounded(60), 0)
            );
            alphaAnim.setDuration(200);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                    panelAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    panelAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        } else {
            if (view.getVisibility() == View.GONE) {
                return;
            }
            if (panelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 1, 0),
                    PropertyValuesHolder.ofFloat("translationX", 0, BrowserUtils.dpToPxRounded(60))
            );
            alphaAnim.setDuration(200);
            // One reverse repeat makes the hide take 400ms. The forward pass ends at alpha 0 and
            // +60dp, the view goes GONE in onAnimationRepeat, and the backward pass restores alpha
            // 1 and offset 0 out of sight. The flag stays set for the whole 400ms.
            alphaAnim.setRepeatCount(1);
            alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    panelAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    panelAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Visibility changes at the turnaround rather than at the end, so the reverse
                    // pass is never seen.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        }
    }

    /**
     * Same animation as toggleSlideHorizontal but guarded by its own rightPanelAnimating flag, so
     * the two can run at the same time.
     */
    public static void toggleSlideRight(View view, boolean show) {
        if (show) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            if (rightPanelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 0, 1),
                    PropertyValuesHolder.ofFloat("translationX", BrowserUtils.dpToPxRounded(60), 0)
            );
            alphaAnim.setDuration(200);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    rightPanelAnimating = true;
                    // While ReadAloudService.running is true, the show animation still runs and
                    // sets the flag but leaves visibility unchanged. A hidden view then stays
                    // hidden, and the next show call is not stopped by the VISIBLE check.
                    if (!ReadAloudService.running)
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    rightPanelAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        } else {
            if (view.getVisibility() == View.GONE) {
                return;
            }
            if (rightPanelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 1, 0),
                    PropertyValuesHolder.ofFloat("translationX", 0, BrowserUtils.dpToPxRounded(60))
            );
            alphaAnim.setDuration(200);
            alphaAnim.setRepeatCount(1);
            alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    rightPanelAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    rightPanelAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        }
    }


    /**
     * Invoked by toggleSlideLeftWithCallback after a hide finishes, only when
     * AppPreferences.isGuideNovel(context) is true.
     */
    public interface HideCallback {
        void onHidden();
    }

    /**
     * Mirror of toggleSlideHorizontal from the left side, using an offset of dpToPxRounded(-60).
     * Only the hide path uses context and callback, and callback must be non-null whenever
     * AppPreferences.isGuideNovel(context) returns true.
     */
    public static void toggleSlideLeftWithCallback(Context context, View view, boolean show, HideCallback callback) {
        if (show) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            if (leftPanelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 0, 1),
                    PropertyValuesHolder.ofFloat("translationX", BrowserUtils.dpToPxRounded(-60), 0)
            );
            alphaAnim.setDuration(200);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                    leftPanelAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    leftPanelAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        } else {
            if (view.getVisibility() == View.GONE) {
                return;
            }
            if (leftPanelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 1, 0),
                    PropertyValuesHolder.ofFloat("translationX", 0, BrowserUtils.dpToPxRounded(-60))
            );
            alphaAnim.setDuration(200);
            alphaAnim.setRepeatCount(1);
            alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    leftPanelAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    leftPanelAnimating = false;
                    // The preference is read at the end of the 400ms hide, not when the call was
                    // made.
                    if (AppPreferences.isGuideNovel(context)) {
                        callback.onHidden();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        }
    }

    /**
     * Shows the view by fading in while rising from 60dp below, or hides it by sinking 60dp while
     * fading. It uses upPanelAnimating, which is separate from showFromTop's downPanelAnimating,
     * so a running showFromTop does not block this method.
     */
    public static void toggleSlideVertical(View view, boolean show) {
        if (show) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            if (upPanelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 0, 1),
                    PropertyValuesHolder.ofFloat("translationY", BrowserUtils.dpToPxRounded(60), 0)
            );
            alphaAnim.setDuration(200);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                    upPanelAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    upPanelAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        } else {
            if (view.getVisibility() == View.GONE) {
                return;
            }
            if (upPanelAnimating) {
                return;
            }
            ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("alpha", 1, 0),
                    PropertyValuesHolder.ofFloat("translationY", 0, BrowserUtils.dpToPxRounded(60))
            );
            alphaAnim.setDuration(200);
            alphaAnim.setRepeatCount(1);
            alphaAnim.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    upPanelAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    upPanelAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // As in the other hide paths, GONE is applied at the turnaround, and
                    // upPanelAnimating is cleared only after the reverse pass ends.
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            alphaAnim.start();
        }
    }
}
