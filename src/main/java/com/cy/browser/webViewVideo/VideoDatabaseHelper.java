package com.cy.browser.webViewVideo;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 持有视频播放记录数据库的连接（启动时 setHelper 一个 VideoHelper）
 */
public class VideoDatabaseHelper {

    private static VideoDatabaseHelper instance;

    private final SQLiteOpenHelper dbHelper;

    private SQLiteDatabase database;

    private VideoDatabaseHelper(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static synchronized void setHelper(SQLiteOpenHelper helper) {
        instance = new VideoDatabaseHelper(helper);
    }

    public static synchronized VideoDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new VideoDatabaseHelper(null);
        }
        return instance;
    }

    /**
     * 打开失败（或尚未 setHelper）时返回 null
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
