package com.cy.browser;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.view.BrowserWebView;
import com.tc.lib.core.DownloadService;
import com.tc.lib.entity.DownloadEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.download.core.storage.StoragePaths;
import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;
import app.download.storage.ProxyInitializer;
import localserver.AppServer;

/** What the app's start leaves behind for the download screens, and the download service bound as Android would. */
class DownloadScreens {
    final Application app = RuntimeEnvironment.getApplication();
    final DownloadService.DownloadBinder binder;
    final DownloadDatabase dao;

    DownloadScreens() {
        BrowserApplication.appContext = app;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceInfo.isDownloading = true;
        DeviceInfo.packageNameKey = app.getPackageName();
        DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory().getPath() + File.separator;
        DeviceInfo.tempDir = DeviceInfo.sdcardRoot + DeviceInfo.channel + File.separator;
        StoragePaths.rootDir = DeviceInfo.sdcardRoot;
        BrowserUtils.reportAppInfo(app);
        ProxyInitializer.init(app);
        DatabaseHelper.setHelper(new ProxyInitializer(app));
        dao = new DownloadDatabase(DatabaseHelper.getInstance(app).getDatabase(), app);
        binder = bindService(app);
    }

    /** The download service as Android binds it: bindService hands its binder back, and it is running. */
    static DownloadService.DownloadBinder bindService(Application app) {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service.onBind(new Intent());
        ComponentName name = new ComponentName(app, DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        return binder;
    }

    /** The program's start on Wi-Fi with the storage card mounted and granted: launcher intent, consent agreed, then the main screen. */
    static BrowserActivity startBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        AppServer.start(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(network).setActiveNetworkInfo(wifi);
        bindService(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.getPackageName(), SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_protocol_dialog_sure).performClick();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {   // the splash's timers and its config request run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
            sleep();
        }
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        waitFor(() -> true);
        return browser;
    }

    /** Types an address into the title bar, as the user opens a page. */
    static BrowserWebView openPage(Activity browser, String url) {
        browser.findViewById(R.id.titlebar_url).requestFocus();
        EditText input = browser.findViewById(R.id.titlebar_url_input);
        input.setText(url);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> true);
        return find(browser.getWindow().getDecorView(), BrowserWebView.class);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    File phoneDir() {
        return new File(DeviceInfo.sdcardRoot + DeviceInfo.channel + File.separator + app.getPackageName());
    }

    /** A finished download as the engine leaves it: the file and its finished row. */
    DownloadEntity finished(String name, int size) throws IOException {
        phoneDir().mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(phoneDir(), name))) {
            out.write(new byte[size]);
        }
        DownloadEntity entity = new DownloadEntity("http://127.0.0.1:1/" + name);
        entity.FileName = name;
        entity.totalSize = size;
        dao.saveDownload(entity);
        entity.state = 1005;
        entity.downloadSize = size;
        dao.updateDownloadStatus(entity);
        return entity;
    }

    /** Lets the main thread run while the engine works in the background. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
