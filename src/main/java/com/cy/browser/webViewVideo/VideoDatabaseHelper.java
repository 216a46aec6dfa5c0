package com.cy.browser.webViewVideo;

import android.database.sqlite.SQLiteOpenHelper;

import com.tormetra.publiccode.db.DbHolder;

/**
 * 持有视频播放记录数据库的连接（启动时 setHelper 一个 VideoHelper）
 */
public class VideoDatabaseHelper extends DbHolder {

    private static VideoDatabaseHelper instance;

    private VideoDatabaseHelper(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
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
}
