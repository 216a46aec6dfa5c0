package com.cy.browser.callback;

/**
 * 控制器的标记接口（AppComponents 持有）
 */
public interface ActionCallback {
}
