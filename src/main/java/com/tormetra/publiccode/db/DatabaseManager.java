/*
 * Keeps one process-wide manager around a SQLiteOpenHelper and hands out its writable database,
 * opening it on first request. getInstance wraps the default CaptchaDbHelper, while setHelper
 * installs a manager for another helper.
 */
package com.tormetra.publiccode.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

    private final String tag = DatabaseManager.class.getSimpleName();

    private SQLiteOpenHelper dbHelper;

    /**
     * Counts calls to openDatabase; nothing here decrements it.
     */
    private AtomicInteger openCount = new AtomicInteger();

    private SQLiteDatabase database;

    private static DatabaseManager instance;


    private DatabaseManager(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }


    /**
     * Opens the connection on the first call and afterwards reopens it only if the field is null,
     * so later calls return the same object.
     */
    private synchronized SQLiteDatabase openDatabase() {
        int count = openCount.incrementAndGet();
        // 第一次打开时打开数据库连接，之后连接为空时重新打开
        if (count == 1) {
            database = dbHelper.getWritableDatabase();
        } else {
            if (database == null) {
                database = dbHelper.getWritableDatabase();
            }
        }
        return database;
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(CaptchaDbHelper.getInstance(context));
        }
        return instance;
    }

    /**
     * Replaces the singleton outright: later getInstance calls use this helper, while databases
     * already handed out stay with the old one.
     */
    public static synchronized void setHelper(SQLiteOpenHelper helper) {
        instance = new DatabaseManager(helper);
    }


    /**
     * 打开失败时返回 null
     */
    public synchronized SQLiteDatabase getDatabase() {
        // Returns null when the helper cannot open the database for writing, so callers must check
        // before use.
        try {
            return openDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
