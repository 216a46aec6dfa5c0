package com.tormetra.publiccode.noveltranscode.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.download.core.storage.StoragePaths;

/**
 * 小说数据库：小说书签（novelurl，按目录页网址 urlkey 唯一）和小说信息（novelinfo）
 */
public class NovelTranscodeInitializer extends SQLiteOpenHelper {

    private static final String DB_NAME = "novel.db";

    private static String dbName = DB_NAME;

    public NovelTranscodeInitializer(Context context) {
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
        db.execSQL("CREATE TABLE IF NOT EXISTS novelurl (id INTEGER PRIMARY KEY AUTOINCREMENT, urlkey TEXT UNIQUE, url TEXT, title TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS novelinfo (url TEXT PRIMARY KEY, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
