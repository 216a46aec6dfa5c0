package com.tormetra.publiccode.archive.common;

import android.content.Context;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.filemanger.bean.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Small helpers of the archive screen: names, the folder entries are extracted to, sorting and icons.
 */
public class FileIcons {

    /** The archive's name without its extension (the folder a whole archive is extracted to). */
    public static String getSeparator(String archivePath) {
        String name = new File(archivePath).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Where single entries are extracted to for opening. */
    public static String getExtractDir(Context context) {
        return new File(context.getCacheDir(), "archive").getPath();
    }

    public static void sortFiles(List<FileModel> files, String field, final boolean asc) {
        Collections.sort(files, (a, b) -> {
            if (a.isDir() != b.isDir()) {
                return a.isDir() ? -1 : 1;
            }
            int result;
            if ("fileDate".equals(field)) {
                result = Long.compare(a.getFileDate(), b.getFileDate());
            } else if ("fileSize".equals(field)) {
                result = Long.compare(a.getFileSize(), b.getFileSize());
            } else {
                result = a.getFileName().compareToIgnoreCase(b.getFileName());
            }
            return asc ? result : -result;
        });
    }

    public static int getIconResId(boolean isDir, String path) {
        if (isDir) {
            return R.drawable.icon_folder;
        }
        String name = path.toLowerCase(Locale.ROOT);
        if (name.matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
            return R.drawable.file_icon_image;
        } else if (name.matches(".*\\.(txt|html?|xml|json|log)")) {
            return R.drawable.txt;
        }
        return R.drawable.file_icon_other;
    }

    /** An entry's name in the archive as the screen keeps it: "\" between folders, no trailing one. */
    public static String entryPath(String name) {
        String path = name.replace('/', '\\');
        while (path.endsWith("\\")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /** Adds a folder entry for each folder that only shows in the paths of the entries in it. */
    public static void addMissingFolders(List<FileModel> list) {
        Set<String> known = new HashSet<>();
        for (FileModel model : list) {
            known.add(model.getFilePath());
        }
        for (FileModel model : new ArrayList<>(list)) {
            String path = model.getFilePath();
            for (int i = path.indexOf('\\'); i > 0; i = path.indexOf('\\', i + 1)) {
                if (known.add(path.substring(0, i))) {
                    list.add(new FileModel(path.substring(0, i), true, model.getFileDate(), 0));
                }
            }
        }
    }
}
