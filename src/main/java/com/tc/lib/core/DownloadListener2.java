/*
 * Receives download lifecycle events for a DownloadEntity from DownloadManager's broadcasts, plus
 * onAllFinished once no queued, downloading or paused tasks remain.
 */
package com.tc.lib.core;

import com.tc.lib.entity.DownloadEntity;

public interface DownloadListener2 {

	void onDelete(DownloadEntity m);

	void onStart(DownloadEntity m);

	void onPaused(DownloadEntity m);

	void onUpdate(DownloadEntity m);

	void onFinished(DownloadEntity m);

	void onError(DownloadEntity m, String msg);

	void onQueued(DownloadEntity m);

	void onAllFinished();

	void onWaiting(DownloadEntity m);

}
