package com.cy.browser.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.cy.browser.ZxingCaptureActivity;
import com.cy.browser.qrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * 扫描界面的消息处理：开预览，把预览帧交给解码线程，解出结果交回界面
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int QUIT = 4;

    private final ZxingCaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running;

    public CaptureActivityHandler(ZxingCaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : EnumSet.copyOf(decodeFormats));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } else if (msg.what == QUIT) {
                    decodeThread.quit();
                }
            }
        };
        running = true;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /** 在解码线程里解一帧 NV21 预览数据 */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 这一帧没有二维码
        } finally {
            reader.reset();
        }
        if (result != null) {
            int[] pixels = source.renderThumbnail();
            Bitmap barcode = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
            obtainMessage(DECODE_SUCCEEDED, new Object[]{result, barcode}).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            running = false;
            Object[] decoded = (Object[]) message.obj;
            activity.onDecodeResult((Result) decoded[0], (Bitmap) decoded[1]);
        } else if (message.what == DECODE_FAILED) {
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        running = false;
        CameraManager.get().stopPreview();
        decodeHandler.sendEmptyMessage(QUIT);
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
