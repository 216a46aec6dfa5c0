package com.tormetra.publiccode.bean;

/**
 * novelinfo 表的一行：一本小说的网址和书名
 */
public class NovelInfoEntity {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
