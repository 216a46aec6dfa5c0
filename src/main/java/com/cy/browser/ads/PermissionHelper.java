package com.cy.browser.ads;

import android.app.Activity;
import android.content.Context;

import com.cy.browser.utils.BrowserUtils;

/**
 * 存储权限申请（视频播放器用），走 BrowserUtils 的同一流程
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestStoragePermission(Context context, Activity activity, int requestCode, PermissionCallback callback) {
        BrowserUtils.requestStoragePermission(activity, requestCode, callback::onGranted);
    }
}
