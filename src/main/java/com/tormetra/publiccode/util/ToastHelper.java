/*
 * Shows one custom toast at a time, built from a layout holding a message line and a dot line,
 * using static views and a main-thread Handler. A call made while a toast is held cancels it,
 * stops the dot runnable and rebuilds. Messages containing the loading text checked below animate
 * dots every 500 ms; others post the runnable once, after time ms, only to release the held toast.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tormetra.publiccode.R;

public class ToastHelper {
    private static TextView hideText; // 显示文字
    private static TextView loadingText; // 加载中
    private static Toast toast = null;
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static int dotCount = 0; // 点数量计数
    private static Runnable dotsRunnable=new Runnable() {
        @Override
        public void run() {

            dotCount++;
            // Ticks 1 to 7 update the dots; the eighth, about 4 s after showing, stops and
            // releases the toast.
            if (dotCount>7){
                dotCount =0;
                handler.removeCallbacks(dotsRunnable);
                toast = null;
                return;
            }

            // Trim makes the initial ". " match "."; the text then cycles through one, two and
            // three dots.
            String dot = loadingText.getText().toString().trim();
            if (dot.equals(".")) {
                loadingText.setText(". .");
            } else if (dot.equals(". .")) {
                loadingText.setText(". . .");
            } else {
                loadingText.setText(". ");
            }

            handler.postDelayed(this, 500);
        }
    };
    public static void showToast(Context context, String content, int time) {
        if (toast == null) {
            View layout = ViewUtils.inflateLayout(context, R.layout.toast_novel_hide);
            hideText = layout.findViewById(R.id.tv_novel_hide);
            loadingText = layout.findViewById(R.id.tv_novel_loading);
            loadingText.setText(". ");
            hideText.setText(content);
            toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM|Gravity.FILL_HORIZONTAL, 0, AppConfig.dpToPx(context, 30));
            toast.setDuration(time);
            toast.setView(layout);
            ViewUtils.setVisibility(loadingText,View.GONE);
            if(content.contains("加载")){
                handler.postDelayed(dotsRunnable, 500);
                ViewUtils.setVisibility(loadingText,View.VISIBLE);
            }else {
                // 100 exceeds 7, so the single delayed run just clears the held toast.
                dotCount = 100;
                handler.postDelayed(dotsRunnable, time);
            }
            toast.show();
        } else {
            toast.cancel();
            handler.removeCallbacks(dotsRunnable);
            dotCount = 0;
            toast = null;
            showToast(context, content, time);
        }
    }
}
