package com.cy.browser.webViewVideo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 视频播放记录数据库：每个网页一行（网页、视频地址、标题、播放位置）
 */
public class VideoHelper extends SQLiteOpenHelper {

    public VideoHelper(Context context) {
        super(context, "video.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS videohistory (id INTEGER PRIMARY KEY AUTOINCREMENT, pageurl TEXT UNIQUE, videourl TEXT, title TEXT, playtime INTEGER, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
