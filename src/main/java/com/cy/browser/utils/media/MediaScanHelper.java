/*
 * Asks the Android media scanner to index the file at a path, both through the scan-file broadcast
 * and through MediaScannerConnection.
 */
package com.cy.browser.utils.media;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.cy.browser.utils.DeviceInfo;

public class MediaScanHelper {

    private static void sendScanBroadcast(final Context context, String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
        context.sendBroadcast(scanIntent);
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void scanFile(Context context, String path) {
        int sdkVersion = DeviceInfo.sdkVersion;
        sendScanBroadcast(context, path);
    }
}
