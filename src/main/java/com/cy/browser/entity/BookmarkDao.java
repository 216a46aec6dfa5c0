/*
 * Holds a bookmark's URL, title and folder, plus a position and sort order that callers set. The
 * public fields and their accessors read and write the same values.
 */
package com.cy.browser.entity;

public class BookmarkDao {
	public String url;
	public String title;
	/**
	 * position and sortOrder have setters only, so code outside this class can write them but not
	 * read them back.
	 */
	private int position;
	private int sortOrder;
	public String folder;
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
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
	public void setFolder(String folder) {
		this.folder = folder;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setPosition(int position) {
		this.position = position;
	}
}
