package com.cy.browser.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 持有浏览器数据库的连接；存储位置变化后用 init 换上新的 DatabaseHelper
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final SQLiteOpenHelper dbHelper;

    private SQLiteDatabase database;

    private DatabaseManager(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static synchronized void init(SQLiteOpenHelper helper) {
        instance = new DatabaseManager(helper);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(null);
        }
        return instance;
    }

    /**
     * 打开失败（或尚未 init）时返回 null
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

    /**
     * 能否在当前路径打开数据库
     */
    public synchronized boolean tryOpen() {
        return getDatabase() != null;
    }

    public synchronized void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
