/*
 * Callback for reporting that a status of some type was shown or hidden, and that it was
 * dismissed.
 */
package com.tormetra.publiccode;

/**
 * @Description 状态监听接口
 */

public interface StatusListener
{
    void onStatusChanged(int showType,boolean isShow);//切换状态
    void onDismissed();
}
