package com.cy.browser.webViewVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.cy.browser.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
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
public class MyJzvdStdTest {
    private static final String VIDEO = "http://127.0.0.1:8080/clip.mp4";
    private Activity activity;
    private MyJzvdStd player;

    @Before
    public void playVideo() throws Exception {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(600000, 0);
        info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), info);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the first full screen asks for storage: granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(network).setActiveNetworkInfo(wifi);
        BrowserApplication.appContext = activity.getApplicationContext();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        player = new MyJzvdStd(activity, null);
        page.addView(player, new FrameLayout.LayoutParams(1080, 608));
        player.setUp(new JZDataSource(VIDEO, "clip"), Jzvd.SCREEN_NORMAL, AppConfig.getScreenType());
        player.startVideo();
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 608);
        waitFor(Jzvd.STATE_PLAYING);
    }

    @After
    public void release() {
        Jzvd.releaseAllVideos();
    }

    private void waitFor(int state) throws InterruptedException {
        for (int i = 0; i < 500 && player.state != state; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(state, player.state);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void swipe(float fromX, float fromY, float toX, float toY) {
        View surface = player.findViewById(R.id.surface_container);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    private void goFullscreen() {
        player.findViewById(R.id.fullscreen).performClick();
        idle();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
    }

    // the middle button pauses and resumes
    @Test
    public void playPauseButton() throws Exception {
        View playPause = player.findViewById(R.id.start_layout_bottom);
        playPause.performClick();
        waitFor(Jzvd.STATE_PAUSE);
        playPause.performClick();
        waitFor(Jzvd.STATE_PLAYING);
    }

    // in full screen a sideways swipe seeks, an upward swipe on the left half brightens, on the right half turns the volume up
    @Test
    public void fullscreenGestures() throws Exception {
        goFullscreen();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        long before = player.getCurrentPositionWhenPlaying();
        swipe(w * 0.2F, h * 0.5F, w * 0.8F, h * 0.5F);
        waitForPosition(before + 10000);
        swipe(w * 0.2F, h * 0.8F, w * 0.2F, h * 0.2F);
        assertEquals(1.0F, activity.getWindow().getAttributes().screenBrightness, 0F);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        swipe(w * 0.8F, h * 0.8F, w * 0.8F, h * 0.2F);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 1);
    }

    private void waitForPosition(long atLeast) throws InterruptedException {
        for (int i = 0; i < 200 && player.getCurrentPositionWhenPlaying() < atLeast; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(player.getCurrentPositionWhenPlaying() >= atLeast);
    }

    // the speed menu sets 2x
    @Test
    public void speedMenuSetsTwoTimes() {
        TextView speed = player.findViewById(R.id.tv_speed);
        speed.performClick();
        RecyclerView list = player.findViewById(R.id.speed_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.item_video_speed_tv);
            if ("2.0".equals(item.getText().toString())) {
                item.performClick();
            }
        }
        assertEquals("2.0", speed.getText().toString());
        assertEquals(2.0F, VideoPlayUtils.getPlaySpeed(activity), 0F);
    }

    // lock holds the controls: a swipe no longer seeks
    @Test
    public void lockStopsSeeking() throws Exception {
        goFullscreen();
        player.findViewById(R.id.layout_std_speed_lock).performClick();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        long before = player.getCurrentPositionWhenPlaying();
        swipe(w * 0.2F, w * 0.5F, w * 0.8F, w * 0.5F);
        assertTrue(player.getCurrentPositionWhenPlaying() < before + 10000);
    }
}
