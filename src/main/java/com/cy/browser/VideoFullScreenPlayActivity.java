/*
 * Plays one video in full screen from intent extras. Each of the three static launchers fills the
 * same set of extras, and setupPlayer reads them in onCreate. AbsolutePath becomes the data
 * source, and videoUrl is handed to the player as the original URL. The lifecycle callbacks pause,
 * resume and finally release the shared Jzvd playback state.
 */
package com.cy.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.cy.browser.utils.AppConfig;
import com.cy.browser.webViewVideo.MyFullScreenJzvdStd;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.WebUtils;
import com.media.cache.model.VideoTaskItem;
import com.tc.lib.entity.DownloadEntity;

import org.adblockplus.libadblockplus.R;

public class VideoFullScreenPlayActivity extends UmengStatisticsBaseActivity {

    /**
     * The same path serves as both the source and the original URL, with orientation 0. Only this
     * launcher sets mShowRepeatIv; the others fall back to true in setupPlayer.
     */
    public static void startPlayback(Context context, String filePath, String videoTitle, boolean isGsonRepeatIv) {
        Intent intent = new Intent(context, VideoFullScreenPlayActivity.class);
        intent.putExtra("AbsolutePath", filePath);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("videoOrientation", 0);
        intent.putExtra("videoUrl", filePath);
        intent.putExtra("mShowRepeatIv", isGsonRepeatIv);
        WebUtils.startActivitySafely(context,intent);
    }

    /**
     * Orientation comes from the task item. AbsolutePath is the path to play, and the item's URL
     * is kept as the original.
     */
    public static void startFromTaskItem(Context context, VideoTaskItem item, String reportAbsolutePath) {
        Intent intent = new Intent(context, VideoFullScreenPlayActivity.class);
        intent.putExtra("AbsolutePath", reportAbsolutePath);
        intent.putExtra("videoTitle", item.getFileName());
        intent.putExtra("videoOrientation", item.getFullScreenOrientation());
        intent.putExtra("videoUrl", item.getUrl());
        WebUtils.startActivitySafely(context,intent);
    }

    public static void startFromDownload(Context context, DownloadEntity downloadEntity, String reportAbsolutePath) {
        Intent intent = new Intent(context, VideoFullScreenPlayActivity.class);
        intent.putExtra("AbsolutePath", reportAbsolutePath);
        intent.putExtra("videoTitle", downloadEntity.getFileName());
        intent.putExtra("videoOrientation", 0);
        intent.putExtra("videoUrl", downloadEntity.getUrl());
        WebUtils.startActivitySafely(context,intent);
    }

    private MyFullScreenJzvdStd player;

    private void setupPlayer() {
        try {
            String mShowAbsolutePath = getIntent().getStringExtra("AbsolutePath");
            String videoTitle = getIntent().getStringExtra("videoTitle");
            int videoOrientation = getIntent().getIntExtra("videoOrientation", 0);
            String videoUrl = getIntent().getStringExtra("videoUrl");

            // Defaults to true when the extra is absent.
            Boolean mIsGsonRepeatIv = getIntent().getBooleanExtra("mShowRepeatIv", true);
            JZDataSource jZDataSource = new JZDataSource(mShowAbsolutePath, videoTitle);
            player.setVideoOriginalUrl(videoUrl);
            player.setIsGsonRepeatIv(mIsGsonRepeatIv);
            player.setUp(jZDataSource, 1, AppConfig.getInstance());
            player.setFullScreenOrientiton(videoOrientation);
            // Set before playback and entering fullscreen; onDestroy clears it before releasing
            // all videos.
            player.inFullscreenTransition = true;
            player.playVideo();
            player.enterFullscreen();
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsHelper.reportException(this, e);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it only when handleBackPress
        // returns false.
        if (player != null && player.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_play);
        // player must be found before setupPlayer runs, because setupPlayer dereferences it.
        player = findViewById(R.id.fullscreenPlayer);
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared container list and releasing all videos drops the static Jzvd state
        // so it doesn't outlive this screen.
        if (Jzvd.CONTAINER_LIST != null) {
            Jzvd.CONTAINER_LIST.clear();
        }
        player.inFullscreenTransition = false;
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
