/*
 * A single callback method that receives a result path typed as Object.
 */
package com.cy.browser.utils;

public interface UnzipCallback {
    public void onResult(Object path);
}
