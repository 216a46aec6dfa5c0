/*
 * Formats Unix times given in seconds as time, date or date-time strings; each method multiplies
 * by 1000 for Date's milliseconds and uses a new SimpleDateFormat in the default time zone.
 */
package com.cy.browser.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {
    public static String formatTime(long secs) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(secs * 1000));
    }

    public static String formatDate(long secs) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(secs * 1000));
    }

    public static String formatDateTime(long secs) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(secs * 1000));
    }
}
