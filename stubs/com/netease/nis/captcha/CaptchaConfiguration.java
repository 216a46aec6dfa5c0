/*
 * Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): the captcha is served by the
 * vendor's servers, which can't be reached here. It shows nothing, passes nobody, and reports through
 * the listener that the captcha could not be shown (onError).
 */
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final String captchaId;
    final CaptchaListener listener;

    private CaptchaConfiguration(String captchaId, CaptchaListener listener) {
        this.captchaId = captchaId;
        this.listener = listener;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        // display switches under the names the callers use; nothing is displayed, so they keep nothing
        public Builder ㄡ(boolean value) {
            return this;
        }

        public Builder 㺜(boolean value) {
            return this;
        }

        public Builder ᤝ(boolean value) {
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(captchaId, listener);
        }
    }
}
