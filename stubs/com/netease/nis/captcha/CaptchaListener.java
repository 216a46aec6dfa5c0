/*
 * Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): the captcha is served by the
 * vendor's servers, which can't be reached here. It shows nothing, passes nobody, and reports through
 * the listener that the captcha could not be shown (onError).
 */
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String message);

    void onError(int code, String message);

    void onClose(Captcha.CloseType closeType);
}
