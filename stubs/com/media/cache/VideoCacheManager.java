// Stand-in for the video-cache library: the app-facing task manager. Hands the work to VideoDownloadManager
// and delivers its events to the registered listeners on the main thread.
package com.media.cache;

import android.os.Handler;
import android.os.Looper;

import com.media.cache.listener.VideoDownloadListener;
import com.media.cache.listener.VideoTaskListener;
import com.media.cache.model.VideoTaskItem;
import com.media.cache.utils.CacheUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoCacheManager {
    static final int EVENT_CREATED = 0;
    static final int EVENT_RESUMED = 1;
    static final int EVENT_PREPARE = 2;
    static final int EVENT_START = 3;
    static final int EVENT_PROGRESS = 4;
    static final int EVENT_SUCCESS = 5;
    static final int EVENT_ERROR = 6;
    static final int EVENT_PAUSED = 7;
    static final int EVENT_DELETED = 8;

    private static volatile VideoCacheManager sInstance;

    private final List<VideoTaskListener> taskListeners = new CopyOnWriteArrayList<>();
    private final List<VideoDownloadListener> downloadListeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    protected VideoCacheManager() {
    }

    public static VideoCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoCacheManager();
                }
            }
        }
        return sInstance;
    }

    /** Name of the task's folder under the cache dir. */
    public static String fileNameFromUrl(String url) {
        return CacheUtils.md5(url);
    }

    public void addListener(VideoTaskListener listener) {
        if (listener != null && !taskListeners.contains(listener)) {
            taskListeners.add(listener);
        }
    }

    public void removeListener(VideoTaskListener listener) {
        taskListeners.remove(listener);
    }

    public void addListener(VideoDownloadListener listener) {
        if (listener != null && !downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    /** Starts caching the item (resuming from what is already on disk). */
    public void addTask(VideoTaskItem item) {
        VideoDownloadManager.getInstance().start(item, false);
    }

    public void addVideoTask(VideoTaskItem item) {
        addTask(item);
    }

    /** Resumes a paused, failed or not yet started task. */
    public void startTask(VideoTaskItem item) {
        VideoDownloadManager.getInstance().start(item, true);
    }

    public void pauseTask(VideoTaskItem item) {
        VideoDownloadManager.getInstance().pause(item);
    }

    public void stopTask(VideoTaskItem item) {
        pauseTask(item);
    }

    /** Throws away what was cached and starts again. */
    public void restartTask(VideoTaskItem item) {
        VideoDownloadManager.getInstance().delete(item);
        item.setDownloadSize(0);
        item.setPercent(0);
        VideoDownloadManager.getInstance().start(item, false);
    }

    /** Stops the task and deletes its cached files. */
    public void deleteTask(VideoTaskItem item) {
        VideoDownloadManager.getInstance().delete(item);
        post(item, EVENT_DELETED);
    }

    public void removeVideoTask(VideoTaskItem item) {
        deleteTask(item);
    }

    /** The app keeps its own rows; these only refresh the manager's record of a task that is not running. */
    public void updateTask(VideoTaskItem item) {
        VideoDownloadManager.getInstance().remember(item);
    }

    public void saveTask(VideoTaskItem item) {
        updateTask(item);
    }

    synchronized void post(VideoTaskItem item, int event) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> dispatch(item, event));
    }

    private void dispatch(VideoTaskItem item, int event) {
        for (VideoTaskListener l : taskListeners) {
            switch (event) {
                case EVENT_CREATED: l.onTaskCreated(item); break;
                case EVENT_RESUMED: l.onTaskResumed(item); break;
                case EVENT_PREPARE: l.onTaskWaiting(item); break;
                case EVENT_START:
                case EVENT_PROGRESS: l.onTaskProgress(item); break;
                case EVENT_SUCCESS: l.onTaskCompleted(item); break;
                case EVENT_ERROR: l.onTaskError(item); break;
                case EVENT_PAUSED: l.onTaskStopped(item); break;
                case EVENT_DELETED: l.onTaskDeleted(item); break;
            }
        }
        for (VideoDownloadListener l : downloadListeners) {
            switch (event) {
                case EVENT_CREATED: l.onDownloadPending(item); break;
                case EVENT_RESUMED: l.onDownloadResume(item); break;
                case EVENT_PREPARE: l.onDownloadPrepare(item); break;
                case EVENT_START: l.onDownloadStart(item); break;
                case EVENT_PROGRESS: l.onDownloadProgress(item); break;
                case EVENT_SUCCESS: l.onDownloadSuccess(item); break;
                case EVENT_ERROR: l.onDownloadError(item); break;
                case EVENT_PAUSED: l.onDownloadPause(item); break;
                case EVENT_DELETED: l.onDownloadCancel(item); break;
            }
        }
    }
}
