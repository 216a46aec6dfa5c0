// Stand-in for the video-cache library: task events for the download lists, delivered on the main thread.
package com.media.cache.listener;

import com.media.cache.model.VideoTaskItem;

public interface VideoTaskListener {
    void onTaskCreated(VideoTaskItem item);

    void onTaskQueued(VideoTaskItem item);

    void onTaskProgress(VideoTaskItem item);

    void onTaskAllDone(VideoTaskItem item);

    void onTaskWaiting(VideoTaskItem item);

    void onTaskError(VideoTaskItem item);

    void onTaskStopped(VideoTaskItem item);

    void onTaskRetry(VideoTaskItem item);

    void onTaskResumed(VideoTaskItem item);

    void onTaskCanceled(VideoTaskItem item);

    void onTaskDeleted(VideoTaskItem item);

    void onTaskCompleted(VideoTaskItem item);
}
