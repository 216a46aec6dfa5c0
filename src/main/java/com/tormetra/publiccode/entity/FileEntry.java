/*
 * Mutable holder pairing a title and a name with a path and an integer count; each field stays
 * null or zero until its setter runs.
 */
package com.tormetra.publiccode.entity;

public class FileEntry {
    private String title;
    private String name;
    private String path;
    private int count;

    public void setPath(String path) {
        this.path = path;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
