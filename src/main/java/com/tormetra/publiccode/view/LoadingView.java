package com.tormetra.publiccode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 加载中文字，末尾的点每 delay 毫秒增加一个（"删除中." → "删除中..."）
 */
public class LoadingView extends TextView {
    private String loadingText = "";
    private int delay = 100;
    private int dots;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            dots = (dots + 1) % 4;
            StringBuilder text = new StringBuilder(loadingText);
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            setText(text);
            postDelayed(this, delay);
        }
    };

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setLoadingText(String text) {
        loadingText = text.replaceAll("\\.+$", "");
        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(step, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
