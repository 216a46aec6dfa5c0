/*
 * Stand-in for the device camera behind the QR scanner (com.cy.browser.qrcode.camera.CameraManager).
 * A camera is hardware this machine lacks: opening it attaches nothing to the SurfaceHolder, the preview
 * stays empty, no frame is ever delivered and the torch switch only remembers its state. The scan screen
 * opens and the decoding of a picked image (ZXing) runs for real.
 */
package com.cy.browser.qrcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private boolean open;
    private boolean previewing;
    private boolean flashOn;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
        previewing = false;
    }

    public void startPreview() {
        previewing = open;
    }

    public void stopPreview() {
        previewing = false;
    }

    /** A camera would hand the next preview frame (byte[] NV21, arg1 width, arg2 height) to handler; none comes here. */
    public void requestPreviewFrame(Handler handler, int message) {
    }

    public void turnOnFlash() {
        flashOn = true;
    }

    public void turnOffFlash() {
        flashOn = false;
    }

    /** The square in the middle of the screen that the viewfinder frames (5/8 of the shorter side). */
    public Rect getFramingRect() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
