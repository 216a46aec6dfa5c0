/*
 * Holds two checks: isNewDay compares today's date with the one saved in FictionPrefs, and
 * isSdkBelow compares the device API level.
 */
package com.tormetra.publiccode.noveltranscode;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemCheckUtil {
    /**
     * 今天是否与上次保存的展示日期不同
     * @param ctx 上下文
     * @param needSave 为 1 时保存今天的日期
     * @return true表示是新的一天
     */
    public static boolean isNewDay(Context ctx, int needSave) {
        boolean isFirst = false;
        // Day-level pattern, so once a call with needSave 1 has stored today's string, later calls
        // that same day return false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String nowTime = sdf.format(new Date(System.currentTimeMillis()));
        String showTime = FictionPrefs.getShowTime(ctx);
        if (!nowTime.equals(showTime)) {
            isFirst = true;
        }
        if (isFirst && needSave == 1) {
            FictionPrefs.setShowTime(ctx, nowTime);
        }
        return isFirst;
    }
    /**
     * Strictly less: with version 26 a device on API 24 gives true, one on API 26 gives false.
     */
    public static boolean isSdkBelow(int version) {
        if (Build.VERSION.SDK_INT < version) {
            return true;
        }
        return false;
    }
}
