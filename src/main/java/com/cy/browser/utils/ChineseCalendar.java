package com.cy.browser.utils;

import android.os.Build;

import java.util.GregorianCalendar;

/**
 * 农历：公历日期对应的农历月日，如“腊月初八”（用系统的 ICU 农历计算）
 */
public class ChineseCalendar {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** month 从 1 起 */
    public String getLunarDescription(int year, int month, int day) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar(
                new GregorianCalendar(year, month - 1, day).getTime());
        int m = lunar.get(android.icu.util.Calendar.MONTH);
        int d = lunar.get(android.icu.util.Calendar.DAY_OF_MONTH);
        String leap = lunar.get(android.icu.util.Calendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        String dayName = d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : TENS[d / 10] + DIGITS[d % 10];
        return leap + MONTHS[m] + "月" + dayName;
    }
}
