/*
 * Pairs a named URL with an integer count.
 */
package com.cy.browser.entity;

public class UrlCount {
	private String name;
	private String url;
	private  int count;

	public void setName(String name) {
		this.name = name;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getCount() {
		return count;
	}
	public String getName() {
		return name;
	}
	public String getUrl() {
		return url;
	}

	/**
	 * Replaces the stored count rather than adding to it, so callers pass the new total.
	 */
	public void setCount(int count) {
		this.count = count;
	}
}
