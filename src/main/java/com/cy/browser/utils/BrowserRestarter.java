package com.cy.browser.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 重新启动浏览器：清空当前任务，从启动页重新进入
 */
public class BrowserRestarter {

    public static void restart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
