package com.tormetra.publiccode.txtredbook.main;

import android.content.Context;

/**
 * 本地 TXT 阅读器的设置
 */
public class TxtSettings {

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("txt_settings", Context.MODE_PRIVATE);
    }

    /** 打开的是在线小说（true）还是本地文件（false） */
    public static void setOnlineReading(Context context, boolean online) {
        prefs(context).edit().putBoolean("online_reading", online).apply();
    }

    public static boolean isOnlineReading(Context context) {
        return prefs(context).getBoolean("online_reading", false);
    }
}
