package com.tormetra.publiccode.bean;

import com.tormetra.publiccode.noveltranscode.FictionBean;

import java.util.List;

/**
 * 一个标签页的阅读状态：已载入的章节、当前章节与页码、是否在阅读模式中
 */
public class NovelTextInfo {
    private List<FictionBean> fictionBeanList;
    private int curChapterPos;
    private int curPagePos;
    private boolean showNovel;

    public NovelTextInfo(int curChapterPos, boolean showNovel) {
        this.curChapterPos = curChapterPos;
        this.showNovel = showNovel;
    }

    public List<FictionBean> getFictionBeanList() {
        return fictionBeanList;
    }

    public void setFictionBeanList(List<FictionBean> fictionBeanList) {
        this.fictionBeanList = fictionBeanList;
    }

    public int getCurChapterPos() {
        return curChapterPos;
    }

    public void setCurChapterPos(int curChapterPos) {
        this.curChapterPos = curChapterPos;
    }

    public int getCurPagePos() {
        return curPagePos;
    }

    public void setCurPagePos(int curPagePos) {
        this.curPagePos = curPagePos;
    }

    public boolean isShowNovel() {
        return showNovel;
    }

    public void setShowNovel(boolean showNovel) {
        this.showNovel = showNovel;
    }
}
