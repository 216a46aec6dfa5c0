package com.cy.browser.callback;

/**
 * 完成回调
 */
public interface Callback {
    void onDone();
}
