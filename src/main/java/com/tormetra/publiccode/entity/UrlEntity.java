package com.tormetra.publiccode.entity;

import java.io.Serializable;

/**
 * 一条 record 表记录：书签（type=2）或历史（type=1）；小说书签也用它
 */
public class UrlEntity implements Serializable {
    public boolean isCheck;
    private String title;
    private String url;
    private String urlKey;
    private long timestamp;
    private long orderby;
    private long parentfileid;
    private int type;
    private int weight;
    private int filetype;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getOrderby() {
        return orderby;
    }

    public void setOrderby(long orderby) {
        this.orderby = orderby;
    }

    public long getParentfileid() {
        return parentfileid;
    }

    public void setParentfileid(long parentfileid) {
        this.parentfileid = parentfileid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getFiletype() {
        return filetype;
    }

    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }
}
