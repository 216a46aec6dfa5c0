package com.tormetra.publiccode.util;

import android.content.Context;

/**
 * 统计事件上报地址：logUrl + 事件名 + 包名，调用方再追加参数
 */
public class SearchTracker {

    public static String buildSearchUrl(Context context, String action) {
        return WebUtils.logUrl + action + "?browsertype=" + context.getPackageName();
    }
}
