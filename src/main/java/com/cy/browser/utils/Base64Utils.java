package com.cy.browser.utils;

import android.util.Base64;

/**
 * 标准 Base64（不换行），用于请求签名和服务器配置
 */
public class Base64Utils {

    public static String encode(byte[] data, int offset, int len) {
        return Base64.encodeToString(data, offset, len, Base64.NO_WRAP);
    }

    public static byte[] decode(String str, int offset, int len) {
        return Base64.decode(str.substring(offset, offset + len), Base64.DEFAULT);
    }

    public static byte[] decodeBytes(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
