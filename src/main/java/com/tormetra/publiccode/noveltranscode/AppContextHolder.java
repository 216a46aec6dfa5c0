/*
 * Keeps one static context given to init and hands back its application context, or null until
 * init has been called.
 */
package com.tormetra.publiccode.noveltranscode;

import android.content.Context;

/**
 * 保存全局上下文的工具类
 */
public class AppContextHolder {
    private static Context appContext;

    /**
     * 持有上下文
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        appContext = context;
    }

    /**
     * 持有的上下文（应用级），未初始化时为 null
     */
    public static Context getContext() {
        return appContext == null ? null : appContext.getApplicationContext();
    }
}
