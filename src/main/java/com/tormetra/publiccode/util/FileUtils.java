/*
 * Small file helpers: unzip extracts a zip archive into a folder, and the others delete, rename,
 * or copy an app asset into a directory. unzip walks each entry, checks that its resolved path
 * stays inside the target folder, creates the parent directories, and streams file contents in
 * 1024-byte chunks. copyAssetToDir reports IO failures only by printing them.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    /**
     * 解压缩功能.
     * 将zipFile文件解压到folderPath目录下.
     *
     * @throws Exception
     */
    public static void unzip(File zipFile, String folderPath, StringCallback progressReportor) throws Exception {
        // folderPath must end with a separator, because entry paths are built by plain
        // concatenation: "/data/out/" plus "a/b.txt" gives "/data/out/a/b.txt".
        File desDir = new File(folderPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        String desDirPath = desDir.getCanonicalPath() + File.separator;
        ZipFile zf = new ZipFile(zipFile);
        for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            String zipEntryName = entry.getName();

            /* 目录结构层级, 一级一级创建, fileFolderAll记录解析到的各级目录层级, */
            String fileFolderAll = (folderPath + zipEntryName).replaceAll("\\\\", "/");
            // Rejects any entry whose canonical path leaves the target directory, e.g. "../x", and
            // closes the zip before throwing.
            if (!new File(fileFolderAll).getCanonicalPath().startsWith(desDirPath)) {
                zf.close();
                throw new IOException("Zip entry is outside of the target folder: " + zipEntryName);
            }
            InputStream in = zf.getInputStream(entry);
            /* folderOneLevel代表上一级目录 */
            String folderOneLevel = fileFolderAll.substring(0, fileFolderAll.lastIndexOf('/'));
            File oneLevelFolder	= new File(folderOneLevel);
            if (!oneLevelFolder.exists()) {
                oneLevelFolder.mkdirs();
            }
            File desFile = new File(fileFolderAll);
            // Directory entries need no content, so their stream is closed and nothing is written.
            if (desFile.isDirectory()) {
                in.close();
                continue;
            } else {
                try {
                    OutputStream out = new FileOutputStream(fileFolderAll);
                    try {
                        byte buffer[] = new byte[1024];
                        int realLength = -1;
                        while ((realLength = in.read(buffer)) > 0) {
                            out.write(buffer, 0, realLength);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
        }
        zf.close();
    }

    public static void deleteFile(File zipFile) {
        if (zipFile.exists()) {
            zipFile.delete();
        }
    }

    public static boolean renameFile(String path, String namePath) {
        if (TextUtils.isEmpty(path)) return false;

        if (TextUtils.isEmpty(namePath)) return false;
        File oldFile = new File(path);
        File newFile = new File(namePath);
        // Returns false for empty arguments or when File.renameTo fails.
        return oldFile.renameTo(newFile);
    }

    /**
     * The asset name is also used as the output file name inside dirname. An IOException is
     * printed and swallowed, so callers get no failure signal.
     */
    public static void copyAssetToDir(Context context, String dirname, String filename) {
        try {
            OutputStream outstream = new FileOutputStream(dirname + "/" + filename);
            try {
                InputStream instream = context.getAssets().open(filename);
                try {
                    byte[] buffer = new byte[1024];
                    int len = instream.read(buffer);
                    while (len > 0) {
                        outstream.write(buffer, 0, len);
                        len = instream.read(buffer);
                    }
                    outstream.flush();
                } finally {
                    instream.close();
                }
            } finally {
                outstream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
