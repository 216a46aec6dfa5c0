/*
 * Holds one task item: title, tag, icon URL, summary, folder, level, a progress and total pair,
 * and a sort index. Each value sits behind its own setter with no checks or links between them.
 * Callers must keep progress within total and choose the sort indexes themselves.
 */
package com.cy.browser.entity;

public class TaskEntity {
	private String title;
	private String tag;
	private  String iconUrl;
	private  String summary;
	/**
	 * level has a setter but no getter here.
	 */
	private int level;
	private  String folder;
	private int total;
	/**
	 * progress and total are stored separately, so a display of 3 out of 10 needs setProgress(3)
	 * and setTotal(10).
	 */
	private int progress;
	private  int sortIndex;
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public int getProgress() {
		return progress;
	}
	public String getTag() {
		return tag;
	}
	public String getSummary() {
		return summary;
	}
	public String getIconUrl() {
		return iconUrl;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getTitle() {
		return title;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setFolder(String folder) {
		this.folder = folder;
	}
	public String getFolder() {
		return folder;
	}
	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public int getSortIndex() {
		return sortIndex;
	}
}
