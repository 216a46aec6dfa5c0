package com.tormetra.publiccode.bean.chapter;

import java.util.List;

/**
 * 目录页脚本交回的 JSON：本页的章节、下一页网址、分页下拉框里的各页
 */
public class ChapterListEntity {
    private List<ChapterEntity> chapter;
    private String next;
    private List<ChapterEntity> select;

    public List<ChapterEntity> getChapter() {
        return chapter;
    }

    public String getNext() {
        return next;
    }

    public List<ChapterEntity> getSelect() {
        return select;
    }
}
