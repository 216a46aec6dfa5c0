package com.cy.browser.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;

public class ImagePickUtils {

    /**
     * 打开系统裁剪界面，按屏幕比例裁剪图片，结果写到 DeviceInfo.tempImagePath
     */
    public static void pickImage(Activity activity, File file, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        IntentUtils.attachFileToIntent(activity, intent, "image/*", file, true);
        intent.putExtra("crop", "true");
        if (DeviceInfo.loadCount > 0 && DeviceInfo.errorCount > 0) {
            intent.putExtra("aspectX", DeviceInfo.loadCount);
            intent.putExtra("aspectY", DeviceInfo.errorCount);
            intent.putExtra("outputX", DeviceInfo.loadCount);
            intent.putExtra("outputY", DeviceInfo.errorCount);
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, IntentUtils.getFileUri(activity, new File(DeviceInfo.tempImagePath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        activity.startActivityForResult(intent, requestCode);
    }
}
