package com.ld.app.yiliubagame;

import android.content.Context;

/**
 * Resources of the game centre looked up by name.
 */
public class ResourceUtils {

    public static int getStyleId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /** Index of a styleable attribute (as "PullToRefresh_ptrRotateDrawableWhilePulling"), for a TypedArray. */
    public static int getId(Context context, String name) {
        try {
            return R.styleable.class.getField(name).getInt(null);
        } catch (Exception e) {
            throw new IllegalArgumentException("no styleable " + name, e);
        }
    }
}
