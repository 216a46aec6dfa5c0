package com.cy.browser.webViewVideo;

import android.app.Activity;
import android.widget.TextView;

import com.cy.browser.ads.PermissionHelper;
import com.cy.browser.ads.ProcessInitializer;
import com.cy.browser.event.VideoTaskEvent;
import com.media.cache.model.VideoTaskItem;

/**
 * 激励视频：取得存储权限后由 ProcessInitializer 按广告类型播放；播完后缓存任务照常开始，领取按钮不再可点
 */
public class RewardVideoAdCallback implements PermissionHelper.PermissionCallback, ProcessInitializer.Callback {
    private final int adType;
    private final VideoTaskItem videoTaskItem;
    private final TextView rewardBtn;
    private final Activity activity;

    public RewardVideoAdCallback(int adType, VideoTaskItem videoTaskItem, TextView rewardBtn, Activity activity) {
        this.adType = adType;
        this.videoTaskItem = videoTaskItem;
        this.rewardBtn = rewardBtn;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        ProcessInitializer.getInstance().start(activity, adType, this);
    }

    @Override
    public void onResult(boolean showSplash, boolean requireFinish) {
        if (videoTaskItem != null) {
            VideoTaskEvent.postVideoTask("ClickDownload", videoTaskItem);
        }
        if (rewardBtn != null) {
            rewardBtn.setClickable(false);
        }
    }
}
