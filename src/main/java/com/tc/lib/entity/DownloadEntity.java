package com.tc.lib.entity;

import java.io.Serializable;

/**
 * 一个文件下载任务（filedownload 表的一行）。
 * state: 1002 下载中，1004 暂停或失败，1005 完成，1006 等待
 */
public class DownloadEntity implements Serializable {
    public String Url;
    public String FileName;
    public int rowId;
    public int state;
    public int totalSize;
    public int downloadSize;
    public int predownloadSize;
    public long firstTimestamp;
    public long lastTimestamp;
    public int ifPause;
    public int connectType;
    public int downloadType;
    public String packgeName;
    public String versionName;
    public String versionCode;
    public int id;
    public String gameName;
    private boolean select;

    public DownloadEntity() {
    }

    public DownloadEntity(String url) {
        this.Url = url;
    }

    public String getUrl() {
        return Url;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
