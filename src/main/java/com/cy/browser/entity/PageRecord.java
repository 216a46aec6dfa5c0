/*
 * Holds a page's URL, title, folder, author, summary and tag through plain accessors, plus a count
 * that can only be read.
 */
package com.cy.browser.entity;

public class PageRecord {
	private String url;
	private String title;
	private String folder;
	private String author;
	private  String summary;
	private String tag;
	/**
	 * Nothing in this class assigns count, so getCount returns the int default 0 on every
	 * instance.
	 */
	private int count;
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getFolder() {
		return folder;
	}
	public String getUrl() {
		return url;
	}
	public String getTitle() {
		return title;
	}
	public String getTag() {
		return tag;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getSummary() {
		return summary;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getAuthor() {
		return author;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public int getCount() {
		return count;
	}
}
