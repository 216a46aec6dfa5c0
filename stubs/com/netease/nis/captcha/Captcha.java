/*
 * Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): the captcha is served by the
 * vendor's servers, which can't be reached here. It shows nothing, passes nobody, and reports through
 * the listener that the captcha could not be shown (onError).
 */
package com.netease.nis.captcha;

import android.app.Dialog;

public class Captcha {
    /** Error code given when the captcha can't be loaded. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public enum CloseType {
        USER_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    // the captcha's dialog, read by callers through reflection; nothing is shown, so it stays null
    private Dialog d;
    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Shows nothing: tells the listener the captcha is not available. */
    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener != null) {
            listener.onError(ERROR_NOT_AVAILABLE, "captcha service not available");
        }
    }

    /** The name the callers use for releasing the captcha: forgets the configuration. */
    public void 㡾() {
        configuration = null;
    }
}
