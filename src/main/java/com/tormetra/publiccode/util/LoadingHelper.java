package com.tormetra.publiccode.util;

import android.app.Activity;

import com.tormetra.publiccode.view.LoadingDialog;

/**
 * 全局的“加载中”提示，同一时间只显示一个
 */
public class LoadingHelper {

    private static LoadingDialog dialog;

    public static void show(Activity activity, String text) {
        hide();
        dialog = new LoadingDialog(activity);
        dialog.show();
        dialog.setMessage(text);
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
