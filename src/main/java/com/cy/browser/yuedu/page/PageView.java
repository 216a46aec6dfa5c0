package com.cy.browser.yuedu.page;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cy.browser.yuedu.page.animation.PageAnimation;
import com.tormetra.publiccode.noveltranscode.FictionBean;

/**
 * 阅读页：盖在网页上画出当前页的文字。点中间三分之一呼出菜单，点左边上一页，点右边下一页；
 * 滚动模式下自动阅读时逐步上移。
 */
public class PageView extends View {

    public interface TouchListener {
        /** 手指按下 */
        void onTouchStart();

        /** 点了页面中间 */
        void onCenterClick();

        /** 翻页被取消（没有可翻的页） */
        void onPageCancel();
    }

    private TouchListener touchListener;
    private ReadAloudController controller;
    private int aloudMode = -1;
    private float downX;
    private float downY;

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 为一本书建立分页与朗读的控制器 */
    public ReadAloudController createLoader(FictionBean fictionBean, ReadAloudController.PageListener pageListener,
                                            TouchListener touchListener) {
        this.touchListener = touchListener;
        controller = new ReadAloudController(this, fictionBean, pageListener);
        return controller;
    }

    public ReadAloudController getController() {
        return controller;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /** 自动阅读的一步（每 interval 毫秒一步）：滚动模式下上移一行，移过一页时翻到下一页 */
    public void autoScroll(int interval) {
        if (controller != null && controller.getPageMode() == PageAnimation.Mode.SCROLL) {
            controller.scrollLine();
        }
    }

    /** 朗读高亮：-1 不高亮，0 清除，1 高亮正在读的段落 */
    public void setAloudMode(int mode) {
        this.aloudMode = mode;
    }

    public int getAloudMode() {
        return aloudMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (controller != null) {
            controller.relayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (controller != null) {
            controller.drawPage(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (touchListener != null) {
                    touchListener.onTouchStart();
                }
                return true;
            case MotionEvent.ACTION_UP:
                onTap(downX);
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x) {
        int width = getWidth();
        if (x > width / 3f && x < width * 2f / 3f) {
            if (touchListener != null) {
                touchListener.onCenterClick();
            }
            return;
        }
        if (controller == null) {
            return;
        }
        boolean turned = x <= width / 3f ? controller.turnPrevPage() : controller.turnNextPage();
        if (!turned && touchListener != null) {
            touchListener.onPageCancel();
        }
    }
}
