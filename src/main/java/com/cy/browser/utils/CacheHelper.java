package com.cy.browser.utils;

import android.content.Context;
import android.os.Environment;

import com.media.cache.VideoDownloadManager;

import java.io.File;

/**
 * 视频缓存目录：外部存储/渠道/包名/m3u8Downloader（与 BrowserUtils.getM3u8DownloadPath 一致）
 */
public class CacheHelper {

    public static void initCache(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + DeviceInfo.folderName
                + File.separator + context.getPackageName() + File.separator + "m3u8Downloader");
        dir.mkdirs();
        VideoDownloadManager.getInstance().setCacheDir(dir.getAbsolutePath());
    }
}
