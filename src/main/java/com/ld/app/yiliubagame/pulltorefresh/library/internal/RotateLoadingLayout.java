/*
 * Draws the pull-to-refresh indicator as an image that turns with the pull distance and spins
 * endlessly while refreshing. The constructor switches the image view to matrix scaling so
 * onPullImpl can rotate the drawable through one shared Matrix around the pivot stored by
 * onLoadingDrawableSet. refreshingImpl starts a looping animation, and resetImpl stops it and
 * clears the matrix.
 */
package com.ld.app.yiliubagame.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.ld.app.yiliubagame.R;
import com.ld.app.yiliubagame.ResourceUtils;
import com.ld.app.yiliubagame.pulltorefresh.library.PullToRefreshBase;

public class RotateLoadingLayout extends LoadingLayout {

	private final Animation rotateAnimation;
	private final Matrix matrix;

	private final boolean rotateDrawableWhilePulling;
	private float pivotX;
	private float pivotY;

	public RotateLoadingLayout(Context context, final PullToRefreshBase.Mode mode,
			final PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		// Defaults to true, so without the attribute the image turns during the whole pull rather
		// than only in its second half.
		rotateDrawableWhilePulling = attrs.getBoolean(ResourceUtils.getId(getContext(),"PullToRefresh_ptrRotateDrawableWhilePulling"), true);

		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		matrix = new Matrix();
		imageView.setImageMatrix(matrix);

		// Two full turns about the view centre per 1200 ms cycle, restarted forever until
		// resetImpl clears it.
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}

	private void resetMatrix() {
		if (null != matrix) {
			matrix.reset();
			imageView.setImageMatrix(matrix);
		}
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.default_ptr_rotate;
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		float angle;
		if (rotateDrawableWhilePulling) {
			// Linear: a pull scale of 0.5 gives 45 degrees, and 1.0 gives 90.
			angle = scaleOfLayout * 90f;
		} else {
			// Still for the first half of the pull, then turns up to 180: scale 0.5 gives 0, 0.75
			// gives 90, and anything from 1.0 up is clamped at 180.
			angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
		}

		matrix.setRotate(angle, pivotX, pivotY);
		imageView.setImageMatrix(matrix);
	}

	@Override
	protected void pullToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void refreshingImpl() {
		imageView.startAnimation(rotateAnimation);
	}

	@Override
	protected void releaseToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void resetImpl() {
		imageView.clearAnimation();
		resetMatrix();
	}


	@Override
	public void onLoadingDrawableSet(Drawable imageDrawable) {
		if (null != imageDrawable) {
			// The pivot is the drawable's own centre, because the image matrix works in drawable
			// coordinates; a 48-pixel-wide image gives 24. Until a drawable is set, both values
			// stay 0, the top-left corner.
			pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);

		}
	}
}
