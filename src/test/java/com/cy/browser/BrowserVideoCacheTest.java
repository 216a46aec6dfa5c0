package com.cy.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.cy.browser.webViewVideo.MyJzvdStd;
import com.media.cache.VideoDownloadManager;
import com.media.cache.utils.CacheUtils;
import com.tc.lib.core.TestFileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class BrowserVideoCacheTest {
    private TestFileServer server;
    private BrowserScreen browser;

    @After
    public void tearDown() {
        Jzvd.releaseAllVideos();
        server.stop();
    }

    /** From the start: a page with a video open, the video in the player, its download button, the dialog confirmed. */
    private File cacheFromThePlayer(String video) {
        browser = DownloadScreens.startBrowser();
        browser.type(server.url("watch.html"));
        WebView page = browser.webView();
        shadowOf(page).getWebViewClient().onLoadResource(page, video);   // the page loads its video
        browser.finishPage(server.url("watch.html"));
        MyJzvdStd player = (MyJzvdStd) Jzvd.CURRENT_JZVD;
        assertEquals(video, player.jzDataSource.getCurrentUrl());
        player.findViewById(R.id.layout_std_speed_download_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        DownloadScreens.waitFor(() -> true);
        return new File(VideoDownloadManager.getInstance().getCacheDir(), CacheUtils.md5(video));
    }

    private DownloadManagerActivity openManager() {
        browser.menu(R.id.popup_download);
        return BrowserScreen.open(DownloadManagerActivity.class, shadowOf(browser.activity).getNextStartedActivity());
    }

    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test // a plain video file
    public void pageVideoIsCachedListedFinishedAndPlaysOffline() throws Exception {
        server = new TestFileServer(100000);
        File cached = new File(cacheFromThePlayer(server.url("clip.mp4")), "1");
        DownloadScreens.waitFor(cached::exists);
        assertArrayEquals(server.body, Files.readAllBytes(cached.toPath()));

        DownloadManagerActivity manager = openManager();
        RecyclerView downloaded = manager.findViewById(R.id.downloaded_listView);
        assertEquals(1, downloaded.getAdapter().getItemCount());
        row(downloaded).performClick();
        Intent play = shadowOf(manager).getNextStartedActivity();
        assertEquals(VideoFullScreenPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(cached.getAbsolutePath(), play.getStringExtra("AbsolutePath"));
    }

    @Test // an m3u8 playlist of three segments, shown in progress, then finished and played from the local playlist
    public void pagePlaylistIsCachedWithProgressThenFinishedAndPlaysOffline() throws Exception {
        server = new TestFileServer(10);
        server.files.put("/hls/list.m3u8", ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg0.ts\n#EXTINF:10,\n/hls/seg1.ts\n#EXTINF:10,\n"
                + server.url("hls/seg2.ts") + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 3; i++) {
            server.files.put("/hls/seg" + i + ".ts", ("segment " + i).getBytes(StandardCharsets.UTF_8));
        }
        server.stall = new CountDownLatch(1);
        server.stallPath = "/hls/seg2.ts";
        File dir = cacheFromThePlayer(server.url("hls/list.m3u8"));

        DownloadManagerActivity manager = openManager();
        RecyclerView downloading = manager.findViewById(R.id.downloading_listView);
        DownloadScreens.waitFor(() -> downloading.getAdapter().getItemCount() == 1
                && ((ProgressBar) row(downloading).findViewById(R.id.progress)).getProgress() > 0);
        assertEquals(66, ((ProgressBar) row(downloading).findViewById(R.id.progress)).getProgress());

        server.stall.countDown();
        RecyclerView downloaded = manager.findViewById(R.id.downloaded_listView);
        DownloadScreens.waitFor(() -> downloaded.getAdapter().getItemCount() == 1);
        assertEquals(0, downloading.getAdapter().getItemCount());
        File playlist = new File(dir, "localPlayList.m3u8");
        List<String> lines = Files.readAllLines(playlist.toPath());
        int segments = 0;
        for (String line : lines) {
            if (!line.startsWith("#")) {   // every segment, relative or absolute, now names its local copy
                assertEquals("segment " + segments++, new String(Files.readAllBytes(new File(line).toPath()), StandardCharsets.UTF_8));
                assertTrue(line.startsWith(dir.getAbsolutePath()));
            }
        }
        assertEquals(3, segments);
        row(downloaded).performClick();
        assertEquals(playlist.getAbsolutePath(), shadowOf(manager).getNextStartedActivity().getStringExtra("AbsolutePath"));
    }

    @Test // the downloading tab's video row pauses and resumes; the finished video is deleted with its cache
    public void videoRowPausesResumesAndIsDeleted() throws Exception {
        server = new TestFileServer(10);
        server.files.put("/hls/list.m3u8", "#EXTM3U\n#EXTINF:10,\na.ts\n#EXTINF:10,\nb.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        server.files.put("/hls/a.ts", new byte[100]);
        server.files.put("/hls/b.ts", new byte[200]);
        server.stall = new CountDownLatch(1);
        server.stallPath = "/hls/b.ts";
        File dir = cacheFromThePlayer(server.url("hls/list.m3u8"));
        DownloadManagerActivity manager = openManager();
        RecyclerView downloading = manager.findViewById(R.id.downloading_listView);
        DownloadScreens.waitFor(() -> downloading.getAdapter().getItemCount() == 1
                && ((ProgressBar) row(downloading).findViewById(R.id.progress)).getProgress() == 50);

        row(downloading).findViewById(R.id.actionLayout).performClick();
        DownloadScreens.waitFor(() -> true);
        DownloadDatabase dao = new DownloadDatabase(DatabaseHelper.getInstance(manager).getDatabase(), manager);
        assertEquals(1, dao.getUnfinishedVideoTasks().get(0).getIfPause());
        assertEquals("已暂停", ((TextView) row(downloading).findViewById(R.id.status)).getText().toString());
        server.stall.countDown();
        Thread.sleep(1000);   // the row ignores a second tap within a second
        DownloadScreens.waitFor(() -> true);
        assertFalse(new File(dir, "localPlayList.m3u8").exists());
        row(downloading).findViewById(R.id.actionLayout).performClick();
        RecyclerView downloaded = manager.findViewById(R.id.downloaded_listView);
        DownloadScreens.waitFor(() -> downloaded.getAdapter().getItemCount() == 1);
        assertTrue(new File(dir, "localPlayList.m3u8").exists());

        row(downloaded).performLongClick();
        manager.findViewById(R.id.linear_download_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm_button).performClick();
        DownloadScreens.waitFor(() -> downloaded.getAdapter().getItemCount() == 0 && !dir.exists());
        assertFalse(dir.exists());
        assertTrue(dao.getAllVideoTasks().isEmpty());
    }
}
