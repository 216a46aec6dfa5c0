package com.cy.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.tc.lib.core.TestFileServer;
import com.tc.lib.entity.DownloadEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerActivityTest {
    private DownloadScreens screens;
    private TestFileServer server;
    private ActivityController<DownloadManagerActivity> controller;
    private DownloadManagerActivity activity;

    @Before
    public void setUp() {
        screens = new DownloadScreens();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        controller.pause().stop().destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(DownloadManagerActivity.class).setup();
        activity = controller.get();
        DownloadScreens.waitFor(() -> true);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int listId, int position) {
        RecyclerView list = list(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void firstDownloadShowsLiveThenMovesToTheFinishedList() throws Exception {
        server = new TestFileServer(200000);
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_no_task_rl).getVisibility());

        DownloadEntity entity = new DownloadEntity(server.url("movie.zip"));
        entity.FileName = "movie.zip";
        screens.binder.getManager().addTask(entity, activity);
        DownloadScreens.waitFor(() -> list(R.id.downloading_listView).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.downloading_relativeLayout).getVisibility());

        RadioButton downloaded = activity.findViewById(R.id.activity_download_manager_downloaded);
        DownloadScreens.waitFor(() -> downloaded.getText().toString().contains("(1)"));
        assertEquals(0, list(R.id.downloading_listView).getAdapter().getItemCount());
        assertEquals(1, list(R.id.downloaded_listView).getAdapter().getItemCount());
        assertArrayEquals(server.body, Files.readAllBytes(new File(screens.phoneDir(), "movie.zip").toPath()));
    }

    @Test
    public void downloadingRowPausesAndResumes() throws Exception {
        server = new TestFileServer(1 << 20);
        server.stall = new CountDownLatch(1);
        open();
        DownloadEntity entity = new DownloadEntity(server.url("big.bin"));
        entity.FileName = "big.bin";
        screens.binder.getManager().addTask(entity, activity);
        DownloadScreens.waitFor(() -> entity.downloadSize > 0);

        row(R.id.downloading_listView, 0).findViewById(R.id.actionLayout).performClick();
        assertEquals(1004, entity.state);
        assertEquals(1, screens.dao.getUnfinishedDownloads(0).get(0).ifPause);
        server.stall.countDown();
        DownloadScreens.waitFor(() -> screens.dao.getThreadLogs(entity.Url).getOrDefault(1, 0) > 0);
        assertTrue(new File(screens.phoneDir(), "big.bin").length() < server.body.length);

        row(R.id.downloading_listView, 0).findViewById(R.id.actionLayout).performClick();
        DownloadScreens.waitFor(() -> list(R.id.downloaded_listView).getAdapter().getItemCount() == 1);
        assertArrayEquals(server.body, Files.readAllBytes(new File(screens.phoneDir(), "big.bin").toPath()));
    }

    @Test
    public void pausingARowAfterANewDownloadArrivedAboveItPausesThatRow() throws Exception {
        server = new TestFileServer(1 << 20);
        server.stall = new CountDownLatch(1);
        open();
        DownloadEntity first = new DownloadEntity(server.url("first.bin"));
        first.FileName = "first.bin";
        screens.binder.getManager().addTask(first, activity);
        DownloadScreens.waitFor(() -> first.downloadSize > 0);
        View firstRow = row(R.id.downloading_listView, 0);
        DownloadEntity second = new DownloadEntity(server.url("second.bin"));
        second.FileName = "second.bin";
        screens.binder.getManager().addTask(second, activity);
        DownloadScreens.waitFor(() -> list(R.id.downloading_listView).getAdapter().getItemCount() == 2);
        assertSame(firstRow, row(R.id.downloading_listView, 1));   // moved down without being bound again

        firstRow.findViewById(R.id.actionLayout).performClick();
        assertEquals(1004, first.state);
        assertNotEquals(1004, second.state);
        server.stall.countDown();
        firstRow.findViewById(R.id.actionLayout).performClick();   // resumed, so both finish
        DownloadScreens.waitFor(() -> list(R.id.downloaded_listView).getAdapter().getItemCount() == 2);
    }

    @Test
    public void selectedFinishedFileIsDeleted() throws Exception {
        screens.finished("a.txt", 10);
        screens.finished("b.txt", 20);
        open();
        assertEquals(2, list(R.id.downloaded_listView).getAdapter().getItemCount());

        row(R.id.downloaded_listView, 0).performLongClick();
        activity.findViewById(R.id.linear_download_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.action_confirm_button).performClick();
        DownloadScreens.waitFor(() -> list(R.id.downloaded_listView).getAdapter().getItemCount() == 1);

        assertEquals(1, screens.dao.getDownloadsByType(0).size());
        String left = screens.dao.getDownloadsByType(0).get(0).FileName;
        assertTrue(new File(screens.phoneDir(), left).exists());
        assertFalse(new File(screens.phoneDir(), left.equals("a.txt") ? "b.txt" : "a.txt").exists());
    }

    @Test
    public void finishedFileOpensWithTheIntentForItsType() throws Exception {
        screens.finished("report.pdf", 10);
        open();

        row(R.id.downloaded_listView, 0).performClick();
        Intent intent = shadowOf(screens.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
    }

    @Test
    public void missingFileIsDownloadedAgainFromItsDialog() throws Exception {
        DownloadEntity gone = screens.finished("gone.zip", 10);
        new File(screens.phoneDir(), "gone.zip").delete();
        open();

        row(R.id.downloaded_listView, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mcy_submit).performClick();
        Intent again = shadowOf(screens.app).getBroadcastIntents().stream()
                .filter(i -> "download_file_redownload_fast".equals(i.getAction())).findFirst().get();
        assertEquals(gone.Url, ((DownloadEntity) again.getSerializableExtra("downloadEntity")).Url);
        assertEquals(0, list(R.id.downloaded_listView).getAdapter().getItemCount());
    }
}
