package com.tormetra.publiccode.archive.helper;

import android.content.Context;
import android.text.TextUtils;

import com.github.junrar.Archive;
import com.github.junrar.Junrar;
import com.github.junrar.rarfile.FileHeader;
import com.tormetra.publiccode.archive.common.FileIcons;
import com.tormetra.publiccode.filemanger.bean.FileModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads .rar archives (junrar). Entry paths are handed out with "\" between folders, as the
 * archive screen expects.
 */
public class RarFileHelper {
    private static final RarFileHelper INSTANCE = new RarFileHelper();

    public static RarFileHelper getInstance() {
        return INSTANCE;
    }

    public boolean needsPassword(File file) {
        try (Archive archive = new Archive(file)) {
            return archive.isPasswordProtected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<FileModel> listEntries(Context context, File file) {
        List<FileModel> list = new ArrayList<>();
        try (Archive archive = new Archive(file)) {
            for (FileHeader header : archive.getFileHeaders()) {
                long date = header.getMTime() == null ? 0 : header.getMTime().getTime();
                list.add(new FileModel(FileIcons.entryPath(header.getFileName()), header.isDirectory(),
                        date, header.getFullUnpackSize()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileIcons.addMissingFolders(list);
        return list;
    }

    public String extractEntry(File file, String destDir, String entry, String pswd) {
        try (Archive archive = new Archive(file, TextUtils.isEmpty(pswd) ? null : pswd)) {
            for (FileHeader header : archive.getFileHeaders()) {
                if (!header.isDirectory() && FileIcons.entryPath(header.getFileName()).equals(entry)) {
                    File out = new File(destDir, entry.replace("\\", "/"));
                    if (!out.getCanonicalPath().startsWith(new File(destDir).getCanonicalPath() + File.separator)) {
                        return "";
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        archive.extractFile(header, os);
                    }
                    return out.getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String extractTo(String path, String dest, String pswd) {
        try {
            new File(dest).mkdirs();
            Junrar.extract(new File(path), new File(dest), TextUtils.isEmpty(pswd) ? null : pswd);
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
