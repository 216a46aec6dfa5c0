/*
 * Draws an on/off toggle from three bitmaps and lets the user tap or drag it. computeLayout fits
 * the track to 90% of the smaller of view width and bitmap width, and sets the thumb's two resting
 * lefts; onSizeChanged must run it before drawing or dragging works. onTouchEvent moves the thumb
 * while dragging, then on release animates it to a resting side and reports the new state to the
 * listener. overlayAlpha, from 0 to 255 and tied to thumb position, cross-fades the off and on
 * tracks in onDraw.
 */
package com.ld.error.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.ld.errorlibrary.R;

public class SwitchView extends View {
    //闭合时背景
    private Bitmap offBitmap;
    //打开时背景
    private Bitmap onBitmap;
    //滑块图片
    private Bitmap thumbBitmap;
    //画笔
    private Paint paint;
    //背景源矩形
    private Rect trackSrcRect;
    //背景目标矩形
    private Rect trackRect;
    //滑块源矩形
    private Rect thumbSrcRect;
    //滑块目标矩形
    private Rect thumbRect;
    //View宽度
    private int viewWidth;
    //View高度
    private int viewHeight;
    //滑块边界距离
    private int thumbPadding;
    //滑块宽度
    private int thumbWidth;
    //滑块开始位置
    private int uncheckedLeft;
    //滑块结束位置
    private int checkedLeft;
    //用于处理滑动时颜色加深效果
    private int overlayAlpha = 0;
    //是否打开
    private boolean checked = false;
    //是否拖动中
    private boolean dragging = false;
    //滑动逻辑处理类
    private VelocityTracker velocityTracker;
    /**
     * X of the last event the thumb was moved for, so each move applies only the change since
     * then.
     */
    private int lastX;
    //判断是否滑动误差值
    private int touchSlop;
    //最小滑动速度
    private int minFlingVelocity;
    //最大滑动速度
    private int maxFlingVelocity;
    //动画
    private ValueAnimator animator;
    //打开监听器
    private OnCheckedChangeListener checkedChangeListener;

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwitchView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Loads the bitmaps through getResources().getDrawable and casts them to BitmapDrawable, so
     * those resources must be plain bitmaps. Touch slop and fling limits come from the device's
     * ViewConfiguration.
     */
    private void initView(Context context) {
        Drawable drawable = getResources().getDrawable(R.drawable.greybit);
        offBitmap = ( (BitmapDrawable) drawable ).getBitmap();

        drawable = getResources().getDrawable(R.drawable.brightbit);
        onBitmap = ( (BitmapDrawable) drawable ).getBitmap();

        drawable = getResources().getDrawable(R.drawable.cirebit);
        thumbBitmap = ( (BitmapDrawable) drawable ).getBitmap();

        paint = new Paint();
        paint.setAntiAlias(true);

        trackSrcRect = new Rect();
        trackRect = new Rect();
        thumbSrcRect = new Rect();
        thumbRect = new Rect();
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

    }

    /**
     * Any nonzero velocity decides the side by its sign alone, however small it is. At exactly 0,
     * the thumb goes on once it has passed a third of the travel. E.g. uncheckedLeft 10 and
     * checkedLeft 70 give a travel of 60 and a threshold of 20, so left 29 (offset 19) settles off
     * and left 30 settles on.
     */
    private void settleByVelocity(int velocity) {

        if( velocity > 0 ) {
            animateTo(checkedLeft);
        } else if( velocity < 0 ) {
            animateTo(uncheckedLeft);
        } else { //如果抬起时没有滑动速度
            if( thumbRect.left - uncheckedLeft < ( checkedLeft - uncheckedLeft ) / 3 ) {
                animateTo(uncheckedLeft);
            } else {
                animateTo(checkedLeft);
            }
        }

    }

    /**
     * Clamps the thumb to the range uncheckedLeft to checkedLeft, keeping its width, then scales
     * the alpha linearly with integer division. With 10 and 70, left 40 gives 255*30/60 = 127.
     */
    private void moveThumb(int distance) {
        if( thumbRect.left + distance < uncheckedLeft ) {
            thumbRect.left = uncheckedLeft;
            thumbRect.right = uncheckedLeft + thumbWidth;
        } else if( thumbRect.left + distance > checkedLeft ) {
            thumbRect.left = checkedLeft;
            thumbRect.right = checkedLeft + thumbWidth;
        } else {
            thumbRect.left = thumbRect.left + distance;
            thumbRect.right = thumbRect.right + distance;
        }
        overlayAlpha = 255 * ( thumbRect.left - uncheckedLeft ) / ( checkedLeft - uncheckedLeft );
    }

    /**
     * Called by the animator on every frame. Unlike moveThumb it does not clamp, and it redraws
     * the view itself.
     */
    private void setThumbLeft(int left) {
        thumbRect.left = left;
        thumbRect.right = thumbWidth + left;
        overlayAlpha = 255 * ( left - uncheckedLeft ) / ( checkedLeft - uncheckedLeft );
        invalidate();
    }

    /**
     * Example: a 200x100 view with a 120x60 off bitmap gives a target width of min(200,120)*9/10 =
     * 108 and a height of 60*108/120 = 54. The track is then left 46, top 23, right 154. Padding
     * is 5 and thumb height is 44, so a 40x40 thumb bitmap becomes 44 wide, with uncheckedLeft 51
     * and checkedLeft 154-5-44 = 105.
     */
    private void computeLayout() {
        final int offBmpWidth = offBitmap.getWidth();
        final int offBmpHeight = offBitmap.getHeight();
        final int offBmpTargetWidth = Math.min(viewWidth, offBitmap.getWidth()) * 9 / 10;
        final int offBmpTargetHeight = offBmpHeight * offBmpTargetWidth / offBmpWidth;
        trackSrcRect.set(0, 0, offBmpWidth, offBmpHeight);
        final int trackLeft = ( viewWidth - offBmpTargetWidth ) / 2;
        final int trackTop = ( viewHeight - offBmpTargetHeight ) / 2;
        final int trackRight = trackLeft + offBmpTargetWidth;
        final int trackBottom = trackTop + offBmpTargetHeight;
        trackRect.set(trackLeft, trackTop, trackRight, trackBottom);

        final int thumbStartLeft = trackLeft;
        final int thumbStartTop = trackTop;

        // One tenth of the track height, used as the inset on the left, right and top of the
        // thumb.
        thumbPadding = offBmpTargetHeight / 10;

        final int thumbHeight = offBmpTargetHeight - 2 * thumbPadding;
        final int thumbWidth = thumbBitmap.getWidth() * thumbHeight / thumbBitmap.getHeight();
        this.thumbWidth = thumbWidth;
        final int thumbStartRight = thumbStartLeft + thumbWidth;
        final int thumbStartBottom = thumbStartTop + thumbHeight;
        final int offsetX = thumbPadding;
        final int offsetY = thumbPadding;
        uncheckedLeft = thumbStartLeft + offsetX;
        checkedLeft = trackRight - offsetX - thumbWidth;
        final int thumbLeft;
        final int thumbRight;
        if( checked ) {
            thumbLeft = checkedLeft;
            thumbRight = thumbLeft + thumbWidth;
        } else {
            thumbLeft = uncheckedLeft;
            thumbRight = thumbStartRight + offsetX;
        }

        thumbSrcRect.set(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());

        final int thumbTop = thumbStartTop + offsetY;
        final int thumbBottom = thumbStartBottom + offsetY;
        thumbRect.set(thumbLeft, thumbTop, thumbRight, thumbBottom);
    }

    /**
     * Obtains the tracker lazily on the first event of a gesture. Every event, including DOWN, is
     * added so the velocity covers the whole gesture.
     */
    private void addVelocityMovement(MotionEvent event) {
        if( null == velocityTracker ) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Runs on every UP, so the next DOWN obtains a fresh tracker.
     */
    private void releaseVelocityTracker() {
        if( null != velocityTracker ) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * checked is set before the animation starts, so the listener called right after
     * onTouchEvent's release already sees the target state. The animation runs for 200 ms with
     * deceleration and starts from the current left, so a half-dragged thumb continues from where
     * it is.
     */
    private void animateTo(int left) {
        if( left == checkedLeft ) {
            checked = true;
        } else {
            checked = false;
        }
        animator = ValueAnimator.ofInt(thumbRect.left, left);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setThumbLeft(value);
            }
        });
        animator.start();
    }

    /**
     * The off track is drawn at 255 - overlayAlpha and the on track at overlayAlpha over the same
     * rect, so they blend by thumb position; the thumb is drawn fully opaque on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        //闭合时背景
        paint.setAlpha(255 - overlayAlpha);
        canvas.drawBitmap(offBitmap, trackSrcRect, trackRect, paint);

        //打开时背景
        paint.setAlpha(overlayAlpha);
        canvas.drawBitmap(onBitmap, trackSrcRect, trackRect, paint);

        //滑块
        paint.setAlpha(255);
        canvas.drawBitmap(thumbBitmap, thumbSrcRect, thumbRect, paint);

        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        computeLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        addVelocityMovement(event);

        // The mask strips the pointer index bits so multi-touch variants fall to default.
        switch(action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final int x = (int) event.getX();
                final int distance = x - lastX;
                // Dragging starts only when one move exceeds touchSlop from lastX. Until then
                // lastX stays at the DOWN position, so small moves add up toward the slop.
                if( Math.abs(distance) > touchSlop && !dragging ) {
                    dragging = true;
                }
                if( dragging ) {
                    moveThumb(distance);
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release without dragging is a tap and flips the state.
                if( !dragging ) {
                    animateTo(checked ? uncheckedLeft : checkedLeft);
                } else {
                    final VelocityTracker tracker = velocityTracker;
                    // Velocity in pixels per second, capped by maxFlingVelocity.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);

                    final int velocity = (int) tracker.getXVelocity();
                    settleByVelocity(velocity);
                }
                releaseVelocityTracker();
                dragging = false;

                // The listener is called on every release, even when a drag settles back on the
                // side it started from.
                if( null != checkedChangeListener ) {
                    checkedChangeListener.onCheckedChanged(checked);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true consumes DOWN so that the MOVE and UP events of the same gesture reach
        // this view.
        return true;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Sets the state and fill alpha without calling the listener or redrawing. computeLayout
     * places the thumb rectangle from checked, so a call before the first layout shows the right
     * side.
     */
    public void setCheck(boolean checked) {
        this.checked = checked;
        if( checked ) {
            overlayAlpha = 255;
        } else {
            overlayAlpha = 0;
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
