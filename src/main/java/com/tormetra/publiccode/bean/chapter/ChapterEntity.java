package com.tormetra.publiccode.bean.chapter;

/**
 * 小说目录里的一章：标题和网址
 */
public class ChapterEntity {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
