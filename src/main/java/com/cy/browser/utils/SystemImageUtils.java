/*
 * Lists and deletes images saved by the app. queryImages reads rows from MediaStore when storage
 * permission is granted, and otherwise lists files in the app's external files folder. deleteImage
 * follows the same split: it removes the file and, with permission, the MediaStore row whose id
 * queryImages stored. deleteImages applies deleteImage to each entry in list order.
 */
package com.cy.browser.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.tormetra.publiccode.bean.ImageSys;
import com.tormetra.publiccode.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemImageUtils {
    public static void deleteImages(List<ImageSys> imageSys, Context context) {
        for (int i = 0; i < imageSys.size(); i++) {
            deleteImage(imageSys.get(i), context);
        }
    }

    /**
     * Image extensions held as map keys with null values.
     */
    private static HashMap<String, String> imageExtensions = new HashMap<>();

    static {
        imageExtensions.put(".jpg", null);
        imageExtensions.put(".jpeg", null);
        imageExtensions.put(".png", null);
    }
    @SuppressLint("InlinedApi")
    public static List<ImageSys> queryImages(Context context) {
        try {
            List<ImageSys> imageSyses = new ArrayList<>();
            if (BrowserUtils.hasStoragePermission(context, PermissionHelper.storagePermissions)) {
                Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Selects images whose bucket name equals DeviceInfo.folderName, newest
                // modification first; the null projection returns all columns.
                Cursor cursor = context.getContentResolver().query(externalUri, null,
                        //selection
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =? ",
                        //selection args
                        new String[]{DeviceInfo.folderName},
                        //sort
                        MediaStore.Images.Media.DATE_MODIFIED + " desc");

                try {
                while (cursor.moveToNext()) {
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // Rows with the same bucket name but a path outside DeviceInfo.appDataDir are
                    // skipped.
                    if(!data.startsWith(DeviceInfo.appDataDir)){
                        continue;
                    }
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));//bytes
                    long date_modified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));//secs
                    long width = 0;
                    long height = 0;
                    // Width and height are read only on API 17 and above; below that they stay 0
                    // and are stored as "0".
                    if (BrowserUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        width = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                        height = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    }
                    ImageSys imageSys = new ImageSys();
                    imageSys.id = id;
                    imageSys.width = "" + width;
                    imageSys.height = "" + height;
                    imageSys.path = data;
                    // Integer division truncates: 1536 bytes gives "1KB", and anything under 1024
                    // bytes gives "0KB".
                    imageSys.size = (size / 1024) + "KB";
                    // MediaStore DATE_MODIFIED is in seconds, which is the unit formatDateTime
                    // expects.
                    imageSys.dataModified = "" + TimeFormatUtils.formatDateTime(date_modified);
                    imageSyses.add(imageSys);
                }
                } finally {
                    // The finally closes the cursor even when a column read throws, before the
                    // outer catch handles the exception.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                // Without permission only the path is filled in and id, size and dates stay unset,
                // so deleteImage later deletes just the file.
                String baseDir = context.getExternalFilesDir("") + File.separator + DeviceInfo.folderName;
                File[] files = new File(baseDir).listFiles();
                // If listFiles returns null, for example when the folder does not exist, iterating
                // throws and the outer catch returns an empty list.
                for (File file: files) {
                    if (!file.isDirectory()) {
                        ImageSys imageSys = new ImageSys();
                        imageSys.path = file.getAbsolutePath();
                        imageSyses.add(imageSys);
                    }
                }
            }
            return imageSyses;
        } catch (Exception e) {

        }
        // Any exception during the query or the listing gives an empty list instead of a partial
        // one.
        return new ArrayList<ImageSys>();
    }

    public static void deleteImage(ImageSys imageSys, Context context) {

        try {
            // With permission the file is deleted first, then the MediaStore row whose _ID matches
            // imageSys.id; the row delete runs even if the file was already gone.
            if (BrowserUtils.hasStoragePermission(context, PermissionHelper.storagePermissions)) {
                Uri result = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                File file = new File(imageSys.path);
                if (file.exists()) {
                    file.delete();
                }
                context.getContentResolver().delete(result, MediaStore.Images.Media._ID + " =? ",
                        new String[]{imageSys.id});
            } else {
                File file = new File(imageSys.path);
                if (file.exists()) {
                    file.delete();
                }
            }

        } catch (Exception e) {
            // Failures are only printed, so deleteImages continues with the next entry.
            e.printStackTrace();
        }
    }
}
