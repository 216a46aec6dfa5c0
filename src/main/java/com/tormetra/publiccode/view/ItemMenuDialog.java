package com.tormetra.publiccode.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.cy.browser.VideoFullScreenPlayActivity;

/**
 * 已缓存视频的菜单（下载管理“播放”项）：用内置播放器播放本地的播放列表，点过的项回报给调用方
 */
public class ItemMenuDialog {

    public interface OnActionListener {
        void onAction(int position);
    }

    public void showPlayDialog(Activity activity, String playListPath, String fileName, String url, OnActionListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(fileName)
                .setItems(new String[]{"播放"}, (dialog, which) -> {
                    VideoFullScreenPlayActivity.startPlayback(activity, playListPath, fileName, false);
                    listener.onAction(which);
                })
                .show();
    }
}
