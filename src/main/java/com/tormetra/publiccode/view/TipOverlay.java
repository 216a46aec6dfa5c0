package com.tormetra.publiccode.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * A tip shown over the floating player: type 1 asks to close the floating playback,
 * type 2 says casting is not possible while floating.
 */
public class TipOverlay {

    public interface TipActionListener {
        void onConfirm();
    }

    public static void showTip(Context context, int type, TipActionListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(type == 1 ? "关闭悬浮窗播放？" : "悬浮窗播放时不能投屏")
                .setPositiveButton("确认", (d, which) -> listener.onConfirm())
                .setNegativeButton("取消", null)
                .create();
        if (!(context instanceof Activity) && dialog.getWindow() != null) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.show();
    }
}
