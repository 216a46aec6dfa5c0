package com.cy.browser.entity;

/**
 * modifyqueue 表的一行：待同步到云端的书签（isdel 0 修改，1 删除）
 */
public class ModifyQueueArrEntity {
    private long timestamp;
    private int isdel;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }
}
