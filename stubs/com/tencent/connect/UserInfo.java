/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): QQ sign-in needs the QQ app and
 * Tencent's servers, neither of which is here. It signs nobody in: login answers nothing by itself.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /** No Tencent server to ask: nothing is fetched and the listener is not called. */
    public void getUserInfo(IUiListener listener) {
    }
}
