/*
 * Null-tolerant helpers for setting and reading TextView and EditText content, treating the
 * literal text null as empty.
 */
package com.tormetra.publiccode.util;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 文本与 UI 通用辅助方法。
 */
public class TextHelper {

    public static void setTextSafely(TextView tv, String text) {
        if (tv == null) {
            return;
        }
        tv.setText(nullToEmpty(text));
    }

    public static String nullToEmpty(String text) {
        // The lowercase string null is shown as empty, the same as a real null.
        return (text == null || "null".equals(text)) ? "" : text;
    }

    public static boolean isEditTextEmpty(EditText editText) {
        if (editText == null) {
            return true;
        }
        return isEmptyOrPlaceholder(editText.getText().toString());
    }

    /**
     * Also true for null in any letter case and for the placeholder 请选择 (please select), so a
     * value left unchosen counts as empty.
     */
    public static boolean isEmptyOrPlaceholder(String text) {
        return text == null || text.trim().length() == 0 || text.equalsIgnoreCase("null")
                || text.equalsIgnoreCase("请选择");
    }

    public static String getTrimmedText(EditText editText) {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static void setTextColorSafely(TextView tv, int color) {
        if (tv == null) {
            return;
        }
        tv.setTextColor(color);
    }
}
