package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** My pictures as the user reaches it: images saved from a page's long-press menu, listed from the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserPicturesTest {

    /** The device's media store: it has indexed the image files the app handed to the media scanner. */
    public static class MediaIndex extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] bucket, String sortOrder) {
            MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
                File file = new File(path);
                if (file.exists() && file.getParentFile().getName().equals(bucket[0])) {
                    images.addRow(new Object[]{images.getCount() + 1, path, file.length(), file.lastModified() / 1000, 0, 0, bucket[0]});
                }
            }
            return images;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Long-presses an image of the page, taps "save image" and waits for the app to tell it is saved. */
    private static void save(BrowserScreen browser, String imageUrl) throws InterruptedException {
        ShadowToast.reset();
        BrowserQrCodeTest.longPressImage(browser, imageUrl, "保存图片");
        ZxingCaptureActivityTest.waitUntil(() -> ShadowToast.showedToast(browser.activity.getString(R.string.captureimage_toast)));
    }

    @Test
    public void imagesSavedFromAPageAreListedInMyPictures() throws Exception {
        BrowserScreen browser = new BrowserScreen();
        browser.visit("http://news.example/a");
        File dir = Files.createTempDirectory("images").toFile();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "a.png"));
        ImageIO.write(new BufferedImage(20, 40, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "b.png"));
        HttpServer server = BrowserQrCodeTest.serve(dir);
        try {
            String site = "http://127.0.0.1:" + server.getAddress().getPort();
            save(browser, site + "/a.png");
            save(browser, site + "/b.png");
        } finally {
            server.stop(0);
        }

        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        browser.menu(R.id.popup_image);
        Intent started = shadowOf(browser.activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), started.getComponent().getClassName());
        PhotoActivity pictures = BrowserScreen.open(PhotoActivity.class, started);
        GridView grid = pictures.findViewById(R.id.photo_grid);
        ZxingCaptureActivityTest.waitUntil(() -> grid.getAdapter().getCount() == 2);
        StartProgram.show(33, pictures);
    }
}
