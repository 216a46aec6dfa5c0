package com.cy.browser.view.myGridview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 长按拖拽排序的网格。长按一项后拖动，该项的影像跟随手指（放在 setRelativeLayout 给的布局里）；
 * 在网格内松手，把起止位置以广播 "com.miao"（first / final）告诉适配器；
 * 拖出网格松手，以广播 "com.miao.kuaijiefangshi"（final）把该项发送到桌面。
 */
public class DragGridView extends GridView {

    private RelativeLayout relativeLayout;
    private ImageView dragImage;
    private int dragPosition = INVALID_POSITION;
    private float downX, downY, offsetX, offsetY;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }

    /** 删除一项 */
    public void removeItem(int position) {
        ((DragController) getAdapter()).deletInfo(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragPosition = pointToPosition((int) downX, (int) downY);
                if (dragPosition != INVALID_POSITION) {
                    handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragImage != null) {
                    moveImage(ev.getX(), ev.getY());
                    return true;
                }
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(ev.getX() - downX) > slop || Math.abs(ev.getY() - downY) > slop) {
                    handler.removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                if (dragImage != null) {
                    stopDrag(ev.getX(), ev.getY(), ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag() {
        View item = getChildAt(dragPosition - getFirstVisiblePosition());
        if (item == null || relativeLayout == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(item.getWidth(), 1), Math.max(item.getHeight(), 1), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(bitmap));
        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bitmap);
        dragImage.setAlpha(0.8f);
        relativeLayout.addView(dragImage, new RelativeLayout.LayoutParams(item.getWidth(), item.getHeight()));
        offsetX = downX - item.getLeft();
        offsetY = downY - item.getTop();
        ((DragController) getAdapter()).setHideItem(dragPosition);
        moveImage(downX, downY);
    }

    private void moveImage(float x, float y) {
        int[] grid = new int[2];
        int[] root = new int[2];
        getLocationInWindow(grid);
        relativeLayout.getLocationInWindow(root);
        dragImage.setX(grid[0] - root[0] + x - offsetX);
        dragImage.setY(grid[1] - root[1] + y - offsetY);
    }

    private void stopDrag(float x, float y, boolean drop) {
        relativeLayout.removeView(dragImage);
        dragImage = null;
        if (drop) {
            int position = pointToPosition((int) x, (int) y);
            Intent intent = null;
            if (x < 0 || y < 0 || x > getWidth() || y > getHeight()) {
                intent = new Intent("com.miao.kuaijiefangshi");
            } else if (position != INVALID_POSITION && position != dragPosition) {
                intent = new Intent("com.miao");
                intent.putExtra("first", dragPosition);
                dragPosition = position;
            }
            if (intent != null) {
                intent.putExtra("final", dragPosition);
                getContext().sendBroadcast(intent);
            }
        }
        ((DragController) getAdapter()).setHideItem(-1);
    }
}
