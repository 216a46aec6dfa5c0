package com.tormetra.publiccode.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 持有一个数据库的连接：用到时由 dbHelper 打开，关闭后重新打开（浏览器、小说、下载、视频记录的数据库各一个）
 */
public class DbHolder {

    private final SQLiteOpenHelper dbHelper;

    protected SQLiteDatabase database;

    protected DbHolder(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * 打开失败（或没有 dbHelper）时返回 null
     */
    public synchronized SQLiteDatabase getDatabase() {
        try {
            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            return database;
        } catch (Exception e) {
            return null;
        }
    }
}
