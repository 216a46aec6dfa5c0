package com.cy.browser.callback;

/**
 * 接收一个字符串结果
 */
public interface UrlListener {
    void onUrlSelected(String value);
}
