/*
 * Turns a File into a Uri that other apps can open. On API 24 and above this is a FileProvider
 * content Uri under <package>.fileprovider, and below that a plain file Uri. attachFileToIntent
 * sets that Uri and a MIME type on the given intent, adds a read grant (and a write grant if
 * asked) only for the content Uri, and returns the same intent.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUtils {
	public static Uri getProviderUri(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}
	
	public static Intent attachFileToIntent(Context context, Intent intent, String type, File file, boolean write) {
		if (Build.VERSION.SDK_INT >= 24) {
        	intent.setDataAndType(getFileUri(context, file), type);
        	intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        	if (write) {
        		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        	}
        } else {
        	intent.setDataAndType(Uri.fromFile(file), type);
        }
        
		return intent;
	}
	
	public static Uri getFileUri(Context context, File file) {
		if (Build.VERSION.SDK_INT >= 24) {
    		return getProviderUri(context, file);
    	} else {
    		return Uri.fromFile(file);
    	}
	}
}
