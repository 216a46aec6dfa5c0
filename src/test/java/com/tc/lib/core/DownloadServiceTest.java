package com.tc.lib.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.tc.lib.entity.DownloadEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.download.core.common.AppContextHolder;
import app.download.core.common.AppInfoProvider;
import app.download.core.storage.StoragePaths;
import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;
import app.download.storage.ProxyInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {
    private Application app;
    private TestFileServer server;
    private ServiceController<DownloadService> service;
    private DownloadManager manager;
    private DownloadDatabase dao;
    private final CountDownLatch finished = new CountDownLatch(1);
    private final CountDownLatch failed = new CountDownLatch(1);
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile int progress;

    /** What the app's start does: storage root, download database, app info (phone storage). */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StoragePaths.rootDir = Environment.getExternalStorageDirectory().getPath() + File.separator;
        ProxyInitializer.init(app);
        DatabaseHelper.setHelper(new ProxyInitializer(app));
        dao = new DownloadDatabase(DatabaseHelper.getInstance(app).getDatabase(), app);
        AppContextHolder.getInstance().setAppInfoProvider(new AppInfoProvider() {
            public String getPackageName() { return app.getPackageName(); }
            public String getExtra() { return null; }
            public String getDownloadDir() { return ""; }
        });
        service = Robolectric.buildService(DownloadService.class).create();
        manager = ((DownloadService.DownloadBinder) service.get().onBind(new Intent())).getManager();
        manager.addListener("test", new DownloadListener2() {
            public void onDelete(DownloadEntity m) { }
            public void onStart(DownloadEntity m) { started.countDown(); }
            public void onPaused(DownloadEntity m) { }
            public void onUpdate(DownloadEntity m) { progress = m.downloadSize; }
            public void onFinished(DownloadEntity m) { finished.countDown(); }
            public void onError(DownloadEntity m, String msg) { failed.countDown(); }
            public void onQueued(DownloadEntity m) { }
            public void onAllFinished() { }
            public void onWaiting(DownloadEntity m) { }
        });
    }

    @After
    public void tearDown() {
        service.destroy();
        server.stop();
    }

    private DownloadEntity entity(String name) {
        DownloadEntity entity = new DownloadEntity(server.url(name));
        entity.FileName = name;
        return entity;
    }

    private File saved(String name) {
        return new File(StoragePaths.rootDir + StoragePaths.SUB_DIR + File.separator + app.getPackageName(), name);
    }

    @Test
    public void fileIsWrittenAndRowFinishedWithoutInstaller() throws Exception {
        server = new TestFileServer(30000);
        manager.addTask(entity("notes.txt"), app);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertArrayEquals(server.body, Files.readAllBytes(saved("notes.txt").toPath()));
        assertEquals("notes.txt", dao.getDownloadsByType(0).get(0).FileName);
        assertEquals(0, dao.getUnfinishedDownloads(3).size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFileLeftOnDiskWithoutThreadLogsIsDownloadedAgain() throws Exception {
        server = new TestFileServer(30000);
        saved("again.txt").getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved("again.txt"))) {
            out.write(new byte[server.body.length]);
        }
        manager.addTask(entity("again.txt"), app);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertArrayEquals(server.body, Files.readAllBytes(saved("again.txt").toPath()));
    }

    @Test
    public void finishedApkStartsTheInstaller() throws Exception {
        server = new TestFileServer(5000);
        manager.addTask(entity("game.apk"), app);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        Intent install = null;
        for (int i = 0; i < 50 && install == null; i++) {
            Thread.sleep(50);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void pausedDownloadResumesWithRangeFromThePartialFile() throws Exception {
        server = new TestFileServer(1 << 20);
        server.stall = new CountDownLatch(1);
        DownloadEntity entity = entity("big.bin");
        manager.addTask(entity, app);
        for (int i = 0; i < 100 && progress == 0; i++) {
            Thread.sleep(100);
        }
        manager.pauseTask(entity, app);
        server.stall.countDown();
        for (int i = 0; i < 100 && !(dao.getThreadLogs(entity.Url).getOrDefault(1, 0) > 0); i++) {
            Thread.sleep(50);
        }
        long partial = saved("big.bin").length();
        assertTrue(partial > 0 && partial < server.body.length);

        manager.resumeTask(entity, app);
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertTrue(server.ranges.contains("bytes=" + partial + "-" + (server.body.length - 1)));
        assertArrayEquals(server.body, Files.readAllBytes(saved("big.bin").toPath()));
    }

    @Test
    public void serverIgnoringRangeGivesTheWholeFileAgain() throws Exception {
        server = new TestFileServer(20000);
        server.honorRange = false;
        DownloadEntity entity = entity("part.bin");
        saved("part.bin").getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved("part.bin"))) {
            out.write(server.body, 0, 8000);
        }
        dao.saveDownload(entity);
        dao.saveThreadLogs(entity.Url, Collections.singletonMap(1, 8000));

        manager.addTask(entity, app);
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertTrue(server.ranges.contains("bytes=8000-19999"));
        assertArrayEquals(server.body, Files.readAllBytes(saved("part.bin").toPath()));
    }

    @Test
    public void failedRequestLeavesTheRowUnfinished() throws Exception {
        server = new TestFileServer(10);
        DownloadEntity entity = entity("missing");
        manager.addTask(entity, app);

        assertTrue(failed.await(20, TimeUnit.SECONDS));
        assertTrue(started.await(20, TimeUnit.SECONDS));
        assertFalse(manager.hasTask(entity)); // the failed task leaves its slot, so it can be added again
        assertEquals(0, dao.getDownloadsByType(0).size());
        assertEquals(1004, dao.getUnfinishedDownloads(3).get(0).state);
        assertEquals(1, finished.getCount());
    }
}
