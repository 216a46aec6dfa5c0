package com.tormetra.publiccode.interfaces;

/**
 * 位置回调
 */
public interface PositionCallback {

    /**
     * 执行回调
     *
     * @param position 位置
     */
    void accept(int position);
}
