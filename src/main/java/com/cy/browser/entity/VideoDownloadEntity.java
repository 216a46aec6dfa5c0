package com.cy.browser.entity;

import com.media.cache.model.VideoTaskItem;

/**
 * 旧版视频缓存目录里 video.config 的内容（Gson 读出）；status 为 -1 表示整个缓存目录作废
 */
public class VideoDownloadEntity {
    public String url;
    public String fileName;
    public int status;

    public VideoTaskItem toTaskItem() {
        VideoTaskItem item = new VideoTaskItem(url, 1);
        item.setFileName(fileName);
        item.setTaskState(status);
        return item;
    }
}
