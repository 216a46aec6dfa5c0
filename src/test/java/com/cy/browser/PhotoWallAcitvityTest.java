package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cy.browser.utils.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoWallAcitvityTest {

    @Test
    public void rotatesThePictureAndSetsTheCroppedOneAsWallpaper() throws Exception {
        File[] files = PhotoActivityTest.savePictures();
        Intent intent = new Intent().putExtra("index", 0);
        PhotoWallAcitvity activity = Robolectric.buildActivity(PhotoWallAcitvity.class, intent).setup().get();
        ImageView photo = activity.findViewById(R.id.photowall).findViewWithTag(files[0].getAbsolutePath());
        ZxingCaptureActivityTest.waitUntil(() -> photo.getDrawable() != null);
        assertTrue(isLandscape(photo));

        activity.findViewById(R.id.rotate_btn).performClick();
        ZxingCaptureActivityTest.waitUntil(() -> photo.getDrawable() != null && !isLandscape(photo));

        activity.findViewById(R.id.wallpaper_btn).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(DeviceInfo.tempImagePath);
        cropped.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(30, 50, BufferedImage.TYPE_INT_RGB), "png", cropped);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(50, wallpaper.getHeight());
        assertTrue(wallpaper.isRecycled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingThePictureRemovesItsFileAndGoesBack() throws Exception {
        File[] files = PhotoActivityTest.savePictures();
        PhotoWallAcitvity activity = Robolectric.buildActivity(PhotoWallAcitvity.class, new Intent().putExtra("index", 0)).setup().get();
        ZxingCaptureActivityTest.waitUntil(() -> activity.findViewById(R.id.photowall).findViewWithTag(files[0].getAbsolutePath()) != null);
        activity.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_overlay).performClick();
        ZxingCaptureActivityTest.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(files[0].exists() != files[1].exists());
    }

    private static boolean isLandscape(ImageView photo) {
        Bitmap bitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        return bitmap.getWidth() > bitmap.getHeight();
    }
}
