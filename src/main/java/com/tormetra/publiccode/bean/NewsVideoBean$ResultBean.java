/*
 * Holds one video record as plain data: name, thumbnail, source and play URLs, ids, author, and
 * int values for duration, play count, a seven-click count, source type, record id and isdance.
 * Getters and setters only store and return values, with no checks. RecyclerplaybackAdapter reads
 * the name, author, thumbnail, duration, play URL and play count when it binds a row.
 */
package com.tormetra.publiccode.bean;

import java.io.Serializable;

/**
 * The dollar sign is an ordinary character in this top-level class name, not a nested-class
 * marker.
 */
public class NewsVideoBean$ResultBean implements Serializable {

    private String videoname;
    private String thumbnailurl;
    private String newsourceurl;
    /**
     * Read as milliseconds by formatDuration in the adapter; an unset record holds 0, which
     * formats as "00 : 00".
     */
    private int duration;
    private String playurl;
    private String videoid;
    private int isdance;
    private String author;
    /**
     * Passed on to the click listener as text, so an unset count arrives as "0".
     */
    private int playcount;

    /**
     * These accessors sit above their field's declaration, which Java allows because fields are
     * resolved by name regardless of order.
     */
    public int getSevenclickcount() {
        return sevenclickcount;
    }

    public void setSevenclickcount(int sevenclickcount) {
        this.sevenclickcount = sevenclickcount;
    }

    private int sevenclickcount;
    private int sourcetype;
    private String sourceurl;
    private int recordid;


    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsdance() {
        return isdance;
    }

    public void setIsdance(int isdance) {
        this.isdance = isdance;
    }

    public String getNewsourceurl() {
        return newsourceurl;
    }

    public void setNewsourceurl(String newsourceurl) {
        this.newsourceurl = newsourceurl;
    }

    public int getPlaycount() {
        return playcount;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public int getRecordid() {
        return recordid;
    }

    public void setRecordid(int recordid) {
        this.recordid = recordid;
    }


    public int getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

}
