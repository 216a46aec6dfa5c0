/*
 * Both tracking methods have empty bodies, so calls to them have no effect.
 */
package com.cy.browser.utils;

public class EventTracker {

    public static void trackEvent(String category, String action) {
    }

    public static void trackPage(String category, String action) {
    }
}
