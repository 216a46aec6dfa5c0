/*
 * Stand-in for the in-house app-install promotion popup (an ad placement): it has nothing to promote here,
 * so show() shows nothing.
 */
package com.dalneRen.popup;

import android.app.Activity;

public class ApkPopup {
    public ApkPopup(Activity activity, int iconResId, int type, Object data) {
    }

    public void show() {
    }
}
