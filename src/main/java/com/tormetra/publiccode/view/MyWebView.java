package com.tormetra.publiccode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 后台加载网页并向其注入脚本的 WebView（阅读模式用它解析目录页）
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 在当前网页里执行一段脚本 */
    public void loadScript(String script) {
        evaluateJavascript(script, null);
    }
}
