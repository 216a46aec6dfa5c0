/*
 * Keeps at most one PermissionDialog in a static field and offers permission groups as ready
 * arrays. Both lookups first drop a dialog whose Activity is finishing or destroyed. showDialog
 * then reuses the held dialog or builds a new one, and getShowingDialog returns it only while it
 * is showing.
 */
package com.tormetra.publiccode.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.tormetra.publiccode.view.PermissionDialog;

/**
 * 动态权限
 */
public class PermissionHelper {

    private static PermissionDialog dialog;

    public static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] phonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    public static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    public static PermissionDialog showDialog(Context context, int drawableId) {
        if (dialog != null && isStale(dialog)) {
            dialog = null;
        }
        // A reused dialog keeps the context and drawableId it was built with; the new arguments
        // are ignored.
        if (dialog == null) {
            dialog = new PermissionDialog(context, drawableId);
            dialog.setOnDismissListener((d) -> {
                // This check stops a late dismiss from an older dialog from clearing a newer one.
                if (dialog == d) {
                    dialog = null;
                }
            });
        }
        return dialog;
    }

    public static PermissionDialog getShowingDialog() {
        if (dialog != null && isStale(dialog)) {
            dialog = null;
        }
        if (dialog != null && dialog.isShowing()) {
            return dialog;
        }
        return null;
    }

    private static boolean isStale(PermissionDialog d) {
        Context c = d.getContext();
        // A context with no Activity underneath never counts as stale.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }
}
