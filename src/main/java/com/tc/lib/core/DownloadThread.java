/*
 * Downloads one byte range of a file over HTTP into a shared local file, as one worker of a
 * FileDownloader. Each thread works out its range from its 1-based id and the block size, resumes
 * after bytesRead, and reports progress to the job through addDownloaded and updateBlockProgress.
 * The job's pause flag stops the copy loop, and a failure sets that flag and reports onError
 * through the callback.
 */
package com.tc.lib.core;

import com.tc.lib.entity.DownloadEntity;

import app.download.common.util.AppLog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
	private URL url;
	private File file;
	private int blockSize;
	/**
	 * Bytes of this block already written to disk; set to -1 after a failure, and getBytesRead
	 * returns that value.
	 */
	private volatile int bytesRead;
	private FileDownloader job;
	private int threadId = -1;
	private volatile boolean finished = false;
	private DownloadListener callback;
	private DownloadEntity entity;

	public DownloadThread(FileDownloader job, URL url, File file, int blockSize,
			int bytesRead, int id, DownloadListener callback, DownloadEntity entity) {
		this.url = url;
		this.file = file;
		this.blockSize = blockSize;
		this.job = job;
		this.threadId = id;
		this.bytesRead = bytesRead;
		this.callback = callback;
		this.entity = entity;
	}

	public void run() {
		// Skips the request when the block is already complete, unless the job's file size is -1.
		if (bytesRead < blockSize || job.getFileSize() == -1) {
			HttpURLConnection connection = null;
			InputStream is = null;
			RandomAccessFile threadfile = null;
			try {
				connection = (HttpURLConnection) url.openConnection();
				job.updateBlockProgress(threadId, 0);
				connection.setConnectTimeout(5 * 1000);
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Accept",
						"text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
				connection.setRequestProperty("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
				connection.setRequestProperty("Accept-Encoding", "identity");
				// For example, id 2, blockSize 1000 and bytesRead 100 give downloadPos 1100,
				// endPos 1999 and the header bytes=1100-1999; with blockSize 0 the range is left
				// open-ended.
				int downloadPos = (threadId - 1) * blockSize; // 上次已经下载的位置
				downloadPos += bytesRead;
				int endPos = threadId * blockSize - 1; // 结束位置
				connection.setRequestProperty("Range", "bytes=" + downloadPos + "-"
						+ (blockSize > 0 ? String.valueOf(endPos) : ""));
				connection.setRequestProperty("User-Agent",
						"Mozilla/5.0 (Windows NT 6.1; WOW64; rv:32.0) Gecko/20100101 Firefox/32.0");
				connection.setRequestProperty("Connection", "keep-alive");

				is = connection.getInputStream();
				if (connection.getResponseCode() == 200 && downloadPos > 0) { // 服务器不支持 Range，整个文件从头再写
					// Removes this block's earlier bytes from the job's total, so the restart from
					// offset 0 does not count them twice.
					job.addDownloaded(-bytesRead);
					bytesRead = 0;
					downloadPos = 0;
				}
				int bufferSize = 0;
				// The block size in whole megabytes picks the buffer: a 20 MB block gives filesize
				// 20 and a 512000-byte buffer.
				int filesize = blockSize / 1024 / 1024;
				if (filesize < 5) {
					bufferSize = 10240;
				} else if (filesize < 15) {
					bufferSize = 307200;
				} else if (filesize < 35) {
					bufferSize = 512000;
				} else if (filesize < 55) {
					bufferSize = 716800;
				} else if (filesize < 75) {
					bufferSize = 921600;
				} else {
					bufferSize = 1048576;
				}
				byte[] buffer = new byte[bufferSize];
				int len = -1;
				threadfile = new RandomAccessFile(file, "rw");
				threadfile.seek(downloadPos);

				// Threads holding the same job's monitor copy one at a time. The loop ends at end
				// of stream or when the job is paused, and the final count is reported in either
				// case.
				synchronized (job) {
					while (!job.isPaused() && (len = is.read(buffer, 0, bufferSize)) != -1) {
						threadfile.write(buffer, 0, len);
						bytesRead += len;
						job.addDownloaded(len);
					}
					job.updateBlockProgress(threadId, bytesRead);
				}

				threadfile.close();
				is.close();
				connection.disconnect();
				finished = true;
			} catch (Exception e) {
				// Progress is saved before bytesRead becomes -1, and setting job.paused stops the
				// copy loops of the job's other threads as well.
				job.updateBlockProgress(threadId, bytesRead);
				bytesRead = -1;
				job.paused = true;
				callback.onError(entity);
				AppLog.error("DownloadThread", "Thread " + threadId + e);
				this.interrupt();
			} finally {
				closeQuietly(threadfile);
				closeQuietly(is);
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}

	public long getBytesRead() {
		return bytesRead;
	}
}
