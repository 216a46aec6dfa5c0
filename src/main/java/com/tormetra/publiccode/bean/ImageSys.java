package com.tormetra.publiccode.bean;

import java.io.Serializable;

/**
 * 相册里的一张图片（来自媒体库或下载目录），可放进 Bundle 传递
 */
public class ImageSys implements Serializable {
    public String id;
    public String width;
    public String height;
    public String path;
    public String size;
    public String dataModified;
}
