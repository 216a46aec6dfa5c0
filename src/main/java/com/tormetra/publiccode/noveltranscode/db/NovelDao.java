package com.tormetra.publiccode.noveltranscode.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tormetra.publiccode.bean.NovelInfoEntity;
import com.tormetra.publiccode.entity.UrlEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说书签与小说信息的数据库操作；书签以目录页网址（urlKey）为键，再次加入时更新为当前章节网址
 */
public class NovelDao {

    private SQLiteDatabase database;

    public NovelDao(SQLiteDatabase database, Context context) {
        this.database = database;
    }

    public synchronized void insert(UrlEntity entity) {
        save(entity, System.currentTimeMillis());
    }

    private void save(UrlEntity entity, long timestamp) {
        database.execSQL("replace into novelurl (urlkey,url,title,timestamp) values(?,?,?,?)",
                new Object[]{entity.getUrlKey(), entity.getUrl(), entity.getTitle(), timestamp});
    }

    public synchronized boolean exists(String urlKey) {
        Cursor cursor = database.rawQuery("select id from novelurl where urlkey=?", new String[]{urlKey});
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * 全部小说书签，最近加入的在前
     */
    public synchronized ArrayList<UrlEntity> queryBookmarks() {
        ArrayList<UrlEntity> result = new ArrayList<>();
        Cursor cursor = database.rawQuery("select urlkey,url,title,timestamp from novelurl order by timestamp desc", null);
        while (cursor.moveToNext()) {
            UrlEntity entity = new UrlEntity();
            entity.setUrlKey(cursor.getString(0));
            entity.setUrl(cursor.getString(1));
            entity.setTitle(cursor.getString(2));
            entity.setTimestamp(cursor.getLong(3));
            result.add(entity);
        }
        cursor.close();
        return result;
    }

    public synchronized void deleteBookmark(UrlEntity entity) {
        database.execSQL("delete from novelurl where urlkey=?", new Object[]{entity.getUrlKey()});
    }

    public synchronized void deleteEntities(List<UrlEntity> entities) {
        for (UrlEntity entity : entities) {
            deleteBookmark(entity);
        }
    }

    /**
     * 最近 days 天内加入的小说书签数
     */
    public synchronized int countNovelHistorySince(int days) {
        long threshold = System.currentTimeMillis() - days * 24L * 60L * 60L * 1000L;
        Cursor cursor = database.rawQuery("select count(1) from novelurl where timestamp>=?", new String[]{String.valueOf(threshold)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * 把旧数据库的小说书签并入本库，本库已有的跳过
     */
    public synchronized void mergeNovelUrls(List<UrlEntity> entities) {
        for (UrlEntity entity : entities) {
            if (!exists(entity.getUrlKey())) {
                save(entity, entity.getTimestamp());
            }
        }
    }

    public synchronized List<NovelInfoEntity> getNovelInfos() {
        List<NovelInfoEntity> result = new ArrayList<>();
        Cursor cursor = database.rawQuery("select url,title from novelinfo", null);
        while (cursor.moveToNext()) {
            NovelInfoEntity info = new NovelInfoEntity();
            info.setUrl(cursor.getString(0));
            info.setTitle(cursor.getString(1));
            result.add(info);
        }
        cursor.close();
        return result;
    }

    /**
     * 把旧数据库的小说信息并入本库，本库已有的网址跳过
     */
    public synchronized void mergeNovelInfos(List<NovelInfoEntity> infos) {
        for (NovelInfoEntity info : infos) {
            database.execSQL("insert or ignore into novelinfo (url,title) values(?,?)", new Object[]{info.getUrl(), info.getTitle()});
        }
    }
}
