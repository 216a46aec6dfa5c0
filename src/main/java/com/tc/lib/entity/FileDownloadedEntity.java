package com.tc.lib.entity;

/**
 * filedownload 表的一整行，用于迁移下载记录
 */
public class FileDownloadedEntity {
    private String url;
    private int totalsize;
    private int downloadsize;
    private String filename;
    private long firsttimestamp;
    private long lasttimestamp;
    private int status;
    private int ifpause;
    private int connecttype;
    private int downloadtype;
    private String packagename;
    private String versionname;
    private String versioncode;
    private int gameid;
    private String gamename;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(int totalsize) {
        this.totalsize = totalsize;
    }

    public int getDownloadsize() {
        return downloadsize;
    }

    public void setDownloadsize(int downloadsize) {
        this.downloadsize = downloadsize;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getFirsttimestamp() {
        return firsttimestamp;
    }

    public void setFirsttimestamp(long firsttimestamp) {
        this.firsttimestamp = firsttimestamp;
    }

    public long getLasttimestamp() {
        return lasttimestamp;
    }

    public void setLasttimestamp(long lasttimestamp) {
        this.lasttimestamp = lasttimestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIfpause() {
        return ifpause;
    }

    public void setIfpause(int ifpause) {
        this.ifpause = ifpause;
    }

    public int getConnecttype() {
        return connecttype;
    }

    public void setConnecttype(int connecttype) {
        this.connecttype = connecttype;
    }

    public int getDownloadtype() {
        return downloadtype;
    }

    public void setDownloadtype(int downloadtype) {
        this.downloadtype = downloadtype;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }
}
