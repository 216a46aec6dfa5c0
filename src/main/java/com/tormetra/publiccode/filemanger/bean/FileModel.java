package com.tormetra.publiccode.filemanger.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One entry of an archive: its path inside the archive (folders joined by "\"), its shown name,
 * whether it is a folder, its date and its size.
 */
public class FileModel {
    private String filePath;
    private String fileName;
    private boolean dir;
    private long fileDate;
    private long fileSize;

    public FileModel(String filePath, boolean dir, long fileDate, long fileSize) {
        this.filePath = filePath;
        this.fileName = filePath;
        this.dir = dir;
        this.fileDate = fileDate;
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isDir() {
        return dir;
    }

    public long getFileDate() {
        return fileDate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileDateShow() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(fileDate));
    }

    public String getFileSizeShow() {
        if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", fileSize / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", fileSize / 1024f / 1024f);
    }
}
