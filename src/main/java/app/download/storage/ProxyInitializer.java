package app.download.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.download.core.storage.StoragePaths;

/**
 * 下载数据库：文件下载（filedownload）、线程进度（filedownlog）、fileLen、视频下载（videodownload）
 */
public class ProxyInitializer extends SQLiteOpenHelper {

    private static final String DB_NAME = "download.db";

    private static String dbName = DB_NAME;

    public ProxyInitializer(Context context) {
        super(context, dbName, null, 1);
    }

    /**
     * 数据库放到当前存储根目录（StoragePaths.rootDir）下
     */
    public static void init(Context context) {
        dbName = StoragePaths.dbPath(StoragePaths.rootDir, context, DB_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownload (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, totalsize INTEGER, downloadsize INTEGER, filename TEXT, firsttimestamp INTEGER, lasttimestamp INTEGER, status INTEGER, ifpause INTEGER, connecttype INTEGER, downloadtype INTEGER, packagename TEXT, versionname TEXT, versioncode TEXT, gameid TEXT, gamename TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS filedownlog (downpath TEXT, threadid INTEGER, downlength INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS fileLen (downpath TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS videodownload (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, filename TEXT, firsttimestamp INTEGER, lasttimestamp INTEGER, downloadsize INTEGER, ifpause INTEGER, connecttype INTEGER, taskstate INTEGER, percent REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
