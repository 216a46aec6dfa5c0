package com.cy.browser.webViewVideo;

import android.content.Context;

import com.cy.browser.utils.FileTypeUtil;

/**
 * 播放器全屏状态（MyJzvdStd 经 VideoPlayUtils.setFullscreenMode 写入）与视频地址判断
 */
public class VideoUtils {

    public static boolean isPlayingVideo(Context context) {
        return isFullscreenAllowed(context);
    }

    public static boolean isFullscreenAllowed(Context context) {
        return context.getSharedPreferences("video_play", Context.MODE_PRIVATE).getBoolean("fullscreen", false);
    }

    public static boolean isVideoUrl(String url) {
        return FileTypeUtil.isVideoUrl(url);
    }
}
