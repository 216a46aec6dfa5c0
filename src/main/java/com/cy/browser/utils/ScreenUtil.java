/*
 * Returns the width of the default display in pixels: from API 17 on, getRealSize gives the full
 * physical width including system bar areas, while older versions fall back to the display's own
 * getWidth.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
    public static int getScreenWidth(Context context){
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        int sWidth = 0;
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(outPoint);
            sWidth = outPoint.x;
        } else {
            sWidth = windowManager.getDefaultDisplay().getWidth();
        }
        return sWidth;
    }
}
