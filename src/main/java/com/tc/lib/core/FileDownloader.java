/*
 * Downloads one URL into a file on a background thread, split into blocks whose progress is stored
 * in a database so a download can resume. The constructor issues a GET only to learn the content
 * length, restores saved per-block progress and computes the block size; any failure there goes to
 * onError and leaves the file unset, so run returns at once. run starts the block threads, then
 * polls them once a second, restarting failed ones and reporting progress, until all finish or
 * pause is set. addDownloaded and updateBlockProgress are the synchronized hooks that update the
 * shared totals.
 */
package com.tc.lib.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tc.lib.entity.DownloadEntity;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;
import app.download.common.util.AppLog;

public class FileDownloader extends Thread{
	private  DownloadEntity entity; 
	private Context context;
	private DownloadDatabase dbHelper;
	private SQLiteDatabase database;
	private DownloadListener listener;
	/**
	 * With one thread there is a single block covering the whole file.
	 */
	private int threadCount = 1;
	private DownloadThread[] threads;
	private File file;
	private int blockSize;
	private String url;
	private int downloadedSize = 0;
	private int fileSize = 0;
	/**
	 * Volatile because pause is called from another thread while run's loop reads it.
	 */
	public volatile boolean paused;
	/**
	 * Maps block id (starting at 1) to bytes done for that block; mirrors the thread logs in the
	 * database.
	 */
	private Map<Integer, Integer> blockDownloaded  = new ConcurrentHashMap<Integer, Integer>();
	public FileDownloader(Context context, 
			DownloadEntity entity, File downPath, DownloadListener listener){
		this.listener = listener;
		this.entity = entity;
		database = DatabaseHelper.getInstance(context).getDatabase();
		HttpURLConnection connection = null;
		try { 
			this.context = context; 
			this.url = entity.Url;
			dbHelper = new DownloadDatabase(database, context); 
			URL ur = new URL(url); 
			threads = new DownloadThread[threadCount];
			connection = (HttpURLConnection) ur.openConnection();
			connection.setConnectTimeout(5 * 1000);
			connection.setRequestMethod("GET");  
			connection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash," +
					" application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, " +
					"application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, " +
					"application/msword, */*");
			connection.setRequestProperty("Accept-Language", "zh-CN");
			connection.setRequestProperty("Referer", url);
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setRequestProperty("gzip", "deflate");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.connect();
			printHeaders(connection);
			// getContentLength returns -1 when the server sends no length, which run treats as
			// unknown size.
			if (connection.getResponseCode() == 200){
				this.fileSize = connection.getContentLength();
				connection.disconnect();
				entity.totalSize = fileSize;
				this.file = new File(downPath, entity.FileName);
				Map<Integer, Integer> logdata = dbHelper.getThreadLogs(url);
				if(logdata.size() > 0){
					for (Map.Entry<Integer, Integer> entry : logdata.entrySet()) {
					    blockDownloaded.put(entry.getKey(), entry.getValue());
					}
				}
				// Saved progress is trusted only when there is one entry per thread; then the
				// bytes already on disk count as downloaded.
				if(this.blockDownloaded.size()==this.threads.length){
					for (int i = 0; i < this.threads.length; i++) {
						this.downloadedSize = (int) file.length(); 
					}
				}				
				// Ceiling division so the blocks cover the whole file, e.g. 10 bytes over 3
				// threads gives 4, over 1 thread gives 10.
				this.blockSize = (this.fileSize % this.threads.length) == 0? this.fileSize / this.threads.length: this.fileSize / this.threads.length + 1;
			}else{
				throw new RuntimeException("server no response ");
			}
		} catch (Exception e) { 
			if (connection != null) connection.disconnect();
			listener.onError(entity);
		}
	}
	
	public static void printHeaders(HttpURLConnection conn) {
		Map<String, String> headers = getHeaders(conn);
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			String key = entry.getKey() != null ? entry.getKey()+ ":" : "";
		}
	}

	public static Map<String, String> getHeaders(HttpURLConnection conn) {
		Map<String, String> headers = new LinkedHashMap<String, String>();
		// Index 0 is usually the status line with a null key; the loop stops at the first null
		// value, and a repeated key keeps only its last value.
		for (int i = 0;; i++) {
			String value = conn.getHeaderField(i);
			if (value == null) {
				break;
			}
			headers.put(conn.getHeaderFieldKey(i), value);
		}
		return headers;
	}

	@Override
	public void run() {
		if (file == null) {
			return; // the constructor has already reported the error
		}
		try { 
        // The current file length is the resume offset handed to every block thread.
        int downsize = (int)file.length();
        URL url1 = new URL(url);   
        // Logs that do not match the thread count are discarded and every block restarts from
        // zero.
        if(blockDownloaded.size() != threads.length){
        	blockDownloaded.clear();
        	for(int i=0; i<threads.length; i++){
        		blockDownloaded.put(i+1, 0);
        	}
        	downloadedSize = 0;
        	downsize = 0;
        }        
        for (int i = 0; i < threads.length; i++) {
            // A block is started only if there is still data left in it, e.g. blockSize 1000 and
            // 400 bytes on disk starts it; unknown size (-1) always starts it.
            if ((downsize < blockSize && downloadedSize < fileSize) || fileSize==-1){    
            	threads[i] = new DownloadThread(this, url1, file, blockSize, downsize, (i+1), listener, entity);
            	threads[i].setPriority(7); 
            	threads[i].start();
            } else{
            	threads[i] = null;
            }
        } 
        // Replaces any old logs with the current block map so a later run can resume from it.
        dbHelper.deleteDownLogs(url);
	    dbHelper.saveThreadLogs(url, blockDownloaded); 
	    boolean downloadFinished = false; 
	    long c =  System.currentTimeMillis(); 
	    while (!downloadFinished) {  
	    	downloadFinished = true;  
	    	for (int i = 0; i < threads.length; i++) {
		    	if (threads[i] != null && !threads[i].isFinished()) {  
		    		//暂停时结束监控循环
		    		if(paused){
		    			downloadFinished = true;
		    			break;
		    		}
		    		// A thread reporting -1 bytes read is replaced by a new one starting from the
		    		// same original offset.
		    		if (threads[i].getBytesRead() == -1) {
		    			threads[i] = new DownloadThread(this, url1, file, blockSize, downsize, (i+1), listener, entity);
		    			threads[i].setPriority(7);
		    			threads[i].start();
		    		} 
		    		downloadFinished = false; 
		    	} 
	    	} 
	    	entity.downloadSize=downloadedSize;
	    	entity.totalSize=fileSize;
	    	if(listener != null){ 
				listener.onProgress(entity);  
	    	}
	    	Thread.sleep(1000); 
	    	// Keeps the value from before the sleep so the next pass has the previous snapshot.
	    	entity.predownloadSize=entity.downloadSize;
	    	 
	    }    
	    
        // Reached after the loop ends; a paused, partial download fails this test, while an
        // unknown size of -1 always passes it.
        if(downloadedSize >= fileSize){
           dbHelper.deleteDownLogs(url);   //删除线程下载记录
           entity.state=1005; //下载完成
           listener.onComplete(entity); //完成下载监听方法
        }  
        
    } catch (Exception e) {
    	AppLog.error("FileDownloader", e.toString());
    	listener.onError(entity); //下载文件出错监听方法
    }  
	}

	public int getFileSize() { 
		return fileSize;
	}

	public void pause(){ 
		this.paused = true;
	}
	
	public boolean isPaused(){ 
		return this.paused;
	}
	
	/**
	 * Synchronized so increments from concurrent callers are not lost.
	 */
	protected synchronized void addDownloaded(int size) {   
		//已经下载完的字节数
		this.downloadedSize += size;
	}

	//记录指定线程已下载的长度，并更新数据库中的记录
	protected synchronized void updateBlockProgress(int threadId, int size) {
		// Map and database are updated under the same lock so both reflect the same size for each
		// call.
		this.blockDownloaded.put(threadId, size);
		this.dbHelper.updateThreadProgress(this.url, threadId, size);
	}
}
