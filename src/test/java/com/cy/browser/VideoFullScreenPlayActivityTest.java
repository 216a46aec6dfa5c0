package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;


import cn.jzvd.Jzvd;

import com.cy.browser.webViewVideo.MyFullScreenJzvdStd;
import com.tc.lib.entity.DownloadEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoFullScreenPlayActivityTest {

    @After
    public void release() {
        Jzvd.releaseAllVideos();
    }

    // a downloaded file opens in the full-screen activity and plays full screen
    @Test
    public void downloadedFilePlaysFullScreen() throws Exception {
        String path = "/sdcard/Download/clip.mp4";
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        DownloadEntity entity = new DownloadEntity(path);
        entity.setFileName("clip.mp4");
        android.app.Activity downloads = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(network).setActiveNetworkInfo(wifi);

        VideoFullScreenPlayActivity.startFromDownload(downloads, entity, path);
        Intent started = shadowOf(downloads).getNextStartedActivity();
        VideoFullScreenPlayActivity activity = Robolectric.buildActivity(VideoFullScreenPlayActivity.class, started).setup().get();
        MyFullScreenJzvdStd player = (MyFullScreenJzvdStd) Jzvd.CURRENT_JZVD;
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1920, 1080);
        for (int i = 0; i < 500 && player.state != Jzvd.STATE_PLAYING; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        assertEquals(path, player.jzDataSource.getCurrentUrl());
        assertSame(activity.getWindow().getDecorView(), player.getParent());
    }
}
