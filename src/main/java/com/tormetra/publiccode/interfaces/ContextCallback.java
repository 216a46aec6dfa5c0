package com.tormetra.publiccode.interfaces;

import android.content.Context;

/**
 * 上下文回调
 */
public interface ContextCallback {

    /**
     * 执行回调
     *
     * @param context 上下文
     */
    void accept(Context context);
}
