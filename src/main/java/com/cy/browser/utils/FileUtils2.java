package com.cy.browser.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 阻塞式读取网址内容（在子线程调用）
 */
public class FileUtils2 {

    public static byte[] readBytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }

    public static String fetchString(String url) throws Exception {
        return new String(readBytes(url), "UTF-8");
    }
}
