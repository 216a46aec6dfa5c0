/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): QQ sign-in needs the QQ app and
 * Tencent's servers, neither of which is here. It signs nobody in: login answers nothing by itself.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
