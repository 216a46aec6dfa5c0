package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.utils.DeviceInfo;
import com.tc.lib.core.TestFileServer;
import com.tormetra.publiccode.filemanger.bean.FileModel;
import com.tormetra.publiccode.filemanger.ui.activity.ZipRarFileActivity;
import com.tormetra.publiccode.filemanger.ui.adapter.FileListAdapter;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the archive screen's PNG
public class BrowserArchiveTest {
    private final TestFileServer server = new TestFileServer(1);
    private BrowserScreen browser;
    private DownloadManagerActivity manager;

    public BrowserArchiveTest() throws Exception {
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test // a downloaded zip opens from its row in the downloads; its folder is browsed and a file extracted and opened
    public void downloadedZipOpensFromTheDownloads() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("folder/"));
            out.putNextEntry(new ZipEntry("folder/inner.txt"));
            out.write("inside".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("readme.txt"));
            out.write("top".getBytes(StandardCharsets.UTF_8));
        }
        download("book.zip", zip.toByteArray());

        RecyclerView downloaded = manager.findViewById(R.id.downloaded_listView);
        downloaded.findViewHolderForAdapterPosition(0).itemView.performClick();
        browseAndExtract(shadowOf(manager).getNextStartedActivity(), 34);
    }

    @Test // a downloaded RAR (stored RAR 4 fixture) opens from the app's "open archive" tip; same browsing
    public void downloadedRarOpensFromTheTip() throws Exception {
        byte[] rar;
        try (InputStream in = getClass().getResourceAsStream("/archives/book.rar")) {
            rar = in.readAllBytes();
        }
        File file = download("book.rar", rar);

        Intent tip = new Intent("MY_NEW_LIFEFORM").putExtra("filename", "book.rar")
                .putExtra("filepath", file.getPath()).putExtra("filetype", 2);
        LocalBroadcastManager.getInstance(manager).sendBroadcast(tip);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("book.rar", ((TextView) dialog.findViewById(R.id.fiction_name)).getText().toString());
        dialog.findViewById(R.id.ask_open_book_ok).performClick();
        browseAndExtract(shadowOf(manager).getNextStartedActivity(), 35);
    }

    @Test // an encrypted zip's entry asks for the password: a wrong one fails and opens nothing, the right one opens it
    public void encryptedZipEntryNeedsItsPassword() throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "secret.zip");
        File note = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        Files.write(note.toPath(), "hidden".getBytes(StandardCharsets.UTF_8));
        ZipParameters aes = new ZipParameters();
        aes.setEncryptFiles(true);
        aes.setEncryptionMethod(EncryptionMethod.AES);
        new ZipFile(zip, "right".toCharArray()).addFile(note, aes);
        Intent intent = new Intent().putExtra("zipRarFilePath", zip.getPath()).putExtra("zipRarFileName", zip.getName());
        ZipRarFileActivity archive = BrowserScreen.open(ZipRarFileActivity.class, intent);
        RecyclerView list = archive.findViewById(R.id.rv_file_list);
        DownloadScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);

        for (String password : new String[]{"wrong", "right"}) {
            click(list, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_unzip_password)).setText(password);
            dialog.findViewById(R.id.tv_unzip_ok).performClick();
        }
        assertEquals(archive.getString(R.string.operation_failed), ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(archive).getNextStartedActivity();
        assertTrue(opened.getData().toString().endsWith("archive/note.txt"));
        assertNull(shadowOf(archive).getNextStartedActivity());
    }

    /** From the program's start: a page's download link is confirmed, finishes, and the downloads are opened. */
    private File download(String name, byte[] body) {
        server.files.put("/" + name, body);
        browser = DownloadScreens.startBrowser();
        browser.visit(server.url("page.html"));
        shadowOf(browser.webView()).getDownloadListener().onDownloadStart(server.url(name), "Mozilla/5.0",
                "attachment; filename=\"" + name + "\"", "application/octet-stream", body.length);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_download_filename_sure_button).performClick();

        browser.menu(R.id.popup_download);
        manager = BrowserScreen.open(DownloadManagerActivity.class, shadowOf(browser.activity).getNextStartedActivity());
        RecyclerView downloaded = manager.findViewById(R.id.downloaded_listView);
        DownloadScreens.waitFor(() -> downloaded.getAdapter().getItemCount() == 1);
        downloaded.measure(0, 0);
        downloaded.layout(0, 0, 480, 800);
        return new File(DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + DeviceInfo.packageNameKey, name);
    }

    private void browseAndExtract(Intent intent, int screen) throws Exception {
        assertEquals(ZipRarFileActivity.class.getName(), intent.getComponent().getClassName());
        ZipRarFileActivity archive = BrowserScreen.open(ZipRarFileActivity.class, intent);
        RecyclerView list = archive.findViewById(R.id.rv_file_list);
        FileListAdapter adapter = (FileListAdapter) list.getAdapter();
        DownloadScreens.waitFor(() -> !adapter.getData().isEmpty());
        StartProgram.show(screen, archive);
        assertEquals(List.of("folder", "readme.txt"), names(adapter.getData()));
        assertTrue(adapter.getData().get(0).isDir());

        click(list, 0);
        assertEquals(List.of("inner.txt"), names(adapter.getData()));

        click(list, 0);
        File extracted = new File(archive.getCacheDir(), "archive/folder/inner.txt");
        assertEquals("inside", new String(Files.readAllBytes(extracted.toPath()), StandardCharsets.UTF_8));
        Intent opened = shadowOf(archive).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().toString().endsWith("folder/inner.txt"));
    }

    private static void click(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> names(List<FileModel> models) {
        List<String> names = new ArrayList<>();
        for (FileModel model : models) {
            names.add(model.getFileName());
        }
        return names;
    }
}
