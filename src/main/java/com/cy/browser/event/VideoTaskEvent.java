package com.cy.browser.event;

import com.media.cache.model.VideoTaskItem;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 消息：视频缓存动作（"ClickDownload" / "ClickWaitWifiDownload"）与其任务
 */
public class VideoTaskEvent {
    private final String url;
    private final VideoTaskItem videoItem;

    public VideoTaskEvent(String url, VideoTaskItem videoItem) {
        this.url = url;
        this.videoItem = videoItem;
    }

    public static void postVideoTask(String url, VideoTaskItem videoItem) {
        EventBus.getDefault().post(new VideoTaskEvent(url, videoItem));
    }

    public String getUrl() {
        return url;
    }

    public VideoTaskItem getVideoItem() {
        return videoItem;
    }
}
