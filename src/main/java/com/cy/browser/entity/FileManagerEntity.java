package com.cy.browser.entity;

/**
 * 下载管理里的一个文件分类：名称和文件数
 */
public class FileManagerEntity {
    private String categryName;
    private int categryNum;

    public String getCategryName() {
        return categryName;
    }

    public void setCategryName(String categryName) {
        this.categryName = categryName;
    }

    public int getCategryNum() {
        return categryNum;
    }

    public void setCategryNum(int categryNum) {
        this.categryNum = categryNum;
    }
}
