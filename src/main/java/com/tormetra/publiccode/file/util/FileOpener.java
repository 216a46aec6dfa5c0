package com.tormetra.publiccode.file.util;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.cy.browser.utils.IntentUtils;
import com.tormetra.publiccode.R;

import java.io.File;
import java.util.Locale;

/**
 * Opens a file (an entry extracted from an archive) in the app that handles its type.
 */
public class FileOpener {

    public static void openFile(Activity activity, File file) {
        try {
            if (!file.isFile()) {
                throw new IllegalArgumentException("no file " + file);
            }
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent = IntentUtils.attachFileToIntent(activity, intent, type == null ? "*/*" : type, file, false);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.operation_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
