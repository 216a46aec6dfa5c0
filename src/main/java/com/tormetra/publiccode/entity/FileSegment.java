/*
 * Mutable holder for one segment's index and its length as a long; both stay zero until set.
 */
package com.tormetra.publiccode.entity;

public class FileSegment {
    private int index;
    private long length;

    public void setLength(long length) {
        this.length = length;
    }

    public long getLength() {
        return length;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
