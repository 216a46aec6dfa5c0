package com.tormetra.publiccode.archive.helper;

import android.content.Context;
import android.text.TextUtils;

import com.tormetra.publiccode.archive.common.FileIcons;
import com.tormetra.publiccode.filemanger.bean.FileModel;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads .zip archives (zip4j). Entry paths are handed out with "\" between folders, as the
 * archive screen expects.
 */
public class ZipFileHelper {
    private static final ZipFileHelper INSTANCE = new ZipFileHelper();

    public static ZipFileHelper getInstance() {
        return INSTANCE;
    }

    public boolean needsPassword(String path) {
        try (ZipFile zipFile = new ZipFile(path)) {
            return zipFile.isEncrypted();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<FileModel> listEntries(Context context, File file) {
        List<FileModel> list = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(file)) {
            for (FileHeader header : zipFile.getFileHeaders()) {
                list.add(new FileModel(FileIcons.entryPath(header.getFileName()), header.isDirectory(),
                        header.getLastModifiedTimeEpoch(), header.getUncompressedSize()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileIcons.addMissingFolders(list);
        return list;
    }

    public String extractEntry(String archive, String destDir, String entry, String pswd) {
        try (ZipFile zipFile = new ZipFile(archive, TextUtils.isEmpty(pswd) ? null : pswd.toCharArray())) {
            for (FileHeader header : zipFile.getFileHeaders()) {
                if (FileIcons.entryPath(header.getFileName()).equals(entry)) {
                    zipFile.extractFile(header, destDir);
                    return new File(destDir, header.getFileName()).getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String extractTo(String path, String dest, String pswd) {
        try (ZipFile zipFile = new ZipFile(path, TextUtils.isEmpty(pswd) ? null : pswd.toCharArray())) {
            zipFile.extractAll(dest);
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
