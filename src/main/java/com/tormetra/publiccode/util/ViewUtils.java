/*
 * Provides null-tolerant wrappers around common View calls and Glide image loading: each setter
 * returns silently for a null view, and isShown reports false for null. loadImage shows
 * defaultResId both while loading and on failure. loadDrawableResource loads a drawable by id
 * through an android.resource URI, so Glide handles it like any other image.
 */
package com.tormetra.publiccode.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;

/**
 * View操作帮助类
 */
public class ViewUtils {

    public static void setImageResource(ImageView imageView,int resId){
        if(imageView == null){
            return;
        }
        imageView.setImageResource(resId);
    }


    public static void loadImage(Activity activity, String url,int defaultResId ,ImageView imageView){
        if(imageView == null){
            return;
        }
        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(defaultResId)
                .error(defaultResId);
        // Glide binds the request to the activity's lifecycle.
        Glide.with(activity)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static boolean isShown(View view) {
        if(view == null){
            return false;
        }
        return view.isShown();
    }

    public static void setBackgroundResource(View view, int backgroundResId) {
        if(view == null){
            return;
        }
        view.setBackgroundResource(backgroundResId);
    }

    public static View inflateLayout(Context context,int layoutResId){
        // Inflated without a parent, so layout params from the root element are dropped; the
        // caller attaches and sizes the view.
        return LayoutInflater.from(context).inflate(layoutResId,null);
    }


    public static void setVisibility(View view, int status) {
        if (view == null) {
            return;
        }
        view.setVisibility(status);
    }


    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    public static void loadDrawableResource(ImageView imageView,Context context,int resId){
        if(imageView == null){
            return;
        }

        Glide.with(context)
                .load(Uri.parse("android.resource://" + context.getPackageName() + "/drawable/" + resId))
                .into(imageView);
    }
}
