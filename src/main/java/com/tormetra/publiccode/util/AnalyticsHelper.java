/*
 * Static pass-throughs that send caught exceptions, error strings and named events, with or
 * without a label, to MobclickAgent, so callers need only a Context.
 */
package com.tormetra.publiccode.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计助手
 */
public class AnalyticsHelper {

    /**
     * 上报异常
     * @param t Throwable对象
     */
    public static void reportException(Context context,Throwable t){
        MobclickAgent.reportError(context,t);
    }

    /**
     * The label goes with the event as one extra string value.
     */
    public static void onEventWithLabel(Context context,String event,
                                        String label){
        MobclickAgent.onEvent(context,event,label);
    }

    public static void reportErrorMessage(Context context,String error) {
        MobclickAgent.reportError(context, error);
    }

    public static void onEvent(Context context,String event){
        MobclickAgent.onEvent(context,event);
    }
}
