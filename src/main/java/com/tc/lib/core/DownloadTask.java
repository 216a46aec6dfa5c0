/*
 * Holds one download entity and, once start2 is called, the FileDownloader that writes it into a
 * save directory chosen when the task is built.
 */
package com.tc.lib.core;

import android.content.Context;

import com.tc.lib.entity.DownloadEntity;

import app.download.core.common.AppContextHolder;
import app.download.common.util.AppLog;
import app.download.core.storage.StoragePaths;

import java.io.File;

public class DownloadTask {

	private File saveDir;
	private FileDownloader job;

	private DownloadEntity entity;
	private final String tag = DownloadTask.class.getSimpleName();
	private DownloadListener callback;
	private Context context;

	/**
	 * The save directory is the app's download dir when the app's extra is non-null, and otherwise
	 * rootDir plus SUB_DIR plus the package name. It is created if missing, and any exception is
	 * only printed.
	 */
	public DownloadTask(Context context, DownloadEntity m, DownloadListener callback) {
		this.entity = m;
		this.context = context;
		this.callback = callback;
		try {

			String SAVE_DIR = (AppContextHolder.getInstance().getApp().getExtra() == null)

			? (StoragePaths.rootDir + StoragePaths.SUB_DIR + File.separator + AppContextHolder.getInstance().getApp().getPackageName() + File.separator)
					: AppContextHolder.getInstance().getApp().getDownloadDir();

			saveDir = new File(SAVE_DIR);

			if (!saveDir.exists())
				saveDir.mkdirs();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call builds and starts a new FileDownloader; failures are only logged.
	 */
	private void startJob() {
		try {

			this.job = new FileDownloader(context, entity, saveDir, callback);

			this.job.start();

		} catch (Exception e) {

			AppLog.error(tag, e.toString());
		}
	}

	public void pause() {
		this.stopJob(true);
	}

	/**
	 * Does nothing unless interrupt is true and a job has already been started.
	 */
	public void stopJob(boolean interrupt) {
		if (interrupt) {
			if (job != null) { // 关闭下载线程
				job.pause();
			}
		}
	}

	public DownloadEntity getEntity() {
		return entity;
	}

	public void start2() {
		startJob();
	}
}
