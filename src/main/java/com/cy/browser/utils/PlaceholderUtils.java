package com.cy.browser.utils;

import android.content.Context;

public class PlaceholderUtils {
    public static void placeholder(Context context, int controller, String s) {
    }
}
