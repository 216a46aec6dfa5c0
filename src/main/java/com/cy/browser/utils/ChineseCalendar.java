package com.cy.browser.utils;

import java.util.GregorianCalendar;

/**
 * 农历日期（首页日期旁显示，如"腊月初八"）
 */
public class ChineseCalendar {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public String getLunarDescription(int year, int month, int day) {
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar();
        lunar.setTime(new GregorianCalendar(year, month - 1, day).getTime());
        int lunarMonth = lunar.get(android.icu.util.ChineseCalendar.MONTH);
        int lunarDay = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        String dayText;
        if (lunarDay == 10) {
            dayText = "初十";
        } else if (lunarDay == 20) {
            dayText = "二十";
        } else if (lunarDay == 30) {
            dayText = "三十";
        } else {
            dayText = TENS[lunarDay / 10] + DIGITS[lunarDay % 10 - 1];
        }
        return (leap ? "闰" : "") + MONTHS[lunarMonth] + "月" + dayText;
    }
}
