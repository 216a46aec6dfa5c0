/*
 * Scans QR codes either live from the camera or from an image picked in the gallery, then routes
 * the text. Web-like text is returned to the caller or handed to one particular app, and any other
 * text goes to ZxingResultActivity. Camera setup runs off the main thread from onResume and
 * surfaceCreated, and cameraLock with the paused and cameraOpened flags keeps it from opening
 * after onPause or opening twice. Background work reports to the main thread through the handler
 * field with codes 1001 (camera opened, create the decode handler), 300 (gallery decode succeeded)
 * and 303 (gallery decode failed). Picking from the gallery first goes through a
 * storage-permission flow that depends on the Android version and on whether the user refused
 * before.
 */
package com.cy.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cy.browser.qrcode.source.BitmapLuminanceSource;
import com.cy.browser.qrcode.camera.CameraManager;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.EventTracker;
import com.cy.browser.utils.ThreadPoolManager;
import com.cy.browser.view.dialog.BottomDialogUtil;
import com.cy.browser.view.dialog.NoticeDialog;
import com.cy.browser.view.dialog.PermissionDialog;
import com.cy.browser.zxing.decoding.CaptureActivityHandler;
import com.cy.browser.zxing.decoding.InactivityTimer;
import com.cy.browser.zxing.view.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeReader;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.WebUtils;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.adblockplus.libadblockplus.R;

import pub.devrel.easypermissions.EasyPermissions;

public class ZxingCaptureActivity extends RootActivity implements EasyPermissions.PermissionCallbacks, SurfaceHolder.Callback, View.OnClickListener {
    private final String TAG = ZxingCaptureActivity.class.getSimpleName();

    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private ViewfinderView viewfinderView;
    /**
     * Written by surface callbacks on the main thread and read by initCamera on a background
     * thread, hence volatile.
     */
    private volatile boolean hasSurface;
    private final Object cameraLock = new Object();
    /**
     * paused and cameraOpened are read and written only while holding cameraLock, so background
     * openCamera calls see the state left by onPause.
     */
    private boolean paused;
    private boolean cameraOpened;
    private boolean beepEnabled;
    private boolean cameraReady;
    /**
     * Set by decodeQRCode on a worker thread and passed along with code 300 to handleDecodeResult.
     */
    private Bitmap scanBitmap;
    private CaptureActivityHandler captureHandler;
    private ImageView lowerImage;
    private ImageView upperImage;
    private AnimatorSet animSet;
    private boolean flashOn;
    private ImageView flashButton;
    private ImageView pickButton;
    /**
     * Path of the picked image. It is null when the path could not be resolved, which makes
     * decodeQRCode return null and leads to code 303.
     */
    private String resultPath;
    private ProgressDialog progressDialog;
    private NoticeDialog tipDialog;
    private LinearLayout bottomLayout;
    private PermissionDialog storagePermissionDialog;//存储权限的框

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    /**
     * 处理扫描结果
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first closes the gallery progress dialog if one was ever created; a
            // failed dismiss is only logged.
            try {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (msg.what) {
                case 1001: {
                    // Only one CaptureActivityHandler exists at a time. onPause quits it and sets
                    // it to null, so the next camera open creates a fresh one.
                    if (captureHandler == null) {
                        captureHandler = new CaptureActivityHandler(ZxingCaptureActivity.this, decodeFormats, characterSet);
                    }
                }
                break;
                case 300: {
                    handleDecodeResult((String) msg.obj, scanBitmap);
                }
                break;
                case 303: {
                    // The notice dialog is built once and reused for later failures.
                    if (tipDialog == null) {
                        tipDialog = new NoticeDialog(ZxingCaptureActivity.this);
                    }
                    tipDialog.show();
                }
                break;
                default:
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any CameraManager.get() call in openCamera, onPause or the flash button.
        CameraManager.init(getApplication());
        viewfinderView = findViewById(R.id.activity_scan_viewfinder_view);
        View backLayout = findViewById(R.id.backLay);
        bottomLayout = findViewById(R.id.scan_bottom_layout);
        upperImage = findViewById(R.id.scan_line_up);
        lowerImage = findViewById(R.id.scan_line_down);
        backLayout.setOnClickListener(this);
        // Starting false makes the first initCamera install the surface callback rather than open
        // the camera directly.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        flashButton = findViewById(R.id.flash_button);
        flashButton.setOnClickListener(this);

        pickButton = findViewById(R.id.pick_button);
        pickButton.setOnClickListener(this);

        startIntroAnimation();
    }

    /**
     * 开始入场动画
     */
    private void startIntroAnimation() {
        ObjectAnimator upperAlphaAnimator = ObjectAnimator.ofFloat(upperImage, "alpha", 1, 0);
        // Both halves fade out while sliding apart by a quarter of the screen height each, about
        // 480 px on a 1920 px screen. This runs for 1.5 s after a 0.6 s delay.
        ObjectAnimator upperMoveAnimator = ObjectAnimator.ofFloat(upperImage, "translationY", 0, -(WebUtils.getScreenHeight(this) / 4));

        ObjectAnimator lowerAlphaAnimator = ObjectAnimator.ofFloat(lowerImage, "alpha", 1, 0);
        ObjectAnimator lowerMoveAnimator = ObjectAnimator.ofFloat(lowerImage, "translationY", 0, (WebUtils.getScreenHeight(this) / 4));

        lowerMoveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The bottom layout is hidden only when the lower half's slide ends.
                bottomLayout.setVisibility(View.GONE);
            }
        });

        animSet = new AnimatorSet();
        animSet.setDuration(1500);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.playTogether(upperAlphaAnimator, upperMoveAnimator, lowerAlphaAnimator, lowerMoveAnimator);
        animSet.setStartDelay(600);
        animSet.start();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        // Stops the intro animation if it is still running and frees the beep player.
        animSet.cancel();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result. Every other key returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 处理扫描结果
     */
    private void handleDecodeResult(String result, Bitmap barcode) {
        // Empty or null text only shows a toast, and the activity stays open.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            EventTracker.trackEvent(TAG, "扫描结果: " + result);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            BrowserUtils.getHost(result);
            if (BrowserUtils.isValidUrl(result) && !result.toLowerCase().startsWith("http://") && !result.toLowerCase().startsWith("https://")) {
                result = "http://" + result;
            }

            bundle.putString("result", result);
            intent.putExtras(bundle);
            // Web-like text either opens an installed app (for the prefix checked next) or is
            // returned with result code 90 under the key result. In both cases this activity then
            // finishes.
            if (result.toLowerCase().startsWith("http://") || result.toLowerCase().startsWith("https://") || result.toLowerCase().startsWith("www.")) {
                if (result.toLowerCase().startsWith("http://weixin.qq.com/r/") && BrowserUtils.isPackageInstalled(this, "com.tencent.mm")) {
                    BrowserUtils.openWeixin(this);
                } else {
                    setResult(90, intent);
                }
                finish();
            } else {
                // Any other text opens the result screen while this activity stays open
                // underneath.
                Intent resultIntent = new Intent();
                resultIntent.setClass(this, ZxingResultActivity.class);
                resultIntent.putExtra("qrcode_result", result);
                startActivity(resultIntent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is quit and dropped first; a new one is made on the next 1001
        // message.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        // Under the lock, paused is set and any pending 1001 is removed. This means a camera
        // thread that already queued it cannot recreate the decode handler after the camera
        // closes.
        synchronized (cameraLock) {
            paused = true;
            handler.removeMessages(1001);
            CameraManager.get().turnOffFlash();
            CameraManager.get().closeDriver();
            cameraOpened = false;
        }
        // The flash was turned off with the camera, so the toggle state and icon are reset to
        // match.
        flashOn = false;
        flashButton.setImageResource(R.drawable.scan_flash_button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // paused is cleared under the lock before the camera thread starts, so openCamera can
        // proceed.
        synchronized (cameraLock) {
            paused = false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                initCamera();
            }
        }).start();
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        try {
            SurfaceView surfaceView = findViewById(R.id.activity_scan_surface_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            if (hasSurface) {
                // The activity was paused but not stopped, so the surface still
                // exists. Therefore
                // surfaceCreated() won't be called, so init the camera here.
                openCamera(surfaceHolder);
            } else {
                // Install the callback and wait for surfaceCreated() to init the
                // camera.
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }

            // These nulls are what CaptureActivityHandler receives when message 1001 arrives.
            decodeFormats = null;
            characterSet = null;

            beepEnabled = true;
            AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
            // In silent or vibrate ringer mode beeping is disabled, and initBeep then creates no
            // player.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                beepEnabled = false;
            }
            initBeep();
            cameraReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开相机
     */
    private void openCamera(SurfaceHolder surfaceHolder) {
        synchronized (cameraLock) {
            // Returns without opening if onPause has run since the thread started, or if another
            // thread already opened the camera (onResume and surfaceCreated can both reach here).
            if (paused || cameraOpened) {
                return;
            }
            try {
                CameraManager.get().openDriver(surfaceHolder);
            } catch (IOException ioe) {
                // Open failures are swallowed. cameraOpened stays false and no 1001 is sent, so no
                // decode handler is created.
                return;
            } catch (RuntimeException e) {
                return;
            }
            cameraOpened = true;
            // Sent while still holding the lock, so the removeMessages in onPause cannot fall
            // between opening the camera and queueing the message.
            handler.sendEmptyMessage(1001);
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Returns the decode handler, which is null before message 1001 and after onPause.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Live-camera decode path: resets the inactivity timer, then routes the text the same way as a
     * gallery result.
     */
    public void onDecodeResult(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        handleDecodeResult(rawResult.getText(), barcode);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // The flag guards against a second open, and the camera is opened on a new thread, as on
        // the onResume path.
        if (!hasSurface) {
            hasSurface = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    openCamera(holder);
                }
            }).start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next initCamera installs the callback and waits for a new surface.
        hasSurface = false;
    }

    /**
     * 初始化声音
     */
    private void initBeep() {
        // Creates the player at most once while beeping is enabled. It plays on the music stream
        // at 10 percent volume.
        if (beepEnabled && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                // On a failed load the player is dropped, so a later initBeep can try again.
                beepPlayer = null;
            } finally {
                try {
                    // The descriptor is closed whether or not preparing succeeded.
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Rewinds after each play so the same prepared player can beep again.
            mp.seekTo(0);
        }
    };

    /**
     * 按钮点击处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLay: {
                finish();
            }
            break;
            case R.id.flash_button: {
                // flashOn tracks the last toggle; onPause resets it to false and restores the off
                // icon.
                if (flashOn) {
                    CameraManager.get().turnOffFlash();
                    flashButton.setImageResource(R.drawable.scan_flash_button);
                } else {
                    CameraManager.get().turnOnFlash();

                    flashButton.setImageResource(R.drawable.scan_flash_button_down);

                }
                flashOn = !flashOn;
            }
            break;
            case R.id.pick_button: {
                requestStoragePermission();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 去获取访问相册权限
     */
    private void requestStoragePermission() {
        // Below API 23 there is no runtime permission to ask for, so the gallery opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
                pickImageFromGallery();
            } else {
                // 没有读写权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and later, a bottom dialog leads to the all-files access
                    // settings screen through openAllFilesSettings.
                    BottomDialogUtil.show(this, this::openAllFilesSettings);
                } else {
                    // The stored flag set by onPermissionsDenied means the user refused before, so
                    // a dialog sends them to app settings instead of asking again. Otherwise an
                    // explanation dialog is shown and the permission is requested with code 5000.
                    if (ConfigPrefs.isStoragePermissionState(this)) {
                        showStoragePermissionDialog();
                    } else {
                        PermissionHelper.showDialog(this, 5000).show();
                        EasyPermissions.requestPermissions(this, "需要存储的权限", 5000, PermissionHelper.storagePermissions);
                    }
                }
            }
        } else {
            pickImageFromGallery();
        }
    }

    private void openAllFilesSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Request code 5000 is shared with the runtime request and the app-settings dialog, and
        // onActivityResult rechecks the permission for it.
        startActivityForResult(intent, 5000);
    }

    /**
     * 去打开相册
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the gallery pick; the image's file path is read from the media store's DATA
        // column.
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                Uri imageUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};

                // 查询所选图片的路径
                Cursor cursor = getContentResolver().query(imageUri, proj, null, null, null);
                if (cursor != null) {
                    try {
                        // 获取图片路径所在列的索引
                        int column_index = cursor.getColumnIndex(proj[0]);
                        // 将光标移至开头
                        cursor.moveToFirst();
                        // 最后根据索引值获取图片路径
                        String path = cursor.getString(column_index);
                        resultPath = path;
                    } finally {
                        cursor.close();
                    }
                } else {
                    // When the resolver returns no cursor, the URI's own path is used as the file
                    // path.
                    resultPath = imageUri.getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure leaves resultPath null. The progress dialog still shows, and the
                // decode ends in code 303.
                resultPath = null;
            }
            //根据图片路径去解析图片
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在扫描...");
            progressDialog.setCancelable(false);
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //异步线程解析图片
            ThreadPoolManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Decoding runs on the pool, and the outcome goes to the main-thread handler
                    // as 300 with the text, or as 303.
                    Result result = decodeQRCode(resultPath);
                    Message mMsg = handler.obtainMessage();
                    if (null != result) {
                        mMsg.what = 300;
                        mMsg.obj = result.getText();
                    } else {
                        mMsg.what = 303;
                        mMsg.obj = "Scan failed!";
                    }
                    handler.sendMessage(mMsg);
                }
            });
        }
        // On return from a settings screen with code 5000, if access is now granted the refusal
        // flag is cleared and the gallery opens; otherwise nothing happens.
        if (requestCode == 5000) {
            if (BrowserUtils.hasStoragePermission(this, PermissionHelper.storagePermissions)) {
                ConfigPrefs.setStoragePermissionState(this, false);
                hasSurface = false;
                pickImageFromGallery();
            }
        }
    }

    /**
     * 扫描二维码图片的方法
     */
    public Result decodeQRCode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Result result = null;
        try {
            Hashtable<DecodeHintType, String> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 先获取原大小
            // This first pass only fills outWidth and outHeight, and the returned bitmap is null.
            scanBitmap = BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false; // 获取新的大小
            // The sample size is the height divided by 400, truncated. A 1600 px tall image
            // decodes at 1/4 size, a 1000 px one at 1/2, and anything under 800 px at full size,
            // since 0 becomes 1.
            int sampleSize = (int) (options.outHeight / (float) 400);
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            scanBitmap = BitmapFactory.decodeFile(path, options);
            BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
            result = new QRCodeReader().decode(binaryBitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The explanation dialog shown before the request is closed once the system answers.
        if (PermissionHelper.getShowingDialog() != null) {
            PermissionHelper.getShowingDialog().dismiss();
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant clears the refusal flag and opens the gallery right away.
        ConfigPrefs.setStoragePermissionState(this, false);
        hasSurface = false;
        pickImageFromGallery();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Marks the refusal, so the next pick goes through the app-settings dialog instead of a
        // new request.
        if (!ConfigPrefs.isStoragePermissionState(this)) {
            ConfigPrefs.setStoragePermissionState(this, true);
        }
    }

    private void showStoragePermissionDialog() {
        try {
            // Built once and reused. Confirming opens app settings with code 5000, while cancel
            // and exit do nothing.
            if (storagePermissionDialog == null) {
                storagePermissionDialog = new PermissionDialog(this, new PermissionDialog.PermissionListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onExit() {
                    }

                    @Override
                    public void onConfirm() {
                        BrowserUtils.openAppSettings(ZxingCaptureActivity.this, 5000);
                    }
                }, 3);
            }
            storagePermissionDialog.setCanceledOnTouchOutside(false);
            storagePermissionDialog.show();
            storagePermissionDialog.setCancelable(false);//选中拒绝的情况下，2次点击外面取消不了
            // The title is set after show, on the dialog now on screen.
            storagePermissionDialog.setTitleText(BrowserUtils.getAppLabel(this) + "需要SD卡存储权限为您提供服务，是否去设置？");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
