package com.tormetra.publiccode.noveltranscode.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 持有小说数据库的连接；存储位置变化后用 setHelper 换上新的 NovelTranscodeInitializer
 */
public class DbManager {

    private static DbManager instance;

    private final SQLiteOpenHelper dbHelper;

    private SQLiteDatabase database;

    private DbManager(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(new NovelTranscodeInitializer(context));
        }
        return instance;
    }

    public static synchronized void setHelper(SQLiteOpenHelper helper) {
        instance = new DbManager(helper);
    }

    /**
     * 打开失败时返回 null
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
