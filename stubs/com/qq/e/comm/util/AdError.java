/*
 * Stand-in for the GDT ad SDK (com.qq.e): an ad network that can't be had here. No ad is ever loaded, so
 * no ad view or ad data comes from it. (com.qq.e.R is made by aapt, not here.)
 */
package com.qq.e.comm.util;

public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
