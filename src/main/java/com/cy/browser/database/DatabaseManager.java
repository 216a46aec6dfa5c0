package com.cy.browser.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.tormetra.publiccode.db.DbHolder;

/**
 * 持有浏览器数据库的连接；存储位置变化后用 init 换上新的 DatabaseHelper
 */
public class DatabaseManager extends DbHolder {

    private static DatabaseManager instance;

    private DatabaseManager(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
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
