/*
 * Holds a shortcut's name, URL, icon and path. The class declares getters only.
 */
package com.cy.browser.entity;

public class ShortcutEntity {

	private String name;
	private String url;
	private String icon;
	private String path;
	
	public String getIcon() {
		return icon;
	}
	public String getPath() {
		return path;
	}
	public String getUrl() {
		return url;
	}
	public String getName() {
		return name;
	}
}
