/*
 * Callbacks reporting a download's lifecycle, each given its DownloadEntity; FileDownloader calls
 * onError, onProgress and onComplete.
 */
package com.tc.lib.core;

import com.tc.lib.entity.DownloadEntity;

public interface DownloadListener {
	void onStart(DownloadEntity entity);
	void onResume(DownloadEntity entity);
	void onPause(DownloadEntity entity); 
	void onProgress(DownloadEntity entity); 
	void onComplete(DownloadEntity entity); 
	void onError(DownloadEntity entity);
	void onRemove(DownloadEntity entity); 
}
