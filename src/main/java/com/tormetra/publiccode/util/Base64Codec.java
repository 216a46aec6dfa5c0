package com.tormetra.publiccode.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 解码（服务端下发的配置串）
 */
public class Base64Codec {

    public static byte[] decode(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
