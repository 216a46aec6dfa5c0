package com.cy.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.utils.DeviceInfo;
import com.tc.lib.core.TestFileServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadTest {
    private TestFileServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test // a page's download link, confirmed, is written and listed downloading then finished
    public void pageDownloadLinkIsConfirmedWrittenAndListed() throws Exception {
        server = new TestFileServer(1 << 18);
        server.stall = new CountDownLatch(1);
        BrowserScreen browser = DownloadScreens.startBrowser();
        browser.visit(server.url("page.html"));

        shadowOf(browser.webView()).getDownloadListener().onDownloadStart(server.url("movie.zip"), "Mozilla/5.0",
                "attachment; filename=\"movie.zip\"", "application/zip", server.body.length);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("movie.zip", ((TextView) dialog.findViewById(R.id.dialog_download_filename_content)).getText().toString());
        dialog.findViewById(R.id.dialog_download_filename_sure_button).performClick();
        File file = new File(DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey, "movie.zip");
        DownloadScreens.waitFor(() -> file.length() > 0);

        browser.menu(R.id.popup_download);
        DownloadManagerActivity manager = BrowserScreen.open(DownloadManagerActivity.class, shadowOf(browser.activity).getNextStartedActivity());
        RecyclerView downloading = manager.findViewById(R.id.downloading_listView);
        DownloadScreens.waitFor(() -> downloading.getAdapter().getItemCount() == 1);
        downloading.measure(0, 0);
        downloading.layout(0, 0, 480, 800);
        ProgressBar progress = downloading.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress);
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < progress.getMax());

        server.stall.countDown();
        RecyclerView downloaded = manager.findViewById(R.id.downloaded_listView);
        DownloadScreens.waitFor(() -> downloaded.getAdapter().getItemCount() == 1);
        assertEquals(0, downloading.getAdapter().getItemCount());
        assertArrayEquals(server.body, Files.readAllBytes(file.toPath()));
    }
}
