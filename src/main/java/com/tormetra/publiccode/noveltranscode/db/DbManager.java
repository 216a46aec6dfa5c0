package com.tormetra.publiccode.noveltranscode.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormetra.publiccode.db.DbHolder;

/**
 * 持有小说数据库的连接；存储位置变化后用 setHelper 换上新的 NovelTranscodeInitializer
 */
public class DbManager extends DbHolder {

    private static DbManager instance;

    private DbManager(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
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
}
