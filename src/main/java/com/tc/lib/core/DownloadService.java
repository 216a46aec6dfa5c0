/*
 * Bound Android service that owns the shared DownloadManager singleton and hands it to clients
 * through its binder. onCreate fetches the manager and gives it the application context, and
 * onDestroy shuts it down. Each call to the binder's getManager registers a listener whose only
 * non-empty callback, onFinished, looks for the finished file in two directories, installs it if
 * it is an APK, records its name, and broadcasts a completion event for named games.
 */
package com.tc.lib.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.tc.lib.entity.DownloadEntity;

import java.io.File;

import app.download.core.common.AppContextHolder;
import app.download.common.util.ApkInstaller;
import app.download.core.storage.StoragePaths;
import app.download.common.util.AppLog;
import app.download.core.common.VersionUtils;

public class DownloadService extends Service{
	/**
	 * Static and assigned in onCreate; getManager and onDestroy dereference it, so they rely on
	 * onCreate having run first.
	 */
	private static DownloadManager manager;
	private DownloadBinder binder = new DownloadBinder();
	private Context context;
	private final String tag = DownloadService.class.getSimpleName() ;
	private String packageName;
	
	private String resolvePackageName() {
		String installedPackage = getApplicationContext().getPackageName();
		try {
			// The probe only checks whether this class can be loaded; if it cannot, the
			// application's own package name is kept.
			Class.forName("com.cy.browser.DownloadManagerActivity");
			installedPackage = "com.cy.browser";
		} catch (ClassNotFoundException e) {
			// Activity 不存在
		}
		return installedPackage;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		AppLog.log(tag, "DownloadService onBind...");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate(); 
		manager = DownloadManager.getInstance();
		manager.setContext(getApplicationContext());
		AppLog.log(tag, "DownloadService onCreate...");
		packageName = resolvePackageName();
		context = this;
	}

	@Override
	public void onDestroy() {
		manager.shutdown();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed; the start
		// intent itself is not used.
		return START_STICKY;
	}
	
	public class DownloadBinder extends Binder{
		public DownloadManager getManager(){
			// Registers the handler on every call, always under the same tag key.
			manager.addListener(tag , new DownloadListener2() {
				@Override
				public void onUpdate(DownloadEntity entity) {
					
				}
				
				@Override
				public void onStart(DownloadEntity entity) {
					
				}
				
				@Override
				public void onQueued(DownloadEntity entity) {
					
				}
				
				@Override
				public void onPaused(DownloadEntity entity) {
					
				}
				
				@Override
				public void onFinished(DownloadEntity entity) {

					// The trailing separator lets the file name be appended directly; the
					// download-dir path below is used as returned, so it must end in a separator
					// for the concatenation to form a valid path.
					String name = StoragePaths.rootDir + StoragePaths.SUB_DIR + File.separator
							+ AppContextHolder.getInstance().getApp().getPackageName() + File.separator;
					
					String sdCard = AppContextHolder.getInstance().getApp().getDownloadDir();
					
					File file = new File(name + entity.FileName);	
					File sdCardFile = new File(sdCard + entity.FileName);	
					
					// The primary directory wins when the file exists in both; if it exists in
					// neither, nothing is installed or recorded, but the broadcast below still
					// runs.
					if(file.exists()){
						// The substring drops the four-character ".apk" suffix, e.g. "game.apk"
						// gives "game"; files whose entity carries the one excluded package name
						// are recorded but not installed.
						if(!"com.tormetra.zcgcw".equals(entity.packgeName) && entity.FileName.toLowerCase().endsWith(".apk")){
							ApkInstaller.install(getApplicationContext(), file, name, entity.FileName.substring(0, entity.FileName.length() - 4));
						}
						VersionUtils.saveRecord(getApplicationContext(), entity.FileName + ",");
					}else if(sdCardFile.exists()){
						if(!"com.tormetra.zcgcw".equals(entity.packgeName) && entity.FileName.toLowerCase().endsWith(".apk")){
							ApkInstaller.install(getApplicationContext(), sdCardFile, sdCard, entity.FileName.substring(0, entity.FileName.length() - 4));
						}
						VersionUtils.saveRecord(getApplicationContext(), entity.FileName + ",");
					}
					
					// Sent for any non-empty game name, whether or not the file was found on disk.
					if(entity.gameName != null && !"".equals(entity.gameName)){
						Intent intent = new Intent("game_download_complete");
						intent.putExtra("gamename", entity.gameName);
						getApplicationContext().sendBroadcast(intent);
					} 
				}
				
				@Override
				public void onDelete(DownloadEntity entity) {
					
				}
				
				@Override
				public void onError(DownloadEntity entity, String errorMsg) {
					
				}

				@Override
				public void onAllFinished() {
					
				}

				@Override
				public void onWaiting(DownloadEntity entity) {
					
				}
			});
			return manager;
		}
	}
}
