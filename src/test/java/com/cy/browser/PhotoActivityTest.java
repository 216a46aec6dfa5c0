package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import com.cy.browser.utils.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    /** Two saved pictures in the app's picture folder (no storage permission: the app's own files). */
    static File[] savePictures() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // a device without all-files access: the screen then lists the app's own picture folder
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(92 /* OP_MANAGE_EXTERNAL_STORAGE */, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        File dir = new File(app.getExternalFilesDir(""), DeviceInfo.folderName);
        dir.mkdirs();
        File[] files = {new File(dir, "a.png"), new File(dir, "b.png")};
        for (File file : files) {
            ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        return files;
    }

    @Test
    public void listsSavedPicturesSharesOneAndDeletesIt() throws Exception {
        File[] files = savePictures();
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.photo_grid);
        ZxingCaptureActivityTest.waitUntil(() -> grid.getAdapter().getCount() == 2);

        activity.findViewById(R.id.txtLeftEditVideo).performClick();
        ZxingCaptureActivityTest.idle();
        grid.getChildAt(0).findViewById(R.id.photoimage).performClick();
        ZxingCaptureActivityTest.idle();

        activity.findViewById(R.id.linear_select_download_shape).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(activity.getPackageName() + ".fileprovider", stream.getAuthority());

        activity.findViewById(R.id.linear_download_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_overlay).performClick();
        ZxingCaptureActivityTest.waitUntil(() -> grid.getAdapter().getCount() == 1);
        assertTrue(files[0].exists() != files[1].exists());
    }
}
