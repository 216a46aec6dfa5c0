/*
 * Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect): QQ sign-in needs the QQ app and
 * Tencent's servers, neither of which is here. It signs nobody in: login answers nothing by itself.
 */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String accessToken;
    private String expiresIn;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
