package com.cy.browser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.cy.browser.core.controller.BrowserController;
import com.cy.browser.webViewVideo.MyJzvdStd;

/**
 * 标签页的 WebView：记录最后触摸点，长按链接或图片时交给界面控制器弹出菜单，
 * 并提供全屏浏览和手动屏蔽广告元素所用的脚本。
 */
public class BrowserWebView extends WebView {
    /** 最后一次触摸的位置（长按菜单和飞入动画的起点） */
    public static float lastTouchX, lastTouchY;
    /** 最后一次触摸时 WebView 的宽高 */
    public static float viewWidth, viewHeight;

    private BrowserController controller;
    private MyJzvdStd myJzvdStd;

    public BrowserWebView(Context context) {
        this(context, null);
    }

    public BrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> onLongPress());
    }

    /** 绑定界面控制器：长按时由它弹出菜单 */
    public void attachController(View bottomPanel, BrowserController controller) {
        this.controller = controller;
    }

    private boolean onLongPress() {
        if (controller == null) {
            return false;
        }
        HitTestResult result = getHitTestResult();
        if (result == null) {
            return false;
        }
        String extra = result.getExtra();
        switch (result.getType()) {
            case HitTestResult.SRC_ANCHOR_TYPE:
                controller.showContextMenu(this, null, extra, 1);
                return true;
            case HitTestResult.IMAGE_TYPE:
            case HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                controller.showContextMenu(this, extra, null, 1);
                return true;
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getRawX();
            lastTouchY = event.getRawY();
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
        return super.onTouchEvent(event);
    }

    public void clearTextSelection() {
        clearFocus();
    }

    /** 进入手动屏蔽广告的选择状态：点中的元素用红框标出 */
    public void resetSelection() {
        runJavascript("(function(){window.__abSel=null;document.addEventListener('click',function(e){"
                + "if(window.__abSel){window.__abSel.style.outline='';}"
                + "window.__abSel=e.target;e.target.style.outline='2px solid red';e.preventDefault();},true);})();");
    }

    public void selectNextFloor() {
        runJavascript("(function(){var s=window.__abSel;if(s&&s.parentElement){s.style.outline='';"
                + "window.__abSel=s.parentElement;window.__abSel.style.outline='2px solid red';}})();");
    }

    public void previewAdBlock(boolean preview) {
        runJavascript("(function(){var s=window.__abSel;if(s){s.style.visibility='" + (preview ? "hidden" : "visible") + "';}})();");
    }

    public void shieldSelectedAd() {
        runJavascript("(function(){var s=window.__abSel;if(s){s.style.display='none';window.__abSel=null;}})();");
    }

    public void exitAdBlockMode() {
        reload();
    }

    public void runJavascript(String script) {
        evaluateJavascript(script, null);
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    /** 全屏浏览：隐藏状态栏 */
    public void enterFullscreen() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void exitFullscreen() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public MyJzvdStd getMyJzvdStd() {
        return myJzvdStd;
    }

    public void setMyJzvdStd(MyJzvdStd myJzvdStd) {
        this.myJzvdStd = myJzvdStd;
    }

    public void setDownloadState(int state) {
        if (myJzvdStd != null) {
            myJzvdStd.setDownloadState(state);
        }
    }
}
