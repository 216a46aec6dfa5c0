package com.tormetra.publiccode.util;

import android.content.Context;

/**
 * 夜间模式与无图模式的当前设置
 */
public class ThemeUtil {

    public static boolean isNightMode(Context context) {
        return AppConfig.isNightMode(context);
    }

    /** 菜单的无图模式：图片显示方式不是 "-1" 时不加载图片 */
    public static boolean isNoImageMode(Context context) {
        return !"-1".equals(AppConfig2.getImageShowType(context));
    }
}
