/*
 * A small floating icon hosted directly by the WindowManager that the user can drag around the
 * screen. On touch down it records the finger's offset inside the view and its screen point. Each
 * move repositions the window so that same spot of the icon stays under the finger. On release, a
 * finger that moved less than 8 pixels on both axes counts as a tap and sends a
 * "<package>.quitFull" broadcast. Tap or drag, the window then snaps to the left or right screen
 * edge, and the new x and y are saved through ConfigPrefs. setParams must supply the window's
 * layout params before any drag or release, because both write into them.
 */
package com.cy.browser.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cy.browser.R;
import com.cy.browser.utils.ConfigPrefs;

public class FloatWindowSmallView extends LinearLayout {  
  
    /** 
     * 记录小悬浮窗的宽度 
     */  
    public static int viewWidth;  
  
    /** 
     * 记录小悬浮窗的高度 
     */  
    public static int viewHeight;
  
    /** 
     * 用于更新小悬浮窗的位置 
     */  
    private WindowManager windowManager;  

    /**
     * Its background switches to the pressed drawable on touch down and back to the normal one on
     * release.
     */
    private ImageView iconView;
  
    /** 
     * 小悬浮窗的参数 
     */  
    private WindowManager.LayoutParams layoutParams;  
  
    /** 
     * 记录当前手指位置在屏幕上的横坐标值 
     */  
    private float rawX;  
  
    /** 
     * 记录当前手指位置在屏幕上的纵坐标值 
     */  
    private float rawY;  
  
    /** 
     * 记录手指按下时在小悬浮窗View上的横坐标的值 
     */  
    private float touchX;  
  
    /** 
     * 记录手指按下时在小悬浮窗View上的纵坐标的值 
     */  
    private float touchY;
    /**
     * Screen point where the finger went down, kept apart from rawX/rawY so ACTION_UP can measure
     * the total travel of the gesture.
     */
    private float downRawX;
    private float downRawY;

    private Context context;
  
    public FloatWindowSmallView(Context context) {  
        super(context);
        this.context = context;
        // The same WindowManager moves the window during drags and snaps it on release.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
        LayoutInflater.from(context).inflate(R.layout.float_window_small, this);  
        View view = findViewById(R.id.small_window_layout);  
        // The size declared on small_window_layout is stored in static fields, so every instance
        // sees the values from the most recently constructed view.
        viewWidth = view.getLayoutParams().width;  
        viewHeight = view.getLayoutParams().height;
        iconView = findViewById(R.id.small_window_image);
    }  
  
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
        switch (event.getAction()) {  
        case MotionEvent.ACTION_DOWN:  
            iconView.setBackgroundResource(R.drawable.lightning_icon_on);
            // These are relative to this view, so rawX - touchX later gives the window x that
            // keeps the grabbed spot under the finger.
            touchX = event.getX();  
            touchY = event.getY();
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            rawX = event.getRawX();
            rawY = event.getRawY();
            break;  
        case MotionEvent.ACTION_MOVE:  
            rawX = event.getRawX();  
            rawY = event.getRawY();  
            updatePosition(); 
            break;  
        case MotionEvent.ACTION_UP:  
            iconView.setBackgroundResource(R.drawable.lightning_icon);
            // Example: down at (200,300), up at (205,304); both differences are under 8, so this
            // is a tap and the broadcast is sent. Snapping below still runs afterwards.
            if (Math.abs(downRawX - rawX) < 8 && Math.abs(downRawY - rawY) < 8) {
                String packName = context.getPackageName();
                Intent intent = new Intent(); 
                intent.setAction(packName+".quitFull"); 
                context.sendBroadcast(intent); 
            } 
            // Example on a 1080-wide display: a release at rawX=700 is not below 540, so x becomes
            // 1080 and the window snaps right. In both branches y keeps the finger's offset inside
            // the icon.
            if (rawX < windowManager.getDefaultDisplay().getWidth()/2) {
                layoutParams.x = 0;
                layoutParams.y = (int) (rawY - touchY);  
                windowManager.updateViewLayout(FloatWindowSmallView.this, layoutParams);
                ConfigPrefs.setFullX(context, layoutParams.x);
                ConfigPrefs.setFullY(context, layoutParams.y);
            } else {
                layoutParams.x = windowManager.getDefaultDisplay().getWidth();
                layoutParams.y = (int) (rawY - touchY);  
                windowManager.updateViewLayout(FloatWindowSmallView.this, layoutParams);
                ConfigPrefs.setFullX(context, layoutParams.x);
                ConfigPrefs.setFullY(context, layoutParams.y);
            }
            break;  
        default:  
            break;  
        }  
        // Returning true for every event keeps the whole gesture coming to this view after
        // ACTION_DOWN.
        return true;  
    }  
  
    /** 
     * 将小悬浮窗的参数传入，用于更新小悬浮窗的位置。 
     * 
     * @param params 
     *            小悬浮窗的参数 
     */  
    public void setParams(WindowManager.LayoutParams params) {  
        // Must be the params the window was added with, since updatePosition and the release
        // handler change them and pass them back to the WindowManager.
        layoutParams = params;  
    }  
  
    /** 
     * 更新小悬浮窗在屏幕中的位置。 
     */  
    private void updatePosition() {  
        // Errors from moving the window are printed and not thrown, so one failed move does not
        // end the gesture.
        try {
            // Example: touchX=20 and rawX=320 give x=300, so the point grabbed 20 px inside the
            // icon stays under the finger.
            layoutParams.x = (int) (rawX - touchX);  
            layoutParams.y = (int) (rawY - touchY);  
            windowManager.updateViewLayout(this, layoutParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
  
}
