package com.tormetra.publiccode.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The base of the app's dialogs: a plain {@link Dialog} with the given theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
