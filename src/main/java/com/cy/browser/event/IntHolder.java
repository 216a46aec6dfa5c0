package com.cy.browser.event;

/**
 * EventBus 消息：一个整数代码
 */
public class IntHolder {
    public final int value;

    private IntHolder(int value) {
        this.value = value;
    }

    public static IntHolder of(int value) {
        return new IntHolder(value);
    }
}
