package com.cy.browser.utils;

import android.util.Base64;

/**
 * Base64 编解码（请求签名、服务端下发的数据、图片）
 */
public class Base64Utils {

    public static String encode(byte[] data, int offset, int len) {
        return Base64.encodeToString(data, offset, len, Base64.NO_WRAP);
    }

    public static byte[] decode(String text, int offset, int len) {
        return Base64.decode(text.substring(offset, offset + len), Base64.DEFAULT);
    }

    public static byte[] decodeBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
