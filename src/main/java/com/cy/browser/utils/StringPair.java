/*
 * Holds two public string fields, each also readable through a getter.
 */
package com.cy.browser.utils;

public class StringPair {
    public String first;
    public String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
