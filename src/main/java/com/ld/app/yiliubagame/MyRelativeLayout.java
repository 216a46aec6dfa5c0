/*
 * Lets the user drag this layout around inside its parent and keeps it within the parent's bounds.
 * When the drag is released it bounces to the nearer side edge. It records in AppFlags.dragged
 * whether the touch moved far enough to count as a drag. Every event is still passed on to the
 * normal dispatch, so child views receive the touches too.
 */
package com.ld.app.yiliubagame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import com.ld.app.yiliubagame.util.AppFlags;

public class MyRelativeLayout extends RelativeLayout {

    int parentWidth = 0;// 控件父布局的宽度
    int parentHeight = 0;// 控件父布局的高度
    int parentTop = 0;// 控件父布局离顶部的高度
    /**
     * Final Y after the lower limit of 18 dp is applied.
     */
    float clampedY = 0;
    float downY;
    float downX;
    private Context hostContext;

    public MyRelativeLayout(Context context) {
        super(context);
        hostContext = context;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hostContext = context;
    }

    float lastTouchX, lastTouchY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = rawX;
                lastTouchY = rawY;
                downY = rawY;
                downX = rawX;
                ViewGroup parent1 = (ViewGroup) getParent();
                if (parent1 != null) {
                    int[] viewLocation = new int[2];
                    parent1.getLocationInWindow(viewLocation);
                    parentHeight = parent1.getMeasuredHeight();
                    parentWidth = parent1.getMeasuredWidth();
                    parentTop = viewLocation[1];
                }
                break;
            case MotionEvent.ACTION_MOVE:// 移动事件
                // 判断拖拽的点是否超出屏幕范围
                if ((rawY < parentTop) || (rawY > (parentTop + parentHeight))) {
                    break;
                }
                // 改变控件在x轴方向的位移
                float dx = rawX - lastTouchX;
                // 改变控件在y轴方向的位移
                float dy = rawY - lastTouchY;
                float currentX = getX();
                float currentY = getY();
                // For example, lastTouchX 100 and rawX 130 give dx 30; at getX() 50 the target is
                // 80, then clamped to 0..parentWidth minus this width.
                float targetX = currentX + dx;
                float targetY = currentY + dy;
                float maxX = parentWidth - this.getWidth();
                float maxY = parentHeight - this.getHeight();
                if (targetX < 0) {
                    targetX = 0;
                } else if (targetX > maxX) {
                    targetX = maxX;
                }
                if (targetY < 0) {
                    targetY = 0;
                } else if (targetY > maxY) {
                    targetY = maxY;
                }
                setX(targetX);
                String message = "dispatchTouchEvent: " + targetY + "     "+(parentHeight-AppFlags.dp(18,hostContext));

                // After clamping to the parent, Y is raised to at least 18 dp, so the view cannot
                // sit flush against the parent's top.
                if (targetY<AppFlags.dp(18,hostContext)){
                    clampedY = AppFlags.dp(18,hostContext);
                }else{
                    clampedY=targetY;
                }

                setY(clampedY);
                // 将控件最终控制的位移量记录为当前点，以此为接下来计算控件位移量作参照
                lastTouchX = rawX;
                lastTouchY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                int pWidth = parentWidth/2;
                // The side is chosen by the last touch point compared with half the parent width:
                // with parentWidth 1080, a release at X 300 snaps to 14 dp from the left edge, and
                // one at X 700 snaps to 14 dp short of the right edge.
                if (lastTouchX <= pWidth ){//靠左
                    animate().setInterpolator(new BounceInterpolator()).setDuration(500)
                            .x(AppFlags.dp(14,hostContext)).start();
                }else{//靠右
                    animate().setInterpolator(new BounceInterpolator()).setDuration(500)
                            .x(parentWidth - this.getWidth()-AppFlags.dp(14,hostContext)).start();
                }
                // A move of more than 30 raw pixels from the down point on either axis counts as a
                // drag; anything smaller is treated as a tap.
                if (Math.abs(rawY - downY) > 30 || Math.abs(rawX - downX) > 30) {
                    AppFlags.dragged = true;
                } else {
                    AppFlags.dragged = false;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }


}
