package com.tormetra.publiccode.noveltranscode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors for reader settings stored in the private SharedPreferences file
 * fiction_config; every call opens the preferences from the passed context, and setters write with
 * apply, which commits asynchronously. Getters supply their own defaults when a key was never
 * written. readerModeOpen is a plain static flag kept only in memory and never saved.
 */
public class FictionPrefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fiction_config", Context.MODE_PRIVATE);
    }

    /**
     * These key strings are what is stored on disk, so renaming one makes existing saved values
     * unreachable and the getter falls back to its default.
     */
    private static  String KEY_LINE_HEIGHT = "FICTION_LINEHEIGHT";

    private static  String KEY_SHOW_GUIDE = "FICTION_SHOWGUIDE";

    private static  String KEY_WINDOW_MODE = "FICTION_ISWINDOWMODE";

    private static  String KEY_SHOW_TIME = "FICTION_SHOWTIME";

    private static  String KEY_FONT_SIZE = "FICTION_FONTSEIZE";

    private static  String KEY_TEXT_COLOR_TYPE = "FICTION_TEXTCOLORTYPE";

    private static String KEY_TEXT_COLOR_NIGHT = "FICTION_TEXTCOLORTYPENIGHT";

    public static boolean readerModeOpen = false;

    /**
     * 行高（默认 160）
     */
    public static int getLineHeight(Context context) {
        return prefs(context).getInt(KEY_LINE_HEIGHT, 160);
    }

    /**
     * 设置引导展示状态
     */
    public static void setShowGuide(Context context, int isShow) {
        prefs(context).edit().putInt(KEY_SHOW_GUIDE, isShow).apply();
    }

    /**
     * 设置窗口模式
     */
    public static void setWindowMode(Context context, boolean isNormal) {
        prefs(context).edit().putBoolean(KEY_WINDOW_MODE, isNormal).apply();
    }

    /**
     * 展示时间（默认 -1）
     */
    public static String getShowTime(Context context) {
        // The default "-1" never equals a formatted date, so SystemCheckUtil.isNewDay reports a
        // new day when no show time has been saved yet.
        return prefs(context).getString(KEY_SHOW_TIME, "-1");
    }

    /**
     * 字体大小（默认 20）
     */
    public static int getFontSize(Context context) {
        return prefs(context).getInt(KEY_FONT_SIZE, 20);
    }

    /**
     * 设置夜间文字颜色类型
     */
    public static void  setTextColorNight(Context context, int value) {
        prefs(context).edit().putInt(KEY_TEXT_COLOR_NIGHT, value).apply();
    }


    /**
     * Resets window mode to false, the guide value to 0 and the in-memory reader flag; font size,
     * line height, colours and show time are left as stored.
     */
    public static void resetConfig(Context context) {
        setWindowMode(context, false);
        setShowGuide(context, 0);
        readerModeOpen = false;
    }

    /**
     * 设置展示时间
     */
    public static void setShowTime(Context context, String showTime) {
        prefs(context).edit().putString(KEY_SHOW_TIME, showTime).apply();
    }

    /**
     * 设置字体大小
     */
    public static void setFontSize(Context context, int fontSize) {
        prefs(context).edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    /**
     * 设置文字颜色类型
     */
    public static void setTextColorType(Context context, int value) {
        prefs(context).edit().putInt(KEY_TEXT_COLOR_TYPE, value).apply();
    }

    /**
     * 文字颜色类型（默认 1）
     */
    public static int getTextColorType(Context context) {
        return prefs(context).getInt(KEY_TEXT_COLOR_TYPE, 1);
    }

    /**
     * 夜间文字颜色类型（默认 1）
     */
    public static int getTextColorNight(Context context) {
        return prefs(context).getInt(KEY_TEXT_COLOR_NIGHT, 1);
    }
}
