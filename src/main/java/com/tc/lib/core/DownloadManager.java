/*
 * Runs a singleton background thread that schedules downloads, matching tasks by each entity's
 * Url. New tasks go into a TaskQueue of at most 4, or into waitingTasks once 10 are downloading.
 * The run loop polls the queue, moves each task into downloadingTasks and starts its job, while
 * pause, resume and delete move tasks between the lists. The private callback handed to every
 * DownloadTask turns task events into database writes and DownloadListener2 broadcasts, and
 * completion or error frees a slot for the oldest waiting task. Database steps are skipped until
 * setContext or initDbHelper sets dbHelper, and nothing downloads before startLoop starts the
 * thread.
 */
package com.tc.lib.core;

import android.content.Context;
import android.text.TextUtils;

import com.tc.lib.entity.DownloadEntity;

import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;
import app.download.common.util.AppLog;
import app.download.core.storage.StoragePaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class DownloadManager extends Thread {
	/**
	 * Pending tasks for the run loop; it holds at most 4, and overflow goes to waitingTasks.
	 */
	private TaskQueue queue;
	private static DownloadManager instance;
	private Context context;
	private static final String downloadDir = StoragePaths.rootDir + "DownloadDemo/";
	private DownloadDatabase dbHelper;
	private final String tag = DownloadManager.class.getSimpleName();
	/**
	 * Set by startLoop and cleared by shutdown; the run loop checks it on each pass, so clearing
	 * it ends the loop after the current iteration.
	 */
	private volatile Boolean running = false;
	/**
	 * Tasks whose job the run loop has started; addTask, resumeTask and pauseTask compare its size
	 * with the limit of 10.
	 */
	private List<DownloadTask> downloadingTasks;
	/**
	 * Filled by pauseTask and emptied by resumeTask; it is counted by getTotalCount.
	 */
	private List<DownloadTask> pausedTasks;
	/**
	 * Overflow tasks in arrival order, each with state 1006; getTotalCount does not count them and
	 * hasTask does not search them.
	 */
	private List<DownloadTask> waitingTasks;
	/**
	 * addListener replaces the whole map rather than changing it in place, so the broadcast loops
	 * always walk a map that is not modified during iteration; the constructor resets it to empty.
	 */
	private static volatile HashMap<String, DownloadListener2> listeners;
	/**
	 * One DownloadListener shared by every task this manager creates; each method maps one task
	 * event to a listener broadcast.
	 */
	private DownloadListener callback;

	private DownloadManager() {
		this(downloadDir);
	}

	private DownloadManager(String sdroot) {
		this.queue = new TaskQueue();
		this.downloadingTasks = new ArrayList<DownloadTask>();
		this.pausedTasks = new ArrayList<DownloadTask>();
		this.waitingTasks = new ArrayList<DownloadTask>();
		this.listeners = new HashMap<String, DownloadListener2>();
		this.callback = new DownloadListener() {
			// Fired by resumeTask: sets state 1002 and tells each listener the entity is queued
			// through onQueued.
			@Override
			public void onStart(DownloadEntity m) {
				m.state = 1002;
				Iterator iter = listeners.keySet().iterator();
				while (iter.hasNext()) {
					((DownloadListener2) listeners.get(iter.next())).onQueued(m);
				}

			}

			// Fired by deleteTask after the task has left every list: looks up the row id, deletes
			// the database row and broadcasts onDelete; both database steps need dbHelper.
			@Override
			public void onPause(DownloadEntity m) {
				if (dbHelper != null)
					m.rowId = dbHelper.getDownloadId(m);
				if (dbHelper != null)
					dbHelper.deleteDownload(m);
				Iterator iter = listeners.keySet().iterator();
				while (iter.hasNext()) {
					((DownloadListener2) listeners.get(iter.next())).onDelete(m);
				}

				AppLog.log(tag, "Delete download: " + m.Url + "   " + m.rowId);
			}

			// Fired by pauseTask; passes the entity to each listener's onPaused without changing
			// its state.
			@Override
			public void onResume(DownloadEntity m) {
				Iterator iter = listeners.keySet().iterator();
				while (iter.hasNext()) {
					((DownloadListener2) listeners.get(iter.next())).onPaused(m);
				}

			}

			// Progress events go straight to onUpdate; nothing is stored here.
			@Override
			public void onProgress(DownloadEntity m) {
				Iterator iter = listeners.keySet().iterator();
				while (iter.hasNext()) {
					((DownloadListener2) listeners.get(iter.next())).onUpdate(m);
				}
			}

			// Sets state 1005 and releases the task before writing the status, so the promotion of
			// a waiting task and any onAllFinished broadcast happen before listeners get
			// onFinished.
			@Override
			public void onComplete(DownloadEntity m) {
				m.state = 1005;
				releaseTask(m);
				if (dbHelper != null)
					dbHelper.updateDownloadStatus(m);
				Iterator iter = listeners.keySet().iterator();
				while (iter.hasNext()) {
					((DownloadListener2) listeners.get(iter.next())).onFinished(m);
				}

			}

			// Same release path as completion, but with state 1004 and no database write;
			// listeners get onError with a fixed message.
			@Override
			public void onError(DownloadEntity m) {
				m.state = 1004;
				releaseTask(m);
				Iterator iter = listeners.keySet().iterator();
				while (iter.hasNext()) {
					((DownloadListener2) listeners.get(iter.next())).onError(m, "下载失败");
				}

				AppLog.log(tag, "Fail download: " + m.Url);
			}

			// Fired by the run loop right after a task starts: saves the entity to get its rowId,
			// sets state 1002 and broadcasts onStart.
			@Override
			public void onRemove(DownloadEntity m) {
				if (dbHelper != null)
					m.rowId = dbHelper.saveDownload(m);
				m.state = 1002;
				Iterator iter = listeners.keySet().iterator();
				while (iter.hasNext()) {
					((DownloadListener2) listeners.get(iter.next())).onStart(m);
				}
				AppLog.log(tag, "Start download: " + m.Url + "  " + m.rowId);
			}

		};
	}

	/**
	 * Each call builds a new DownloadTask wired to the shared callback; pauseTask uses this to put
	 * a fresh task, with no job yet, into pausedTasks.
	 */
	private synchronized DownloadTask createTask(DownloadEntity entity, Context context) {
		return new DownloadTask(context, entity, callback);
	}

	/**
	 * Creates the manager on first use; shutdown clears it, so the next call builds a new one with
	 * empty lists and an empty listener map.
	 */
	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/**
	 * Stops and removes the downloading task with the entity's Url, then moves the oldest waiting
	 * task into the queue with state 1002; TaskQueue.add sends it back to waitingTasks if the
	 * queue already holds 4. onAllFinished fires only when the queued, downloading and paused
	 * counts add up to zero.
	 */
	private synchronized void releaseTask(DownloadEntity m) {

		for (int i = 0; i < this.downloadingTasks.size(); i++) {
			DownloadTask t = this.downloadingTasks.get(i);

			if (t.getEntity().Url.equals(m.Url)) {
				t.stopJob(true);
				this.downloadingTasks.remove(t);
			}
		}

		if (waitingTasks.size() > 0) {
			DownloadTask t = waitingTasks.get(0);
			waitingTasks.remove(0);
			t.getEntity().state = 1002;
			this.queue.add(t);
		}

		if (getTotalCount() == 0) {
			Iterator iter = listeners.keySet().iterator();
			while (iter.hasNext()) {
				((DownloadListener2) listeners.get(iter.next())).onAllFinished();
			}
		}
	}

	/**
	 * next returns null while the queue is empty, and the loop simply polls again. Each task is
	 * added to downloadingTasks under the manager lock before its job starts, and then onRemove
	 * saves it and broadcasts onStart.
	 */
	public void run() {
		super.run();
		while (running) {
			DownloadTask task = this.queue.next();
			if (task != null) {
				synchronized (this) {
					this.downloadingTasks.add(task);
				}
				task.start2();
				callback.onRemove(task.getEntity());
			}
		}
	}

	/**
	 * For example, 2 queued, 3 downloading and 1 paused give 6; waitingTasks is not counted.
	 */
	public synchronized int getTotalCount() {
		return getQueuedCount() + getDownloadingCount() + getPausedCount();
	}

	/**
	 * Searches downloading, queued and paused tasks by Url, in that order; waitingTasks is not
	 * searched.
	 */
	public boolean hasTask(DownloadEntity m) {
		for (int i = 0; i < this.downloadingTasks.size(); i++) {
			DownloadTask t = this.downloadingTasks.get(i);
			if (t.getEntity().Url.equals(m.Url))
				return true;
		}

		for (int i = 0; i < this.queue.count(); i++) {
			DownloadTask t1 = this.queue.getAt(i);
			if (t1 == null)
				return false;
			if (t1.getEntity().Url.equals(m.Url)) {
				return true;
			}
		}

		for (int i = 0; i < this.pausedTasks.size(); i++) {

			DownloadTask t = this.pausedTasks.get(i);

			if (t.getEntity().Url.equals(m.Url))
				return true;
		}

		return false;
	}

	/**
	 * Stops a matching downloading task and removes the entity's task from the queue and the
	 * paused list, then onPause deletes its database row and broadcasts onDelete.
	 */
	public synchronized void deleteTask(DownloadEntity m, Context context) {
		for (int i = 0; i < this.downloadingTasks.size(); i++) {
			DownloadTask t = this.downloadingTasks.get(i);
			if (t.getEntity().Url.equals(m.Url)) {
				t.stopJob(true);
				this.downloadingTasks.remove(t);
			}
		}

		if (queue == null)
			return;

		for (int i = 0; i < this.queue.count(); i++) {
			DownloadTask t1 = this.queue.getAt(i);
			if (t1 == null)
				return;
			if (t1.getEntity().Url.equals(m.Url)) {
				this.queue.remove(t1);
			}
		}

		for (int i = 0; i < this.pausedTasks.size(); i++) {
			DownloadTask t = this.pausedTasks.get(i);
			if (t.getEntity().Url.equals(m.Url)) {
				this.pausedTasks.remove(t);
			}
		}
		callback.onPause(m);
	}

	/**
	 * With fewer than 10 downloads, a paused task with the same Url goes back to the queue, and an
	 * entity that is already downloading returns with no broadcast. At 10 or more, the paused task
	 * moves to waitingTasks with state 1006. In both cases onStart then sets m.state to 1002 and
	 * broadcasts onQueued.
	 */
	public synchronized void resumeTask(DownloadEntity m, Context context) {

		if (m != null && downloadingTasks.size() < 10) {
			for (int i = 0; i < this.downloadingTasks.size(); i++) {
				DownloadTask t = this.downloadingTasks.get(i);
				if (t.getEntity().Url.equals(m.Url))
					return;
			}
			for (int i = 0; i < this.pausedTasks.size(); i++) {
				DownloadTask t = this.pausedTasks.get(i);
				if (t != null) {
					if (t.getEntity().Url.equals(m.Url)) {
						this.pausedTasks.remove(t);

						this.queue.add(t);
					}
				}
			}
		} else {
			m.state = 1006;
			for (int i = 0; i < this.pausedTasks.size(); i++) {
				DownloadTask t = this.pausedTasks.get(i);
				if (t != null) {
					if (t.getEntity().Url.equals(m.Url)) {
						this.pausedTasks.remove(t);

						this.waitingTasks.add(t);
					}
				}
			}
		}

		AppLog.log(tag, "Continue task: " + m.Url + "   " + m.rowId);
		callback.onStart(m);

	}

	/**
	 * The running flag and the isAlive check keep repeated calls from starting the thread again;
	 * any exception from start is printed and swallowed.
	 */
	public synchronized void startLoop() {
		try {
			if (this.running == false && !this.isAlive()) {
				running = true;
				start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * At 10 or more downloads the entity gets onWaiting and state 1006 and is placed in
	 * waitingTasks. Otherwise a non-empty Url that hasTask does not find is queued and the loop
	 * started. Below the limit, an empty or already known Url is ignored without any broadcast.
	 */
	public synchronized void addTask(DownloadEntity m, Context context) {
		if (getDownloadingCount() >= 10) {
			Iterator iter = listeners.keySet().iterator();
			while (iter.hasNext()) {
				((DownloadListener2) listeners.get(iter.next())).onWaiting(m);
			}
			m.state = 1006;
			waitingTasks.add(this.createTask(m, context));
			return;
		} else if (!TextUtils.isEmpty(m.Url) && !hasTask(m)) {
			this.queue.add(this.createTask(m, context));
			startLoop();
			AppLog.log(tag, "Add task: " + m.Url + "   " + m.rowId);
		}
	}

	public synchronized int getPausedCount() {
		return this.pausedTasks.size();
	}

	/**
	 * Pauses and drops every downloading task, empties the queue and paused list, interrupts the
	 * thread and clears the singleton; waitingTasks is left as it is. Each loop steps i back after
	 * a removal so the same index is read again.
	 */
	public synchronized void shutdown() {
		this.running = false;

		for (int i = 0; i < this.queue.count(); i++) {
			DownloadTask t = this.queue.getAt(i);
			if (t == null)
				return;
			this.queue.remove(t);
			i--;
		}

		for (int i = 0; i < this.downloadingTasks.size(); i++) {
			DownloadTask t = this.downloadingTasks.get(i);
			t.pause();
			this.downloadingTasks.remove(t);
			i--;
		}

		for (int i = 0; i < this.pausedTasks.size(); i++) {
			DownloadTask t = this.pausedTasks.get(i);

			this.pausedTasks.remove(t);
			i--;
		}
		this.interrupt();
		instance = null;
	}

	/**
	 * FIFO list backed by a LinkedList and guarded by its own monitor; add writes into the
	 * enclosing manager's waitingTasks.
	 */
	private class TaskQueue {
		private int capacity = 4;
		private Queue<DownloadTask> items = new LinkedList<DownloadTask>();

		public synchronized boolean remove(DownloadTask t) {
			return this.items.remove(t);
		}

		public TaskQueue() {
		}

		/**
		 * With a capacity of 4, a fifth add is not queued: the task gets state 1006 and joins
		 * waitingTasks instead.
		 */
		public synchronized void add(DownloadTask m) {
			if (items.size() >= capacity) {
				m.getEntity().state = 1006;
				waitingTasks.add(m);
				return;
			}
			this.items.offer(m);

		}

		public synchronized DownloadTask next() {
			DownloadTask entity = null;
			try {

				entity = this.items.poll();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return entity;
		}

		/**
		 * Returns null for any pos at or past the end; a negative pos makes LinkedList.get throw,
		 * which is caught and also gives null.
		 */
		public synchronized DownloadTask getAt(int pos) {
			try {

				return pos < count() && items != null ? ((LinkedList<DownloadTask>) items).get(pos) : null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		public synchronized int count() {
			return this.items.size();
		}

	}

	public boolean isRunning() {
		return this.running;
	}

	/**
	 * Stores the context and builds dbHelper from it; until this or initDbHelper runs, every
	 * database step in the callback is skipped.
	 */
	public void setContext(Context mContext) {
		this.context = mContext;
		this.dbHelper = new DownloadDatabase(DatabaseHelper.getInstance(mContext).getDatabase(), context);
	}

	/**
	 * 初始化数据库助手对象。
	 */
	public void initDbHelper() {
		// Uses the context stored by setContext, so setContext must have been called first.
		this.dbHelper = new DownloadDatabase(DatabaseHelper.getInstance(context).getDatabase(), context);
	}

	/**
	 * Checks only downloadingTasks by Url, so queued or paused entities report false.
	 */
	public boolean isDownloading(DownloadEntity m) {
		boolean isDown = false;
		for (int i = 0; i < this.downloadingTasks.size(); i++) {
			DownloadTask t = this.downloadingTasks.get(i);
			if (t.getEntity().Url.equals(m.Url)) {
				isDown = true;
				break;
			}
		}
		return isDown;
	}

	/**
	 * The running job is paused, and the task is replaced in pausedTasks by a fresh one from
	 * createTask, so a later resume starts a new FileDownloader. A matching waiting task moves to
	 * pausedTasks the same way. If fewer than 10 are still downloading, the oldest waiting task is
	 * queued, and onResume then broadcasts onPaused.
	 */
	public synchronized void pauseTask(DownloadEntity m, Context context) {

		for (int i = 0; i < this.downloadingTasks.size(); i++) {
			DownloadTask t = this.downloadingTasks.get(i);
			if (t != null) {
				if (t.getEntity().Url.equals(m.Url)) {
					t.pause();
					DownloadTask task = createTask(m, context);
					this.pausedTasks.add(task);
					this.downloadingTasks.remove(i);

					break;
				}
			}
		}

		for (int i = 0; i < this.waitingTasks.size(); i++) {

			DownloadTask o = this.waitingTasks.get(i);
			if (o != null) {
				if (o.getEntity().Url.equals(m.Url)) {
					o.pause();
					this.waitingTasks.remove(o);

					DownloadTask task = createTask(m, context);
					this.pausedTasks.add(task);

				}
			}

		}

		if (waitingTasks.size() > 0 && downloadingTasks.size() < 10) {
			DownloadTask t = waitingTasks.get(0);
			waitingTasks.remove(0);
			this.queue.add(t);
		}
		callback.onResume(m);

	}

	public synchronized int getQueuedCount() {
		return this.queue.count();
	}

	public synchronized int getDownloadingCount() {
		return this.downloadingTasks.size();
	}

	/**
	 * Copies the map, adds or replaces the entry for key, and swaps the copy in, so a broadcast
	 * already walking the old map is not disturbed.
	 */
	public synchronized void addListener(String key, DownloadListener2 listener) {
		HashMap<String, DownloadListener2> copy = new HashMap<String, DownloadListener2>(listeners);
		copy.put(key, listener);
		listeners = copy;
	}
}
