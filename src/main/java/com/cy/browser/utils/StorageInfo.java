/*
 * Reports free space on a storage volume, getting the volume list through a reflective call to
 * StorageManager.getVolumePaths that the constructor looks up once. getVolumeInfo uses the first
 * path if its state is mounted and the second path otherwise. It returns the chosen path under
 * "result" and its free megabytes under "count" in a Bundle.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;

public class StorageInfo {

    private Context context;
    private StorageManager storageManager;
    private Method volumePathsMethod;

    public StorageInfo(Context context) {
        this.context = context;
        if (context != null) {
            storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            try {
                volumePathsMethod = storageManager.getClass().getMethod("getVolumePaths");
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            }
        }
    }

    private StatFs createStatFs(String path) {
        try {
            return new StatFs(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Dividing the block size by 1048576 as a float first keeps the product out of int range. A
     * 4096-byte block is 0.00390625 MB, so 262144 free blocks give 1024 MB. A null StatFs, from a
     * path that could not be read, counts as 0.
     */
    private float getFreeMegabytes(StatFs stat) {
        if (stat != null) {
            return (stat.getAvailableBlocks() * (stat.getBlockSize() / 1048576f));
        }
        return 0;
    }

    public Bundle getVolumeInfo() {
        String result = "";
        Bundle bundle = new Bundle();
        try {
            String[] paths = (String[]) volumePathsMethod.invoke(storageManager);

            result = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(new File(paths[0]))) ? paths[0] : paths[1];
            float count = "".equals(result) ? 0 : getFreeMegabytes(result);
            bundle.putFloat("count", count);
            bundle.putString("result", result);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // On any failure, such as a missing method or too few paths, the bundle is returned
        // holding whatever keys were already put, possibly none.
        return bundle;
    }

    public float getFreeMegabytes(String string) {
        return getFreeMegabytes(createStatFs(string));
    }
}
