package com.cy.browser.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 裁剪图片：系统裁剪界面打开 file，结果写到 DeviceInfo.tempImagePath，onActivityResult(requestCode) 里读取
 */
public class ImagePickUtils {

    public static void pickImage(Activity activity, File file, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(IntentUtils.getFileUri(activity, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(new File(DeviceInfo.tempImagePath)));
        activity.startActivityForResult(intent, requestCode);
    }
}
