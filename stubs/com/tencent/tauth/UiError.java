/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): QQ sign-in needs the QQ app and
 * Tencent's servers, neither of which is here. It signs nobody in: login answers nothing by itself.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
