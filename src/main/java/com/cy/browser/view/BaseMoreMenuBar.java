/*
 * Bottom menu container that inflates base_morebar and toggles its rl_content panel. It slides the
 * panel along Y while fading a separate overlay view. menuShown holds the state and each
 * animateMenu call flips it, so the same method both opens and closes the panel. setAlphaView must
 * supply the overlay before animateMenu runs, because both the animation and the
 * tap-outside-to-close handling use it.
 */
package com.cy.browser.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.cy.browser.R;
import com.cy.browser.utils.EventTracker;

public class BaseMoreMenuBar extends RelativeLayout {

    private final String TAG = BaseMoreMenuBar.class.getSimpleName();
    protected Context hostContext;
    protected View contentView;
    private final int animDuration = 300;
    protected boolean menuShown = false;

    public BaseMoreMenuBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BaseMoreMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseMoreMenuBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        hostContext = context;
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(hostContext).inflate(R.layout.base_morebar, this);
        contentView = (findViewById(R.id.rl_content));
        // The panel starts fully transparent; the slide animation below changes only its
        // translation and the overlay's alpha.
        contentView.setAlpha(0);
    }

    private View overlayView;

    public void setAlphaView(View v) {
        overlayView = v;
        // ACTION_DOWN on the overlay while the menu is shown starts the close animation and
        // consumes the touch. Otherwise it returns false, so an overlay left visible at alpha 0
        // lets touches pass through.
        overlayView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (menuShown) {
                            animateMenu(animDuration, null);
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    protected void animateMenu(int animDuration,
                               AnimatorListenerAdapter animationListener) {
        // Opening proceeds only from GONE. A VISIBLE bar with menuShown false returns early, so
        // calls made while the close animation is still running are ignored.
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }else if(getVisibility() == View.VISIBLE){
            if(!menuShown){
                return;
            }
        }
        try {
            // If setAlphaView was never called this line throws; the failure is caught below and
            // only reported through EventTracker.
            overlayView.setVisibility(View.VISIBLE);
            ObjectAnimator slideAnimator;
            ObjectAnimator alphaAnimator;

            AnimatorSet set = new AnimatorSet();

            // Closing slides the panel down by its own height and fades the overlay from 1 to 0.
            // menuShown flips at the start, and the bar becomes GONE only when the slide ends.
            if (menuShown) {
                slideAnimator = ObjectAnimator.ofFloat(contentView, "translationY",
                    new float[] { 0, contentView.getHeight() }
                );

                alphaAnimator = ObjectAnimator.ofFloat(overlayView, "alpha", new float[] { 1, 0 });

                menuShown = false;

                slideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(View.GONE);
                    }
                });
            } else {
                // Opening slides the panel up from its own height. A panel that has not been laid
                // out yet reports height 0, so it appears without sliding.
                slideAnimator = ObjectAnimator.ofFloat(contentView, "translationY",
                    new float[] { contentView.getHeight(), 0 }
                );

                alphaAnimator = ObjectAnimator.ofFloat(overlayView, "alpha", new float[] { 0, 1 });

                menuShown = true;
            }

            // The caller's listener is attached to the whole set, so it fires once for the
            // combined slide and fade.
            if (animationListener != null) {
                set.addListener(animationListener);
            }

            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(animDuration);

            set.playTogether(slideAnimator, alphaAnimator);

            set.start();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

}
