/*
 * Carries a search query and its label, both set by callers; only the query has a getter.
 */
package com.cy.browser.entity;

public class SearchHint
{
    private String query;

    private String label;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getQuery() {
        return query;
    }
}
