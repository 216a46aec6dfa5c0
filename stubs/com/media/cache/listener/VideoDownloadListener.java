// Stand-in for the video-cache library: download events for the player and the download table, delivered on the main thread.
package com.media.cache.listener;

import com.media.cache.model.VideoTaskItem;

public interface VideoDownloadListener {
    void onDownloadDefault(VideoTaskItem item);

    void onDownloadPending(VideoTaskItem item);

    void onDownloadPrepare(VideoTaskItem item);

    void onDownloadProgress(VideoTaskItem item);

    void onDownloadStateChanged(VideoTaskItem item);

    void onDownloadWaiting(VideoTaskItem item);

    void onDownloadStart(VideoTaskItem item);

    void onDownloadPause(VideoTaskItem item);

    void onDownloadResume(VideoTaskItem item);

    void onDownloadError(VideoTaskItem item);

    void onDownloadSuccess(VideoTaskItem item);

    void onDownloadCancel(VideoTaskItem item);
}
