/*
 * Stores and reads download records in an SQLite database that the caller supplies; nothing here
 * opens or closes that database. Four tables are used: filedownload for file downloads,
 * filedownlog for per-thread byte counts keyed by download path, fileLen (only ever deleted from),
 * and videodownload for video tasks. Read methods walk a cursor, build entity objects, and return
 * whatever rows were read before any exception. Write methods either run one parameterised
 * statement or do an update-or-insert keyed on url. Almost every method is synchronized on this
 * instance, so calls through one DownloadDatabase run one at a time.
 */
package app.download.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.download.common.util.AppLog;
import com.tormetra.publiccode.util.AppConfig;
import com.tormetra.publiccode.util.ServerReporter;
import com.media.cache.model.VideoTaskItem;
import com.tc.lib.entity.DownloadEntity;
import com.tc.lib.entity.FileDownLogEntity;
import com.tc.lib.entity.FileDownloadedEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadDatabase {
	/**
	 * Used as the log tag for AppLog.error calls.
	 */
	private final String tag =  DownloadDatabase.class.getSimpleName();
	/**
	 * Supplied by the caller. Several methods check it for null and skip their work, while the
	 * rest use it without a check.
	 */
	private SQLiteDatabase database;
	/**
	 * Used only to pass to ServerReporter.reportFileInfo when saveDownload inserts a new row.
	 */
	private Context context;

	public DownloadDatabase(SQLiteDatabase database, Context context) {
		super();
		this.database = database;
		this.context = context;
	}

	/**
	 * Clears both the thread-progress rows and the fileLen rows for one path. All errors are
	 * ignored, and if the first delete throws, the second one is not run.
	 */
	public synchronized void deleteDownLogs(String downPath) {
		try {
			database.execSQL("delete from filedownlog where downpath=?", new Object[] { downPath });
			database.execSQL("delete from fileLen where downpath=?", new Object[] { downPath });
		} catch (Exception e) {
		}
	}

	/**
	 * 获取每条线程已经下载的文件长度
	 */
	public synchronized ArrayList<FileDownLogEntity> getDownLogs() {
		Cursor cursor = null;
		ArrayList<FileDownLogEntity> list = new ArrayList<FileDownLogEntity>();
		try {
			// Reads every thread log in the table, whatever its path. insertDownLogs uses this to
			// find paths that already exist.
			cursor = database.rawQuery("select downpath, threadid, downlength from filedownlog", null);

			// If a column lookup or read throws, the outer catch ends the loop, and the rows built
			// so far are still returned.
			while (cursor.moveToNext()) {
				FileDownLogEntity entity = new FileDownLogEntity();
				String downpath = cursor.getString(cursor.getColumnIndex("downpath"));
				int threadid = cursor.getInt(cursor.getColumnIndex("threadid"));
				int downlength = cursor.getInt(cursor.getColumnIndex("downlength"));
				entity.setDownpath(downpath);
				entity.setDownlength(downlength);
				entity.setThreadid(threadid);
				list.add(entity);
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;

	}

	/**
	 * There is no ORDER BY, so the row order is whatever SQLite returns. insertVideoTasks uses
	 * this list only to match urls.
	 */
	public synchronized ArrayList<VideoTaskItem> getAllVideoTasks() {
		ArrayList<VideoTaskItem> list = new ArrayList<VideoTaskItem>();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select * from videodownload", null);
			while (cursor.moveToNext()) {
				String url = cursor.getString(cursor.getColumnIndex("url"));
				int downloadSize = cursor.getInt(cursor.getColumnIndex("downloadsize"));
				String filename = cursor.getString(cursor.getColumnIndex("filename"));
				int ifpause = cursor.getInt(cursor.getColumnIndex("ifpause"));
				int connecttype = cursor.getInt(cursor.getColumnIndex("connecttype"));
				long firstTimestamp = cursor.getLong(cursor.getColumnIndex("firsttimestamp"));
				long lasttimestamp = cursor.getLong(cursor.getColumnIndex("lasttimestamp"));
				int downloadState = cursor.getInt(cursor.getColumnIndex("taskstate"));
				float percent = cursor.getFloat(cursor.getColumnIndex("percent"));

				// Rebuilds a task from its stored columns. The lasttimestamp column is loaded into
				// downloadTime, which saveVideoTask writes back into lasttimestamp, so the value
				// survives a save and reload.
				VideoTaskItem t = new VideoTaskItem(url, 1);
				t.setFileName(filename);
				t.setDownloadSize(downloadSize);
				t.setFirstTimestamp(firstTimestamp);
				t.setDownloadTime(lasttimestamp);
				t.setIfPause(ifpause);
				t.setConnectType(connecttype);
				t.setTaskState(downloadState);
				t.setPercent(percent);

				list.add(t);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}


	public synchronized ArrayList<VideoTaskItem> getUnfinishedVideoTasks() {
		ArrayList<VideoTaskItem> list = new ArrayList<VideoTaskItem>();
		Cursor cursor = null;
		try {
			// Returns every task whose taskstate is not 5, in ascending id order, which is the
			// order the rows were inserted.
			cursor = database.rawQuery("select * from videodownload where taskstate != 5 order by id asc", null);
			while (cursor.moveToNext()) {
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String filename = cursor.getString(cursor.getColumnIndex("filename"));
				long firstTimestamp = cursor.getLong(cursor.getColumnIndex("firsttimestamp"));
				long lasttimestamp = cursor.getLong(cursor.getColumnIndex("lasttimestamp"));
				int downloadSize = cursor.getInt(cursor.getColumnIndex("downloadsize"));
				int ifpause = cursor.getInt(cursor.getColumnIndex("ifpause"));
				int connecttype = cursor.getInt(cursor.getColumnIndex("connecttype"));
				int downloadState = cursor.getInt(cursor.getColumnIndex("taskstate"));
				float percent = cursor.getFloat(cursor.getColumnIndex("percent"));

				VideoTaskItem t = new VideoTaskItem(url, 1);
				t.setFileName(filename);
				t.setDownloadSize(downloadSize);
				t.setFirstTimestamp(firstTimestamp);
				t.setDownloadTime(lasttimestamp);
				t.setIfPause(ifpause);
				t.setConnectType(connecttype);
				t.setTaskState(downloadState);
				t.setPercent(percent);

				list.add(t);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	public synchronized ArrayList<VideoTaskItem> getFinishedVideoTasks() {
		ArrayList<VideoTaskItem> list = new ArrayList<VideoTaskItem>();
		Cursor cursor = null;
		try {
			// Returns only tasks whose taskstate is 5, with the most recent lasttimestamp first.
			cursor = database.rawQuery("select * from videodownload where taskstate = 5 order by lasttimestamp desc", null);
			while (cursor.moveToNext()) {
				String url = cursor.getString(cursor.getColumnIndex("url"));
				String filename = cursor.getString(cursor.getColumnIndex("filename"));
				long firstTimestamp = cursor.getLong(cursor.getColumnIndex("firsttimestamp"));
				long lasttimestamp = cursor.getLong(cursor.getColumnIndex("lasttimestamp"));
				int downloadSize = cursor.getInt(cursor.getColumnIndex("downloadsize"));
				int ifpause = cursor.getInt(cursor.getColumnIndex("ifpause"));
				int connecttype = cursor.getInt(cursor.getColumnIndex("connecttype"));
				int downloadState = cursor.getInt(cursor.getColumnIndex("taskstate"));
				float percent = cursor.getFloat(cursor.getColumnIndex("percent"));

				VideoTaskItem t = new VideoTaskItem(url, 1);
				t.setFileName(filename);
				t.setDownloadSize(downloadSize);
				t.setFirstTimestamp(firstTimestamp);
				t.setDownloadTime(lasttimestamp);
				t.setIfPause(ifpause);
				t.setConnectType(connecttype);
				t.setTaskState(downloadState);
				t.setPercent(percent);

				list.add(t);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * This method is not synchronized. It returns false when there is no database or the statement
	 * throws. It returns true even if no row has this url, because execSQL does not report how
	 * many rows changed.
	 */
	public boolean updateDownloadFileName(String url, String filename) {
		if (database != null) {
			try {
				String sql = "update filedownload set filename = ? where url = ?";
				database.execSQL(sql, new Object[] {filename, url });
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	public synchronized boolean deleteVideoTask(VideoTaskItem item) {
		try {
			String sql = "delete from videodownload where url = ?";
			// A null item throws a NullPointerException inside the try, and the method then
			// returns false.
			database.execSQL(sql, new Object[] {  item.getUrl() });
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Stamps lasttimestamp with the current time rather than a value from the item. Returns true
	 * without writing anything when database is null.
	 */
	public synchronized boolean updateVideoTaskProgress(VideoTaskItem item) {
		if(database != null){
			try {
				String sql = "update videodownload set downloadsize=?,percent=?,taskstate=?,lasttimestamp=? where url=?";
				database.execSQL(sql, new Object[] {item.getDownloadSize(),item.getPercent(), item.getTaskState(),System.currentTimeMillis(), item.getUrl() });
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}else
			return true;
	}

	/**
	 * 更新下载的暂停状态
	 * 
	 * @param pause
	 * @param url
	 * @param connected
	 */
	public synchronized boolean updateDownloadPause(int pause, String url, Boolean connected) {
		// A true connected value is stored as 0 and false as 1. A null Boolean throws
		// NullPointerException on unboxing, and this happens before any try block.
		int connect = 1;
		if (connected) {
			connect = 0;
		}
		if (database != null) {
			try {
				database.execSQL("update filedownload set ifpause=?,connecttype=? where url=?", new Object[] { pause, connect, url });
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}
		return true;

	}

	/**
	 * 更新视频下载的暂停状态
	 * 
	 * @param pause
	 * @param url
	 * @param connected
	 */
	public synchronized boolean updateVideoPause(int pause, String url, Boolean connected) {
		// Works the same way as updateDownloadPause, but on the videodownload table: true becomes
		// connecttype 0 and false becomes 1.
		int connect = 1;
		if (connected) {
			connect = 0;
		}
		if (database != null) {
			try {
				database.execSQL("update videodownload set ifpause=?,connecttype=? where url=?", new Object[] { pause, connect, url });
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}
		return true;

	}


	/**
	 * 更新单个下载的状态
	 */
	public synchronized boolean updateDownloadStatus(DownloadEntity entity) {
		// Errors are logged and reported as false. Unlike several other methods, there is no null
		// check on database, so a null database is caught here and also returns false.
		try {
			// A totalSize of -1 means the size is copied from the bytes downloaded so far. For
			// example, downloadSize 2048 writes totalsize 2048. Otherwise the stored totalsize is
			// left unchanged.
			if (entity.totalSize == -1) {
				String sql = "update filedownload set status = ?,lasttimestamp=?,downloadsize=?,totalsize=? where url = ?";
				database.execSQL(sql, new Object[] { entity.state, System.currentTimeMillis(), entity.downloadSize, entity.downloadSize, entity.Url });
			} else {
				String sql = "update filedownload set status = ?,lasttimestamp=?,downloadsize=? where url = ?";
				database.execSQL(sql, new Object[] { entity.state, System.currentTimeMillis(), entity.downloadSize, entity.Url });
			}
		} catch (Exception e) {
			AppLog.error(tag, e.toString());
			return false;
		}
		return true;
	}

	/**
	 * 更新单个下载的文件名称
	 */
	public boolean updateVideoFileName(String url, String filename) {
		// Mirrors updateDownloadFileName for the videodownload table. It returns false with no
		// database or on an error, and true even when no row matches.
		if (database != null) {
			try {
				String sql = "update videodownload set filename = ? where url = ?";
				database.execSQL(sql, new Object[] { filename, url });
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取所有下载
	 */
	public synchronized ArrayList<FileDownloadedEntity> getAllDownloaded() {
		ArrayList<FileDownloadedEntity> list = new ArrayList<FileDownloadedEntity>();
		Cursor cursor = null;
		try {
			// Reads every filedownload row whatever its status. insertDownloaded relies on this
			// full list to skip urls that already exist.
			cursor = database.rawQuery("select * from filedownload ", null);
			while (cursor.moveToNext()) {
				FileDownloadedEntity entity = new FileDownloadedEntity();

				String url = cursor.getString(cursor.getColumnIndex("url"));
				int totalsize = cursor.getInt(cursor.getColumnIndex("totalsize"));
				int downloadsize = cursor.getInt(cursor.getColumnIndex("downloadsize"));
				String filename = cursor.getString(cursor.getColumnIndex("filename"));
				long firsttimestamp = cursor.getLong(cursor.getColumnIndex("firsttimestamp"));
				long lasttimestamp = cursor.getLong(cursor.getColumnIndex("lasttimestamp"));
				int status = cursor.getInt(cursor.getColumnIndex("status"));
				int ifpause = cursor.getInt(cursor.getColumnIndex("ifpause"));
				int connecttype = cursor.getInt(cursor.getColumnIndex("connecttype"));
				int downloadtype = cursor.getInt(cursor.getColumnIndex("downloadtype"));
				
				String packagename = cursor.getString(cursor.getColumnIndex("packagename"));
				String versionname = cursor.getString(cursor.getColumnIndex("versionname"));
				String versioncode = cursor.getString(cursor.getColumnIndex("versioncode"));
				String gameid = cursor.getString(cursor.getColumnIndex("gameid"));
				String gamename = cursor.getString(cursor.getColumnIndex("gamename"));
				
				entity.setUrl(url);
				entity.setTotalsize(totalsize);
				entity.setDownloadsize(downloadsize);
				entity.setFilename(filename);
				entity.setFirsttimestamp(firsttimestamp);
				entity.setLasttimestamp(lasttimestamp);
				entity.setStatus(status);
				entity.setIfpause(ifpause);
				entity.setConnecttype(connecttype);
				entity.setDownloadtype(downloadtype);
				entity.setPackagename(packagename);
				entity.setVersionname(versionname);
				entity.setVersioncode(versioncode);
				// gameid is stored as text, and null becomes 0. A non-numeric value throws
				// NumberFormatException, which ends the loop through the outer catch, and the
				// entities built so far are returned.
				entity.setGameid(gameid==null?0:Integer.parseInt(gameid));
				entity.setGamename(gamename==null?"":gamename);

				list.add(entity);
			}
		} catch (Exception e) {
			AppLog.error(tag, e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 根据不同DownloadType获取下载完成的文件
	 */
	public synchronized ArrayList<DownloadEntity> getDownloadsByType(int type) {

		ArrayList<DownloadEntity> list = new ArrayList<DownloadEntity>();
		Cursor cursor = null;
		try {
			// Only rows with status 1005 are selected, newest lasttimestamp first. The type
			// parameter is applied later in Java, not in SQL.
			cursor = database.rawQuery("select * from filedownload where status=1005 order by lasttimestamp desc", null);

			while (cursor.moveToNext()) {
				DownloadEntity entity = new DownloadEntity();
				entity.rowId = cursor.getInt(cursor.getColumnIndex("id"));
				entity.Url = cursor.getString(cursor.getColumnIndex("url"));
				// Urls starting with AppConfig.searchUrl are skipped before the rest of the row is
				// read. A null url column would throw here and end the loop.
				if (entity.Url.startsWith(AppConfig.searchUrl)) {
					continue;
				}
				entity.FileName = cursor.getString(cursor.getColumnIndex("filename"));
				entity.totalSize = cursor.getInt(cursor.getColumnIndex("totalsize"));
				entity.firstTimestamp = cursor.getLong(cursor.getColumnIndex("firsttimestamp"));
				entity.lastTimestamp = cursor.getLong(cursor.getColumnIndex("lasttimestamp"));
				entity.state = cursor.getInt(cursor.getColumnIndex("status"));
				entity.packgeName = cursor.getString(cursor.getColumnIndex("packagename"));
				String id = cursor.getString(cursor.getColumnIndex("gameid"));
				if (id == null) {
					entity.id = 0;
				} else {
					entity.id = Integer.parseInt(id);
				}
				String gameName = cursor.getString(cursor.getColumnIndex("gamename"));
				if (gameName == null) {
					gameName = "";
				}
				entity.gameName = gameName;
				entity.versionName = cursor.getString(cursor.getColumnIndex("versionname"));
				entity.versionCode = cursor.getString(cursor.getColumnIndex("versioncode"));

				entity.downloadType = cursor.getInt(cursor.getColumnIndex("downloadtype"));
				// The type must match exactly. Unlike getUnfinishedDownloads, no value of type
				// turns this filter off.
				if (type != entity.downloadType) {
					continue;
				}

				list.add(entity);
			}
		} catch (Exception e) {
			AppLog.error(tag, e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	public synchronized void saveVideoTask(VideoTaskItem task) {
		Cursor cursor = null;
		try {
			// Looks up the task by url to decide between an update and an insert.
			cursor = database.rawQuery("select * from videodownload where url=?", new String[] { task.getUrl() });

			if (cursor.getCount() > 0) {
				// Only whether the row exists matters here. None of the stored values are read.
				cursor.moveToFirst();
				// An update overwrites firsttimestamp with the current time and takes
				// lasttimestamp from the task's downloadTime. The percent column is not written.
				String sql = "update videodownload set filename =?,firsttimestamp =?,ifpause=?,connecttype=?,downloadsize = ?,taskstate = ?,lasttimestamp =? where url=?";
				database.execSQL(sql, new Object[] { task.getFileName(), System.currentTimeMillis(), task.getIfPause(), task.getConnectType(), task.getDownloadSize(), task.getTaskState(), task.getDownloadTime(),
						task.getUrl() });
			} else {
				// insert
				String sql = "insert into videodownload(url,filename,firsttimestamp,ifpause,connecttype,downloadsize,taskstate,lasttimestamp) values(?,?,?,?,?,?,?,?) ";
				// The insert also leaves percent out of the column list, unlike insertVideoTasks.
				database.execSQL(sql, new Object[] { task.getUrl(), task.getFileName(), System.currentTimeMillis(), task.getIfPause(), task.getConnectType(), task.getDownloadSize(), task.getTaskState(),
						task.getDownloadTime() });
			}

		} catch (Exception e) {
			AppLog.error(tag, e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Drops from the caller's own list every entry whose downpath already has any log row, then
	 * inserts the rest. The loop runs backwards so that remove(i) does not shift entries that have
	 * not been checked yet. For example, with paths [a, b, c] where b is already stored, only a
	 * and c are inserted, and the caller's list ends up as [a, c].
	 */
	public synchronized void insertDownLogs(List<FileDownLogEntity> list) {
		List<FileDownLogEntity> list2 = getDownLogs();
		for (int i = list.size() - 1; i >= 0; i--) {
			for (int j = 0; j < list2.size(); j++) {
				if (list2.get(j).getDownpath().equals(list.get(i).getDownpath())) {
					list.remove(i);
					break;
				}
			}
		}

		// These inserts run outside any try block or transaction. An SQL error reaches the caller,
		// and the rows already inserted stay in the table.
		for (int i = 0; i < list.size(); i++) {
			FileDownLogEntity entity = list.get(i);
			database.execSQL("insert into filedownlog(downpath, threadid, downlength) values(?,?,?)", new Object[] { entity.getDownpath(), entity.getThreadid(), entity.getDownlength() });

		}
	}

	/**
	 * Uses the same dedupe as insertDownLogs, keyed on url. It changes the list passed in, and an
	 * SQL error in the insert loop goes to the caller.
	 */
	public synchronized void insertVideoTasks(List<VideoTaskItem> list) {
		List<VideoTaskItem> list2 = getAllVideoTasks();
		for (int i = list.size() - 1; i >= 0; i--) {
			for (int j = 0; j < list2.size(); j++) {
				if (list2.get(j).getUrl().equals(list.get(i).getUrl())) {
					list.remove(i);
					break;
				}
			}
		}

		for (int i = 0; i < list.size(); i++) {
			VideoTaskItem task = list.get(i);

			// Unlike saveVideoTask, this keeps the task's own first timestamp and also stores
			// percent.
			String sql = "insert into videodownload(url,filename,firsttimestamp,ifpause,connecttype,downloadsize,taskstate,lasttimestamp,percent) values(?,?,?,?,?,?,?,?,?) ";
			database.execSQL(sql, new Object[] { task.getUrl(), task.getFileName(), task.getFirstTimestamp(), task.getIfPause(), task.getConnectType(), task.getDownloadSize(), task.getTaskState(),
					task.getDownloadTime(), task.getPercent() });
		}
	}

	public synchronized int getVideoTaskState(String url) {
		// Returns -2 when no row matches or the query fails. If several rows share the url, the
		// last one read wins.
		int ret = -2;
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select * from videodownload where url = ?", new String[] { url });

			while (cursor.moveToNext()) {
				int downloadState = cursor.getInt(cursor.getColumnIndex("taskstate"));
				ret = downloadState;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ret;
	}

	/**
	 * Returns the filedownload row id for the entity's url, whether that row was found or just
	 * inserted. It returns 0 if the id cannot be read.
	 */
	public synchronized int saveDownload(DownloadEntity entity) {
		Cursor cursor = null;
		int downloadID = 0;
		try {
			cursor = database.rawQuery("select * from filedownload where url=?", new String[] { entity.Url });

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				downloadID = cursor.getInt(cursor.getColumnIndex("id"));
				// An update resets status to 1004 and firsttimestamp to now. It leaves
				// downloadsize and lasttimestamp unchanged, and it writes gameid as a string.
				String sql = "update filedownload set totalsize=?,filename=?,firsttimestamp=?,status=?,ifpause=?,connecttype=?,packagename=?,versionname=?,versioncode=?,gameid=?,downloadtype=?,gamename =? where url=?";
				database.execSQL(sql, new Object[] { entity.totalSize, entity.FileName, System.currentTimeMillis(), 1004, entity.ifPause, entity.connectType, entity.packgeName, entity.versionName, entity.versionCode, entity.id + "",
						entity.downloadType, entity.gameName, entity.Url });
			} else {
				// insert
				String sql = "insert into filedownload(url,totalsize,filename,firsttimestamp,status,ifpause,connecttype,packagename,versionname,versioncode,gameid,downloadtype,gamename) values(?,?,?,?,?,?,?,?,?,?,?,?,?) ";
				// An insert stores gameid as an int, while the update path writes it as a string.
				// It also writes status 1004 and leaves downloadsize to the column default.
				database.execSQL(sql, new Object[] { entity.Url, entity.totalSize, entity.FileName, System.currentTimeMillis(), 1004, entity.ifPause, entity.connectType, entity.packgeName,
						entity.versionName, entity.versionCode, entity.id, entity.downloadType, entity.gameName });
				// The lookup cursor is closed before the variable is reused, because the finally
				// block only closes whichever cursor the variable holds last.
				cursor.close();
				cursor = database.rawQuery("select id from filedownload where url=?", new String[] { entity.Url });
				if (cursor.moveToFirst()) {
					downloadID = cursor.getInt(cursor.getColumnIndex("id"));
				}

				// The report is sent only when a new row is inserted, never on an update.
				ServerReporter.reportFileInfo(context, entity.Url, entity.FileName);
			}
		} catch (Exception e) {
			// Exceptions are swallowed. The method returns the id read before the failure, or 0.
			e.toString();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return downloadID;
	}

	public synchronized ArrayList<DownloadEntity> getUnfinishedDownloads(int type) {
		ArrayList<DownloadEntity> list = new ArrayList<DownloadEntity>();
		Cursor cursor = null;
		Cursor cursor2 = null;
		try {
			// Selects every row whose status is not 1005, in ascending id order.
			cursor = database.rawQuery("select * from filedownload where status!=1005 order by id asc", null);
			while (cursor.moveToNext()) {
				DownloadEntity entity = new DownloadEntity();
				entity.rowId = cursor.getInt(cursor.getColumnIndex("id"));
				entity.Url = cursor.getString(cursor.getColumnIndex("url"));
				entity.FileName = cursor.getString(cursor.getColumnIndex("filename"));
				entity.totalSize = cursor.getInt(cursor.getColumnIndex("totalsize"));
				entity.packgeName = cursor.getString(cursor.getColumnIndex("packagename"));
				entity.versionName = cursor.getString(cursor.getColumnIndex("versionname"));
				entity.versionCode = cursor.getString(cursor.getColumnIndex("versioncode"));
				String gameName = cursor.getString(cursor.getColumnIndex("gamename"));
				if (gameName == null) {
					gameName = "";
				}
				entity.gameName = gameName;
				String id = cursor.getString(cursor.getColumnIndex("gameid"));
				if (id == null) {
					entity.id = 0;
				} else {
					entity.id = Integer.parseInt(id);
				}

				entity.downloadType = cursor.getInt(cursor.getColumnIndex("downloadtype"));

				entity.firstTimestamp = cursor.getLong(cursor.getColumnIndex("firsttimestamp"));
				entity.lastTimestamp = cursor.getLong(cursor.getColumnIndex("lasttimestamp"));
				entity.state = cursor.getInt(cursor.getColumnIndex("status"));
				entity.ifPause = cursor.getInt(cursor.getColumnIndex("ifpause"));
				entity.connectType = cursor.getInt(cursor.getColumnIndex("connecttype"));
				// The size comes from the sum of all thread logs for the url, not from the
				// filedownload downloadsize column. For example, thread rows of 100 and 250 give a
				// size of 350, and a url with no log rows gives 0.
				int downloadSize = 0;
				// get down loaded size
				if (cursor2 != null) {
					cursor2.close();
				}
				cursor2 = database.rawQuery("select downlength from filedownlog where downpath=?", new String[] { entity.Url });
				while (cursor2.moveToNext()) {
					downloadSize += cursor2.getInt(cursor2.getColumnIndex("downlength"));
				}

				entity.downloadSize = downloadSize;
				// A type of 3 keeps every downloadType. Any other value keeps only rows with that
				// exact downloadType. The log query above still runs for rows that are then
				// skipped.
				if (type != 3) {
					if (type != entity.downloadType) {
						continue;
					}
				}
				list.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (cursor2 != null) {
				cursor2.close();
			}
		}
		return list;
	}

	/**
	 * Drops from the caller's list any url that filedownload already has, then inserts the rest
	 * with all stored columns copied as given, including status and both timestamps.
	 */
	public synchronized void insertDownloaded(List<FileDownloadedEntity> list) {
		List<FileDownloadedEntity> list2 = getAllDownloaded();
		for (int i = list.size() - 1; i >= 0; i--) {
			for (int j = 0; j < list2.size(); j++) {
				if (list2.get(j).getUrl().equals(list.get(i).getUrl())) {
					list.remove(i);
					break;
				}
			}
		}

		for (int i = 0; i < list.size(); i++) {
			FileDownloadedEntity downloaded = list.get(i);
			// SQL errors are not caught here and go to the caller.
			String sql = "insert into filedownload(url,totalsize,downloadsize,filename,firsttimestamp,lasttimestamp,status,ifpause,connecttype,packagename,versionname,versioncode,gameid,downloadtype,gamename) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ";
			database.execSQL(sql, new Object[] { downloaded.getUrl(), downloaded.getTotalsize(), downloaded.getDownloadsize(), downloaded.getFilename(), downloaded.getFirsttimestamp(),
					downloaded.getLasttimestamp(), downloaded.getStatus(), downloaded.getIfpause(), downloaded.getConnecttype(), downloaded.getPackagename(), downloaded.getVersionname(),
					downloaded.getVersioncode(), downloaded.getGameid(), downloaded.getDownloadtype(), downloaded.getGamename() });
		}
	}

	/**
	 * Changes only an existing row for this path and thread. If no row matches, nothing is
	 * written, and errors are ignored.
	 */
	public synchronized void updateThreadProgress(String downpath, int threadID, int downlength) {
		if (database != null) {
			try {
				database.execSQL("update filedownlog set downlength=? where downpath=? and threadid=?", new Object[] { downlength, downpath, threadID });
			} catch (Exception e) {
			}
		}

	}

	/**
	 * 获取下載id
	 * 
	 */
	public synchronized int getDownloadId(DownloadEntity entity) {
		int pID = 0;
		Cursor cursor = null;
		try {
			// Searches by url only. The entity's other fields are not used.
			cursor = database.rawQuery("select * from filedownload where url=?", new String[] { entity.Url });

			if (cursor.getCount() > 0) {
				// When several rows share the url, the id of the last row in the cursor is
				// returned. If there are none, the result is 0.
				cursor.moveToLast();
				pID = cursor.getInt(cursor.getColumnIndex("id"));
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return pID;
	}

	/**
	 * 保存每条线程已经下载的文件长度
	 */
	public synchronized void saveThreadLogs(String path, Map<Integer, Integer> map) {
		// All of the map's entries are inserted in one transaction, so they are committed together
		// or not at all. Existing rows for the path are not removed first.
		try {
			database.beginTransaction();
			for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
				database.execSQL("insert into filedownlog(downpath, threadid, downlength) values(?,?,?)", new Object[] { path, entry.getKey(), entry.getValue() });
			}
			// This must be set for endTransaction to commit. Skipping it because of an exception
			// makes endTransaction roll the inserts back.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			AppLog.error(tag, e.toString());
		} finally {
			// The check stops endTransaction from being called when beginTransaction itself
			// failed.
			if (database.inTransaction()) {
				database.endTransaction();
			}
		}
	}

	/**
	 * 获取每条线程已经下载的文件长度
	 */
	public synchronized Map<Integer, Integer> getThreadLogs(String path) {
		Cursor cursor = null;
		Map<Integer, Integer> data = new HashMap<Integer, Integer>();
		try {
			// Columns are read by position, so index 0 is threadid and index 1 is downlength,
			// matching the order in this SELECT.
			cursor = database.rawQuery("select threadid, downlength from filedownlog where downpath=?", new String[] { path });
			while (cursor.moveToNext()) {
				// If one thread id appears twice, the value read later replaces the earlier one in
				// the map.
				data.put(cursor.getInt(0), cursor.getInt(1));
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return data;
	}

	public synchronized boolean deleteDownload(DownloadEntity entity) {
		// The result starts as true and turns false if the filedownload delete fails.
		boolean deleted = true;

		try {

			String sql = "delete from filedownload where url = ?";
			database.execSQL(sql, new Object[] { entity.Url });
		} catch (Exception e) {
			e.printStackTrace();
			deleted = false;
		}

		// The log and fileLen deletes run even if the filedownload delete failed. If either of
		// them fails, the method returns false whatever the first step did.
		try {
			database.execSQL("delete from filedownlog where downpath=?", new Object[] { entity.Url });
			database.execSQL("delete from fileLen where downpath=?", new Object[] { entity.Url });
		} catch (Exception e) {
			AppLog.error(tag, e.toString());
			return false;
		}

		return deleted;
	}

}
