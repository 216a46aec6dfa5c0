// Stand-in for the video-cache library: one video download task (plain file or m3u8) with the app's extra fields.
package com.media.cache.model;

import java.io.Serializable;
import java.util.Locale;

public class VideoTaskItem implements Serializable {
    private final String mUrl;
    private String mFileName;
    private long mDownloadSize;
    private long mTotalSize;
    private long mDownloadTime;
    private long mFirstTimestamp;
    private int mIfPause;
    private int mConnectType;
    private int mTaskState;
    private float mPercent;
    private float mSpeed;
    private int mFullScreenOrientation;
    private boolean mSelect;

    public VideoTaskItem(String url, int mode) {
        mUrl = url;
        mFirstTimestamp = System.currentTimeMillis();
    }

    public String getUrl() { return mUrl; }

    public String getFileName() { return mFileName; }
    public void setFileName(String fileName) { mFileName = fileName; }

    public long getDownloadSize() { return mDownloadSize; }
    public void setDownloadSize(long downloadSize) { mDownloadSize = downloadSize; }

    public long getTotalSize() { return mTotalSize; }
    public void setTotalSize(long totalSize) { mTotalSize = totalSize; }

    /** Time of the last change (the row's last timestamp). */
    public long getDownloadTime() { return mDownloadTime; }
    public void setDownloadTime(long downloadTime) { mDownloadTime = downloadTime; }

    public long getFirstTimestamp() { return mFirstTimestamp; }
    public void setFirstTimestamp(long firstTimestamp) { mFirstTimestamp = firstTimestamp; }

    public int getIfPause() { return mIfPause; }
    public void setIfPause(int ifPause) { mIfPause = ifPause; }

    public int getConnectType() { return mConnectType; }
    public void setConnectType(int connectType) { mConnectType = connectType; }

    /** -1 pending, 0 default, 1 prepare, 2 start, 3 downloading, 4 proxy ready, 5 success, 6 error, 7 pause. */
    public int getTaskState() { return mTaskState; }
    public void setTaskState(int taskState) { mTaskState = taskState; }

    public float getPercent() { return mPercent; }
    public void setPercent(float percent) { mPercent = percent; }

    /** Bytes a second. */
    public float getSpeed() { return mSpeed; }
    public void setSpeed(float speed) { mSpeed = speed; }

    public String getSpeedString() {
        float s = mSpeed;
        if (s < 1024) return String.format(Locale.US, "%.0fB/s", s);
        if (s < 1024 * 1024) return String.format(Locale.US, "%.1fKB/s", s / 1024);
        return String.format(Locale.US, "%.1fMB/s", s / 1024 / 1024);
    }

    public int getFullScreenOrientation() { return mFullScreenOrientation; }
    public void setFullScreenOrientation(int orientation) { mFullScreenOrientation = orientation; }

    public boolean isSelect() { return mSelect; }
    public void setSelect(boolean select) { mSelect = select; }
}
