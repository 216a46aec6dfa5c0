package com.tormetra.publiccode.interfaces;

/**
 * 进度回调
 */
public interface ProgressCallback {

    /**
     * 执行回调
     *
     * @param progress 进度
     */
    void accept(int progress);
}
