/*
 * Throttles clicks with one static timestamp shared by all callers: isFastClick returns true and
 * records the time only when 500 ms or more have passed, or the clock moved backwards.
 */
package com.tormetra.publiccode.util;

import android.content.Context;

public class ClickThrottle {

    private static long lastClickTime;

    public static boolean isFastClick(Context context) {
        boolean result = false;
        try {
            long currentTime = System.currentTimeMillis();
            long timeD = currentTime - lastClickTime;
            if(timeD < 500 && timeD >= 0) {
            } else {
                result = true;
                lastClickTime = currentTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
