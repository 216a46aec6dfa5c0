/*
 * Extends PopupWindow so that showing, dismissing and setting the dismiss listener catch any
 * Exception and print its stack trace, so a framework failure in these calls is logged rather than
 * crashing the caller.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismiss安全的PopupWindow
 */
public class DismissSafePopupWindow extends PopupWindow {


    public DismissSafePopupWindow(View contentView) {
        super(contentView);
    }

    public DismissSafePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        try {
            super.setOnDismissListener(onDismissListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only this one-argument overload is guarded; showAsDropDown with offsets or gravity goes
     * straight to PopupWindow.
     */
    @Override
    public void showAsDropDown(View anchor) {
        try {
            super.showAsDropDown(anchor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
