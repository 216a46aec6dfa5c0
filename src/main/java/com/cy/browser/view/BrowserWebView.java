package com.cy.browser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.cy.browser.BrowserApplication;
import com.cy.browser.core.controller.BrowserController;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.webViewVideo.MyJzvdStd;
import com.tormetra.publiccode.util.AdHitReporter;
import com.tormetra.publiccode.util.WebUtils;

import org.json.JSONArray;
import org.json.JSONObject;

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
        runJavascript("(function(){window.__abSel=null;document.addEventListener('click',window.__abClick=function(e){"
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

    /** 屏蔽选中的元素，并把它的选择器作为本域名的屏蔽规则存入 script 表（addfrom 9），之后打开本域名的网页时生效 */
    public void shieldSelectedAd() {
        BrowserApplication.adPickMode = false;
        final String url = getUrl();
        final String title = getTitle();
        evaluateJavascript("(function(){var s=window.__abSel;if(!s)return null;s.style.display='none';window.__abSel=null;"
                + "document.removeEventListener('click',window.__abClick,true);"
                + "function p(e){if(!e.parentElement||e===document.body)return e.tagName.toLowerCase();"
                + "if(e.id)return '#'+CSS.escape(e.id);var i=1,c=e;while((c=c.previousElementSibling))i++;"
                + "return p(e.parentElement)+'>'+e.tagName.toLowerCase()+':nth-child('+i+')';}return p(s);})();",
                value -> saveAdBlockRule(url, title, value));
    }

    private void saveAdBlockRule(String url, String title, String value) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            if (value == null || !value.startsWith("\"") || database == null) {
                return; // 没有选中元素
            }
            String selector = new JSONArray("[" + value + "]").getString(0);
            ScriptEntity rule = new ScriptEntity();
            rule.setTitle((TextUtils.isEmpty(title) ? url : title) + "##" + System.currentTimeMillis());
            rule.setDomain(WebUtils.getHostFromUrl(url));
            rule.setJshtml(selector);
            rule.setSwitchtype(1);
            rule.setAddfrom(9);
            new BrowserDao(database, getContext()).saveScript(rule);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 网页加载完成后：广告标识过滤打开时，隐藏本域名已标记的广告元素 */
    public void applyAdBlockRules(String url) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        if (!ConfigPrefs.isShowAd(getContext()) || TextUtils.isEmpty(url) || database == null) {
            return;
        }
        StringBuilder css = new StringBuilder();
        for (ScriptEntity rule : new BrowserDao(database, getContext()).getScriptsByDomain(WebUtils.getHostFromUrl(url), true)) {
            css.append(css.length() == 0 ? "" : ",").append(rule.getJshtml());
            AdHitReporter.getInstance(getContext()).recordHit(url, rule.getJshtml(), "", 2);
        }
        if (css.length() > 0) {
            runJavascript("(function(){var st=document.createElement('style');st.textContent="
                    + JSONObject.quote(css + "{display:none !important}") + ";document.documentElement.appendChild(st);})();");
        }
    }

    /** 网页加载完成后：执行适用于本域名且已打开的用户脚本（设置-脚本） */
    public void runUserScripts(String url) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        if (TextUtils.isEmpty(url) || database == null) {
            return;
        }
        String host = WebUtils.getHostFromUrl(url);
        for (ScriptEntity script : new BrowserDao(database, getContext()).getEnabledScripts()) {
            if (host.endsWith(script.getDomain())) {
                runJavascript(script.getJshtml());
            }
        }
    }

    public void exitAdBlockMode() {
        BrowserApplication.adPickMode = false;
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
