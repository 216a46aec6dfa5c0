package com.tormetra.publiccode.filemanger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.browser.R;
import com.tormetra.publiccode.filemanger.bean.FileModel;
import com.tormetra.publiccode.filemanger.ui.adapter.FileListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipRarFileActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipShowsFolderAndExtractsFileInside() throws Exception {
        File zip = tmp.newFile("book.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("folder/"));
            out.putNextEntry(new ZipEntry("folder/inner.txt"));
            out.write("inside".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("readme.txt"));
            out.write("top".getBytes(StandardCharsets.UTF_8));
        }
        browseAndExtract(zip);
    }

    @Test
    public void rarShowsFolderAndExtractsFileInside() throws Exception {
        File rar = tmp.newFile("book.rar");
        Files.write(rar.toPath(), storedRar(new String[]{"folder", "folder\\inner.txt", "readme.txt"},
                new String[]{null, "inside", "top"}));
        browseAndExtract(rar);
    }

    private void browseAndExtract(File archive) throws Exception {
        Intent intent = new Intent().putExtra("zipRarFilePath", archive.getPath())
                .putExtra("zipRarFileName", archive.getName());
        ZipRarFileActivity activity = Robolectric.buildActivity(ZipRarFileActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_file_list);
        FileListAdapter adapter = (FileListAdapter) list.getAdapter();
        for (int i = 0; i < 500 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("folder", "readme.txt"), names(adapter.getData()));
        assertTrue(adapter.getData().get(0).isDir());

        click(list, 0);
        assertEquals(List.of("inner.txt"), names(adapter.getData()));

        click(list, 0);
        File extracted = new File(activity.getCacheDir(), "archive/folder/inner.txt");
        assertEquals("inside", new String(Files.readAllBytes(extracted.toPath()), StandardCharsets.UTF_8));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getData().toString().endsWith("folder/inner.txt"));
    }

    private static void click(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(List<FileModel> models) {
        List<String> names = new ArrayList<>();
        for (FileModel model : models) {
            names.add(model.getFileName());
        }
        return names;
    }

    /** A RAR 4 archive with stored (uncompressed) entries; a null content makes a folder. */
    private static byte[] storedRar(String[] names, String[] contents) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        block(out, 0x73, 0, new byte[6]);
        for (int i = 0; i < names.length; i++) {
            boolean dir = contents[i] == null;
            byte[] name = names[i].getBytes(StandardCharsets.UTF_8);
            byte[] data = dir ? new byte[0] : contents[i].getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            crc.update(data);
            ByteArrayOutputStream h = new ByteArrayOutputStream();
            le(h, data.length, 4);              // packed size
            le(h, data.length, 4);              // unpacked size
            h.write(2);                         // host OS: Windows
            le(h, crc.getValue(), 4);           // file CRC
            le(h, (44 << 25) | (1 << 21) | (1 << 16), 4); // DOS time 2024-01-01
            h.write(20);                        // version needed
            h.write(0x30);                      // method: store
            le(h, name.length, 2);
            le(h, dir ? 0x10 : 0x20, 4);        // attributes
            h.write(name);
            block(out, 0x74, 0x8000 | (dir ? 0xE0 : 0), h.toByteArray());
            out.write(data);
        }
        block(out, 0x7B, 0x4000, new byte[0]);
        return out.toByteArray();
    }

    private static void block(ByteArrayOutputStream out, int type, int flags, byte[] rest) throws Exception {
        ByteArrayOutputStream h = new ByteArrayOutputStream();
        h.write(type);
        le(h, flags, 2);
        le(h, 7 + rest.length, 2);
        h.write(rest);
        CRC32 crc = new CRC32();
        crc.update(h.toByteArray());
        le(out, crc.getValue(), 2);
        out.write(h.toByteArray());
    }

    private static void le(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }
}
