package com.cy.browser.event;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 消息：动作名加数据
 */
public class BundleEvent {
    private final String action;
    private final Bundle bundle;

    public BundleEvent(String action, Bundle bundle) {
        this.action = action;
        this.bundle = bundle;
    }

    public static void postWithBundle(String action, Bundle bundle) {
        EventBus.getDefault().post(new BundleEvent(action, bundle));
    }

    public String getAction() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
