/*
 * A serializable holder for a domain string and a list of strings. Both start non-null: an empty
 * list and an empty string. setMlist keeps the list reference it is given.
 */
package com.cy.browser.entity;

import java.io.Serializable;
import java.util.ArrayList;

 public class AdEntity implements Serializable {
	// 广告mlist
	private ArrayList<String> mlist = new ArrayList<String>();
	// 广告domain
	private String Domain = "";

	public void setDomain(String domain) {
		Domain = domain;
	}

	public String getDomain() {
		return Domain;

	}

	public void setMlist(ArrayList<String> mlist) {
		this.mlist = mlist;
	}

	public ArrayList<String> getMlist() {
		return mlist;
	}

}
