package com.cy.browser.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 加载网址或本地文件的图片
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadFromFile(Context context, String path, ImageView imageView) {
        load(context, path, imageView);
    }

    public static void display(Context context, String path, ImageView imageView) {
        load(context, path, imageView);
    }
}
