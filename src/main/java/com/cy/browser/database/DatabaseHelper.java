package com.cy.browser.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import app.download.core.storage.StoragePaths;

import java.io.File;

/**
 * 浏览器数据库：书签与历史（record）、导航网址（lable）、脚本（script）、网址建议（sug）、书签同步队列（modifyqueue）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "browser.db";

    private static String dbName = DB_NAME;

    public DatabaseHelper(Context context) {
        super(context, dbName, null, 1);
    }

    /**
     * 数据库放到当前存储根目录（StoragePaths.rootDir）下
     */
    public static void initDbPath(Context context) {
        dbName = StoragePaths.dbPath(StoragePaths.rootDir, context, DB_NAME);
    }

    /**
     * 数据库放到公共 Download 目录下（Android 11 上用 tryOpen 检测能否打开）
     */
    public static void initDownloadDbPath(Context context) {
        dbName = StoragePaths.dbPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator, context, DB_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS record (title TEXT, url TEXT, timestamp INTEGER, type INTEGER, weight INTEGER, orderby INTEGER, filetype INTEGER, parentfileid INTEGER, UNIQUE(url, type))");
        db.execSQL("CREATE TABLE IF NOT EXISTS lable (id INTEGER PRIMARY KEY, title TEXT, href TEXT, img TEXT, key TEXT, siteid INTEGER, positionid INTEGER, statisticid INTEGER, color TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS script (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, downloadid INTEGER, domain TEXT, switchtype INTEGER, jshtml TEXT, addfrom INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS sug (id INTEGER PRIMARY KEY, title TEXT, url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS modifyqueue (timestamp INTEGER PRIMARY KEY, isdel INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
