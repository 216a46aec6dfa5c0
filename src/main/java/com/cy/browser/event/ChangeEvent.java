package com.cy.browser.event;

/**
 * EventBus 消息：图片提示已变化
 */
public class ChangeEvent {
}
