/*
 * Wraps one SQLiteDatabase supplied by the caller and reads and writes two groups of tables. The
 * captcha and uncompleteverfy tables record verification events and a pending verification state.
 * The abppage, abpurl and abpcss tables record blocked URLs and CSS rules per page, each with a
 * hit count. Every public method is synchronized on the DAO, so calls through one instance run one
 * at a time, and most methods swallow exceptions and return an empty result, false or nothing. The
 * two add methods check for an existing row and then either raise its hit count or insert it,
 * recording its page in abppage at the same time.
 */
package com.tormetra.publiccode.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tormetra.publiccode.entity.FileEntry;
import com.tormetra.publiccode.entity.FileSegment;

import java.util.ArrayList;

public class AdBlockDao {

    private final String tag = AdBlockDao.class.getSimpleName();

    private SQLiteDatabase database;

    /**
     * The context is not stored; only the database is kept, so opening and closing it stays with
     * the caller.
     */
    public AdBlockDao(SQLiteDatabase database, Context context) {
        this.database = database;
    }


    /**
     * Returns {validatetype, checktime, checkcount} from the last row the query yields, because
     * each row overwrites the array. With no rows, or on any error, the result is a zero-length
     * array, so callers must check its length before indexing.
     */
    public synchronized int[] getUncompleteVerify() {
        int[] result = new int[0];
        try {
            Cursor cursor = database.rawQuery("select * from uncompleteverfy", null);
            while (cursor.moveToNext()) {
                result = new int[3];
                int validateType = cursor.getInt(cursor.getColumnIndex("validatetype"));
                int checkTime = cursor.getInt(cursor.getColumnIndex("checktime"));
                int checkCount = cursor.getInt(cursor.getColumnIndex("checkcount"));
                result[0] = validateType;
                result[1] = checkTime;
                result[2] = checkCount;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized boolean saveUncompleteVerify(int validateType, int checkTime, int checkCount) {
        try {
            // No id is supplied and id is an INTEGER PRIMARY KEY, so each call gets a fresh row id
            // and adds a row rather than replacing one; clearUncompleteVerify removes them all.
            String sql = "replace into uncompleteverfy (validatetype,checktime,checkcount) values(?,?,?)";
            database.execSQL(sql, new Object[]{validateType, checkTime, checkCount});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts captcha rows of type verifyKind whose timestamp is strictly greater than day, so day
     * is a lower cutoff in whatever unit saveCaptcha stored. For example, day 100 counts rows
     * stamped 101 and later but not 100. The returned count does not depend on validateKind, and
     * on a query error it stays 0.
     */
    public synchronized int getCaptchaCount(int validateKind, int verifyKind, long day) {
        Cursor cursor = null;
        int count = 0;
        try {
            String sql = "select count(1) from captcha where validatetype = " + verifyKind + " and timestamp > " + day;
            cursor = database.rawQuery(sql, null);
            // count(1) always produces exactly one row, so moveToFirst lands on it and getInt(0)
            // reads the count.
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (validateKind == 1) {
            String result = "一小时:::" + verifyKind + ";;;;;";
            result = result + "次数:::" + count;
        } else if (validateKind == 2) {
            String result = "六小时:::" + verifyKind + ";;;;;";
            result = result + "次数:::" + count;
        } else if (validateKind == 3) {
            String result = "二十四小时:::" + verifyKind + ";;;;;";
            result = result + "次数:::" + count;
        } else if (validateKind == 5) {
            String result = "10秒内:::" + verifyKind + ";;;;;";
            result = result + "次数:::" + count;
        }
        return count;
    }

    /**
     * The segment's index is written as validatetype and its length as timestamp, so those two
     * fields carry the verification type and the event time that getCaptchaCount filters on.
     */
    public synchronized boolean saveCaptcha(FileSegment captcha) {
        try {
            String sql = "replace into captcha (validatetype,timestamp) values(?,?)";
            database.execSQL(sql, new Object[]{captcha.getIndex(), captcha.getLength()});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes every captcha row of the given type, so getCaptchaCount then reports 0 for that type
     * at any cutoff.
     */
    public synchronized boolean deleteCaptchas(int kind) {
        try {
            String sql = "delete from captcha where validatetype =" + kind;
            database.execSQL(sql);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized boolean clearUncompleteVerify() {
        try {
            String sql = "delete from uncompleteverfy";
            database.execSQL(sql);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when a row matches both the page URL and the md5. A query error yields false,
     * which sends addOrUpdateUrl down its insert branch.
     */
    public synchronized boolean hasUrl(String pageUrl, String md5) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = database.rawQuery("select count(1) from abpurl where pageurl = ? and md5 = ?", new String[]{pageUrl, md5});
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            result = count > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * One string per abppage row; its primary key on pageurl keeps the entries distinct.
     */
    public synchronized ArrayList getAllPageUrls() {
        Cursor cursor = null;
        ArrayList result = new ArrayList<>();
        try {
            cursor = database.rawQuery("select * from abppage", null);
            while (cursor.moveToNext()) {
                String pageurl = cursor.getString(cursor.getColumnIndex("pageurl"));
                result.add(pageurl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Each abpcss row for the page becomes a FileEntry with the CSS text as its title and the hit
     * count as its count. A page with no rows gives an empty list.
     */
    public synchronized ArrayList<FileEntry> getCssEntries(String pageUrl) {
        Cursor cursor = null;
        ArrayList<FileEntry> result = new ArrayList<>();
        try {
            cursor = database.rawQuery("select * from abpcss where pageurl=?", new String[]{pageUrl});
            while (cursor.moveToNext()) {
                FileEntry fileEntry = new FileEntry();
                String css = cursor.getString(cursor.getColumnIndex("css"));
                int hitCount = cursor.getInt(cursor.getColumnIndex("hitcount"));
                fileEntry.setTitle(css);
                fileEntry.setCount(hitCount);
                result.add(fileEntry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The three deletes run outside a transaction, so if one fails, tables cleared before it stay
     * empty and the rest keep their rows. The captcha tables are not touched.
     */
    public synchronized void clearAllData() {
        try {
            String sql1 = "delete from abppage";
            String sql2 = "delete from abpurl";
            String sql3 = "delete from abpcss";
            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each FileEntry holds the md5 as its name, the blocked URL as its path and the hit count as
     * its count.
     */
    public synchronized ArrayList<FileEntry> getUrlEntries(String pageUrl) {
        Cursor cursor = null;
        ArrayList<FileEntry> result = new ArrayList<>();
        try {
            cursor = database.rawQuery("select * from abpurl where pageurl=?", new String[]{pageUrl});
            while (cursor.moveToNext()) {
                FileEntry fileEntry = new FileEntry();
                String md5 = cursor.getString(cursor.getColumnIndex("md5"));
                int hitCount = cursor.getInt(cursor.getColumnIndex("hitcount"));
                String blockUrl = cursor.getString(cursor.getColumnIndex("blockurl"));
                fileEntry.setName(md5);
                fileEntry.setCount(hitCount);
                fileEntry.setPath(blockUrl);
                result.add(fileEntry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public synchronized void incrementUrlHitCount(String pageurl, String md5, String blockurl) {
        try {
            String sql = "update abpurl set hitcount=hitcount+1 where pageurl = ? and md5 = ? and blockurl = ?";
            database.execSQL(sql, new String[]{pageurl, md5, blockurl});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A known (page, md5) pair gets its hit count raised; a new pair is inserted with hitcount 1
     * and its page recorded in one transaction, so both rows are written or neither. Exceptions
     * from the insert are not caught and reach the caller after endTransaction rolls back. Because
     * the method is synchronized, two calls through this DAO cannot both pass the check and insert
     * the same pair.
     */
    public synchronized void addOrUpdateUrl(String pageurl, String md5, String blockurl) {
        if (hasUrl(pageurl, md5)) {
            incrementUrlHitCount(pageurl, md5, blockurl);
        } else {
            database.beginTransaction();
            try {
                String sql = "insert into abpurl(pageurl, md5, blockurl, hitcount) values(?,?,?,1)";
                database.execSQL(sql, new String[]{pageurl, md5, blockurl});
                // replace into on abppage's primary key keeps each page listed once, however many
                // entries it gets.
                database.execSQL("replace into abppage (pageurl) values(?)", new String[]{pageurl});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    public synchronized boolean hasCss(String pageUrl, String css) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = database.rawQuery("select count(1) from abpcss where pageurl = ? and css = ?", new String[]{pageUrl, css});
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            result = count > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public synchronized void incrementCssHitCount(String pageurl, String css) {
        try {
            String sql = "update abpcss set hitcount=hitcount+1 where pageurl = ? and css = ?";
            database.execSQL(sql, new String[]{pageurl, css});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same check-then-insert pattern as addOrUpdateUrl, keyed on page and CSS text, with
     * a new row starting at hitcount 1 and its page recorded in the same transaction.
     */
    public synchronized void addCss(String pageurl, String css) {
        if (hasCss(pageurl, css)) {
            incrementCssHitCount(pageurl, css);
        } else {
            database.beginTransaction();
            try {
                String sql = "insert into abpcss(pageurl, css, hitcount) values(?,?,1)";
                database.execSQL(sql, new String[]{pageurl, css});
                database.execSQL("replace into abppage (pageurl) values(?)", new String[]{pageurl});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }
}
