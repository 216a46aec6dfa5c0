/*
 * Slides a view sideways by its own width over 450 ms, with an optional fade when hiding.
 * hideWithAnimation sets the shared isAnimating flag while the slide-out runs and marks the view
 * GONE when it ends. showWithAnimation makes the view VISIBLE first and keeps it at the end
 * position.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class  AnimationUtils2 {
	
	/**
	 * Set true when a hide animation starts and false when it ends; showWithAnimation never
	 * changes it.
	 */
	public static boolean isAnimating = false;
	
	private static int animDuration = 450;
	
	public static boolean hideWithAnimation(Context context, final View view, boolean fade) {
		// Passing true makes the translate and the optional alpha share the set's interpolator, so
		// the slide and the fade stay in step over the same 450 ms.
		AnimationSet anim = new AnimationSet(true);
		anim.setDuration(animDuration);
		anim.setFillBefore(true);
		
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				isAnimating = true;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The view keeps its layout space during the slide and is removed only once the
				// animation has finished.
				view.setVisibility(View.GONE);
				isAnimating = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
		});
		
		// Moves from x offset 0 to one full view width to the right with y unchanged; for a 300 px
		// wide view that is 0 to 300 px.
		Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 1f, 
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f);
		anim.addAnimation(an);
		if(fade) {
			Animation alp = new AlphaAnimation(1.0f, 0f);
			
			anim.addAnimation(alp);
		}
		
		if( view != null ) {
			view.startAnimation(anim);
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean showWithAnimation(Context context, View view, boolean fade) {
		
		AnimationSet anim = new AnimationSet(true);
		anim.setDuration(animDuration);
		anim.setFillAfter(true);
		
		// This is the reverse of the hide slide: it starts one view width to the right and ends at
		// the view's normal position.
		Animation an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, 
				Animation.RELATIVE_TO_SELF, 0f, 
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f);
		anim.addAnimation(an);
		
		if( view != null ) {
			// The view must be visible before the animation starts, or the slide-in would not be
			// drawn.
			view.setVisibility(View.VISIBLE);
			view.startAnimation(anim);
			return true;
		} else {
			return false;
		}
	}
}
