/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): QQ sign-in needs the QQ app and
 * Tencent's servers, neither of which is here. It signs nobody in: login answers nothing by itself.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No QQ app to hand the sign-in to: nothing starts and the listener is not called. Returns an error code. */
    public int login(Activity activity, String scope, IUiListener listener) {
        return -1;
    }

    /** No sign-in was started, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
