package com.cy.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.cy.browser.utils.DeviceInfo;
import com.tc.lib.core.DownloadListener2;
import com.tc.lib.core.TestFileServer;
import com.tc.lib.entity.DownloadEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadPositionActivityTest {
    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    @Test
    public void choosingTheSdCardMakesTheNextDownloadLandThere() throws Exception {
        DownloadScreens screens = new DownloadScreens();
        BrowserApplication.externalSdRoot = sdcard.getRoot().getPath();
        Intent intent = new Intent(screens.app, DownloadPositionActivity.class).putExtra("haveSdcard", true).putExtra("type", 2);
        DownloadPositionActivity position = Robolectric.buildActivity(DownloadPositionActivity.class, intent).setup().get();
        position.findViewById(R.id.sdcardLay).performClick();
        assertEquals(BrowserApplication.externalSdRoot + DeviceInfo.downloadDir, DeviceInfo.downloadPath);

        TestFileServer server = new TestFileServer(5000);
        CountDownLatch finished = new CountDownLatch(1);
        screens.binder.getManager().addListener("test", new DownloadListener2() {
            public void onDelete(DownloadEntity m) { }
            public void onStart(DownloadEntity m) { }
            public void onPaused(DownloadEntity m) { }
            public void onUpdate(DownloadEntity m) { }
            public void onFinished(DownloadEntity m) { finished.countDown(); }
            public void onError(DownloadEntity m, String msg) { }
            public void onQueued(DownloadEntity m) { }
            public void onAllFinished() { }
            public void onWaiting(DownloadEntity m) { }
        });
        DownloadEntity entity = new DownloadEntity(server.url("song.mp3"));
        entity.FileName = "song.mp3";
        screens.binder.getManager().addTask(entity, position);
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        server.stop();
        assertArrayEquals(server.body, Files.readAllBytes(new File(DeviceInfo.downloadPath, "song.mp3").toPath()));
    }
}
