package com.cy.browser;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.DeviceInfo;
import com.tc.lib.core.DownloadService;
import com.tc.lib.entity.DownloadEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.download.core.storage.StoragePaths;
import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;
import app.download.storage.ProxyInitializer;

/** What the app's start leaves behind for the download screens, and the download service bound as Android would. */
class DownloadScreens {
    final Application app = RuntimeEnvironment.getApplication();
    final DownloadService.DownloadBinder binder;
    final DownloadDatabase dao;

    DownloadScreens() {
        BrowserApplication.appContext = app;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeviceInfo.splashPassed = true;
        DeviceInfo.packageNameKey = app.getPackageName();
        DeviceInfo.sdcardRoot = Environment.getExternalStorageDirectory().getPath() + File.separator;
        DeviceInfo.downloadPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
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

    /** The program's start (BrowserScreen) on Wi-Fi, storage granted, the download service bound as Android binds it. */
    static BrowserScreen startBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(network).setActiveNetworkInfo(wifi);
        bindService(app);
        return new BrowserScreen();
    }

    File phoneDir() {
        return new File(DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator + app.getPackageName());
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
            BrowserScreen.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
