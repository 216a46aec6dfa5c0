package com.tc.lib.entity;

/**
 * filedownlog 表的一行：某个下载线程已写入的长度
 */
public class FileDownLogEntity {
    private String downpath;
    private int threadid;
    private int downlength;

    public String getDownpath() {
        return downpath;
    }

    public void setDownpath(String downpath) {
        this.downpath = downpath;
    }

    public int getThreadid() {
        return threadid;
    }

    public void setThreadid(int threadid) {
        this.threadid = threadid;
    }

    public int getDownlength() {
        return downlength;
    }

    public void setDownlength(int downlength) {
        this.downlength = downlength;
    }
}
