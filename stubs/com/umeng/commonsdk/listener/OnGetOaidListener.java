/*
 * Stand-in for the Umeng common SDK's OAID callback (com.umeng.commonsdk): the SDK is not served on
 * Maven Central. See UMConfigure.getOaid.
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
