/*
 * Holds one news item as plain data: text fields for ids, date, source, type, author, images,
 * content and video details, an int play count, a list of small-image entries and a read flag.
 * Each field except the read flag has a getter and a setter that only store or return the value,
 * with no checks, so any text or list field can be null. Implementing Serializable lets the whole
 * object, including its nested MiniimgBean entries, go through Java serialization.
 */
package com.tormetra.publiccode.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {

    private String dnewsid;
    private String newsdate;
    private String newssource;
    private String newsid;
    private String newstypename;
    private String newsurl;
    private String miniimgsize;
    private String sourcenewsid;
    private String newstype;
    private String author;
    private String miniimg;
    /**
     * Stored as text rather than a boolean, and no accepted values are checked here.
     */
    private String isvideo;
    private String abilitytype;
    private String content;
    private String topic;
    /**
     * Text here, while the video result bean keeps duration as an int; formatDuration in the
     * adapter expects such text to hold milliseconds.
     */
    private String duration;
    private String videoname;
    private String playurl;
    /**
     * The only numeric field, so it is 0 until set.
     */
    private int playcount;
    private String thumbnailurl;
    private String newsourceurl;
    private String requestid;
    /**
     * Stored and returned by reference, so changes made through the list from the getter change
     * this bean.
     */
    private List<MiniimgBean> miniimgList;
    /**
     * Starts false for every new bean and, unlike every other field, has no getter or setter.
     */
    private boolean isread=false;

    /**
     * Several accessors use a different case from their fields (getVideoName for videoname,
     * getThumbnailUrl for thumbnailurl), so mapping by field name and mapping by bean property
     * name see different keys.
     */
    public String getNewSourceUrl(){
        return newsourceurl;
    }
    public void setNewSourceUrl(String newsourceurl){
        this.newsourceurl=newsourceurl;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoName() {
        return videoname;
    }

    public void setVideoName(String videoname) {
        this.videoname = videoname;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public int getPlayCount() {
        return playcount;
    }

    public void setPlayCount(int playcount) {
        this.playcount = playcount;
    }

    public String getThumbnailUrl() {
        return thumbnailurl;
    }

    public void setThumbnailUrl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getDnewsid() {
        return dnewsid;
    }

    public void setDnewsid(String dnewsid) {
        this.dnewsid = dnewsid;
    }

    public String getNewsdate() {
        return newsdate;
    }

    public void setNewsdate(String newsdate) {
        this.newsdate = newsdate;
    }

    public String getNewssource() {
        return newssource;
    }

    public void setNewssource(String newssource) {
        this.newssource = newssource;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getNewstypename() {
        return newstypename;
    }

    public void setNewstypename(String newstypename) {
        this.newstypename = newstypename;
    }

    public String getNewsurl() {
        return newsurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public String getMiniimgsize() {
        return miniimgsize;
    }

    public void setMiniimgsize(String miniimgsize) {
        this.miniimgsize = miniimgsize;
    }

    public String getSourcenewsid() {
        return sourcenewsid;
    }

    public void setSourcenewsid(String sourcenewsid) {
        this.sourcenewsid = sourcenewsid;
    }

    public String getNewstype() {
        return newstype;
    }

    public void setNewstype(String newstype) {
        this.newstype = newstype;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMiniimg() {
        return miniimg;
    }

    public void setMiniimg(String miniimg) {
        this.miniimg = miniimg;
    }

    public String getAbilitytype() {
        return abilitytype;
    }

    public void setAbilitytype(String abilitytype) {
        this.abilitytype = abilitytype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MiniimgBean> getMiniimgList() {
        return miniimgList;
    }

    public void setMiniimgList(List<MiniimgBean> miniimgList){
        this.miniimgList=miniimgList;
    }
    public String getRequestid(){
        return requestid;
    }
    public void setRequestid(String requestid){
        this.requestid=requestid;
    }
    /**
     * One entry of miniimgList holding a single image source string; being static, it can be
     * created and serialized without an outer NewsBean.
     */
    public static class MiniimgBean implements Serializable {
        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
