package com.cy.browser.webViewVideo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * 视频播放记录的数据库操作；记录以网页地址为键，再次保存时更新
 */
public class VideoHistoryDao {

    private SQLiteDatabase database;

    public VideoHistoryDao(SQLiteDatabase database, Context context) {
        this.database = database;
    }

    public synchronized void save(WebVideBean bean) {
        database.execSQL("replace into videohistory (pageurl,videourl,title,playtime,timestamp) values(?,?,?,?,?)",
                new Object[]{bean.getPageUrl(), bean.getVideoUrl(), bean.getTitle(), bean.getPlayTime(), System.currentTimeMillis()});
    }

    /**
     * 全部记录，最近播放的在前
     */
    public synchronized ArrayList<WebVideBean> getAll() {
        ArrayList<WebVideBean> result = new ArrayList<>();
        Cursor cursor = database.rawQuery("select pageurl,videourl,title,playtime from videohistory order by timestamp desc", null);
        while (cursor.moveToNext()) {
            WebVideBean bean = new WebVideBean();
            bean.setPageUrl(cursor.getString(0));
            bean.setVideoUrl(cursor.getString(1));
            bean.setTitle(cursor.getString(2));
            bean.setPlayTime(cursor.getLong(3));
            result.add(bean);
        }
        cursor.close();
        return result;
    }

    public synchronized void deleteByUrl(String pageUrl) {
        database.execSQL("delete from videohistory where pageurl=?", new Object[]{pageUrl});
    }

    /**
     * 网页上次播放到的位置，没有记录时为 0
     */
    public synchronized long getPlayTime(String pageUrl) {
        Cursor cursor = database.rawQuery("select playtime from videohistory where pageurl=?", new String[]{pageUrl});
        long time = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        cursor.close();
        return time;
    }

    /**
     * 网页里播放过的视频地址，没有记录时为 ""
     */
    public synchronized String resolveVideoUrl(String pageUrl) {
        return queryString("select videourl from videohistory where pageurl=?", pageUrl);
    }

    /**
     * 播放过该视频的网页地址，没有记录时为 ""
     */
    public synchronized String getPageUrl(String videoUrl) {
        return queryString("select pageurl from videohistory where videourl=? order by timestamp desc", videoUrl);
    }

    /**
     * 网页对应记录的 id，没有记录时为 -1
     */
    public synchronized long findVideoId(String pageUrl) {
        Cursor cursor = database.rawQuery("select id from videohistory where pageurl=?", new String[]{pageUrl});
        long id = cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        cursor.close();
        return id;
    }

    private String queryString(String sql, String arg) {
        Cursor cursor = database.rawQuery(sql, new String[]{arg});
        String value = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return value;
    }
}
