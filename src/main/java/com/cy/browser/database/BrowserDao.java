/*
 * Wraps one SQLiteDatabase handed in at construction and runs SQL over five tables: record (rows
 * told apart by type, with type 2 rows grouped by parentfileid and marked by filetype), lable,
 * script, sug and modifyqueue. Many type 2 edits also write the row's timestamp into modifyqueue
 * with isdel 0 for a change or 1 for a removal, which getModifyQueue, getPendingTimestamps and
 * getDeletedTimestamps read back and clearModifyQueue empties. Each merge method first loads every
 * local row through its matching getter, drops the remote items that match one, and writes what is
 * left. Most methods catch their exceptions, log them through EventTracker.trackPage or
 * printStackTrace, and return an empty list, zero or false instead of throwing. Every public
 * method is synchronized on the instance, so calls through one BrowserDao run one at a time, and
 * nested calls such as saveScript into scriptExists reenter the same lock.
 */
package com.cy.browser.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cy.browser.entity.BookmarkDao;
import com.cy.browser.entity.ModifyQueueArrEntity;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.entity.UrlCount;
import com.cy.browser.utils.EventTracker;
import com.cy.browser.utils.UrlOrderUtils;
import com.tormetra.publiccode.entity.UrlEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 数据访问对象，负责对网页相关表的数据库操作
 */
public class BrowserDao {
    // 搜索结果最大条数
    private static final int MAX_PAGE_COUNT = 50;
    /**
     * Used as the page argument for every EventTracker.trackPage call in this class.
     */
    private final String TAG = BrowserDao.class.getSimpleName();

    // 数据库实例
    private SQLiteDatabase database = null;
    // 应用上下文
    private Context context = null;

    /**
     * 构造方法，初始化数据库实例与上下文
     * @param database 数据库实例
     * @param context 应用上下文
     */
    public BrowserDao(SQLiteDatabase database, Context context) {
        // The references are only stored; nothing is opened, checked or closed here, so the caller
        // keeps ownership of the database and must keep it open for as long as this object is
        // used.
        this.database = database;
        // Only countRecentRecords reads the context, to reach the novel database through
        // DbManager.
        this.context = context;
    }

    /**
     * 写入修改队列记录（replace into）
     * @param timestamp 记录对应的时间戳
     * @param isdel     是否为删除标记，0 为更新，1 为删除
     */
    private synchronized void replaceModifyQueue(long timestamp, int isdel) {
        // SQLite's replace into deletes any row that conflicts on a unique constraint before
        // inserting, so whether a second call for the same timestamp overwrites the isdel flag or
        // adds a second row depends on the modifyqueue table's keys.
        try {
            database.execSQL("replace into modifyqueue (timestamp, isdel) values(?,?)", new Object[]{timestamp, isdel});
        } catch (Exception e) {
            // The failure is logged and swallowed, so callers such as updateRecordTitle and
            // deleteRecords carry on with their own SQL even when the queue write fails.
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 向修改队列添加记录，默认标记为未删除
     * @param timestamp 记录对应的时间戳
     */
    private synchronized void addModifyQueue(long timestamp) {
        // A flag of 0 marks an edit; removals bypass this helper and call replaceModifyQueue with
        // 1 directly, as deleteRecords and deleteBookmark do.
        replaceModifyQueue(timestamp, 0);
    }

    /**
     * 删除 positionid = 2 的所有标签
     * @return 是否执行成功
     */
    public synchronized boolean deleteTopLabels() {
        // The result is true whenever execSQL does not throw, including when no rows matched;
        // false only means the statement itself failed.
        try {
            database.execSQL("delete from lable where positionid = 2");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 修改书签标题，同时将该书签加入修改队列
     * @param data 包含新标题与时间戳的 UrlEntity
     */
    public synchronized void updateRecordTitle(UrlEntity data) {
        try {
            // Matches only type 2 rows by timestamp, so an entity whose timestamp matches no row
            // changes nothing but is still queued on the next line.
            database.execSQL("update record set title=? where type = 2 and timestamp = ?", new Object[]{data.getTitle(), data.getTimestamp()});
            // Queued after the update, so a failing update jumps to the catch and leaves
            // modifyqueue untouched.
            addModifyQueue(data.getTimestamp());
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
            // Unlike the sibling methods, the exception is passed on to the caller after logging.
            throw e;
        }
    }

    /**
     * 将标签数据批量写入本地表
     * @param titles      标签标题数组
     * @param hrefs       标签链接数组
     * @param imgs        标签图片地址数组
     * @param positionId  标签位置类型
     * @param progresses  标签统计 ID 数组
     */
    public synchronized void insertLabels(JSONArray titles, JSONArray hrefs, JSONArray imgs, int positionId, JSONArray progresses) {
        SQLiteStatement stmt = null;
        // All rows are written in one transaction: if any step throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls the whole batch back.
        try {
            database.beginTransaction();
            stmt = database.compileStatement("replace into lable (title,href,img,positionid,statisticid) values(?,?,?,?,?)");
            // The loop length comes from titles alone; shorter companion arrays yield "" from
            // optString and 0 from optInt for the missing indexes, so nothing fails for them. For
            // example, three titles with two hrefs write the third row with an empty href.
            for (int i = 0; i < titles.length(); i++) {
                stmt.bindString(1, titles.optString(i));
                stmt.bindString(2, hrefs.optString(i));
                // When imgs is null, parameter 3 is never bound during the whole call, and SQLite
                // treats an unbound parameter as NULL, so the img column is written as NULL.
                if (imgs != null) {
                    stmt.bindString(3, imgs.optString(i));
                }
                stmt.bindLong(4, positionId);
                stmt.bindLong(5, progresses.optInt(i));
                stmt.executeInsert();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The statement is closed before endTransaction so the compiled statement does not
            // outlive the transaction it was prepared in.
            if (stmt != null) {
                stmt.close();
            }
            database.endTransaction();
        }
    }

    /**
     * Passes true to getScripts, so every script row is returned, including those with addfrom 9;
     * mergeScripts compares remote scripts against this full list.
     */
    public synchronized List<ScriptEntity> getAllScripts() {
        return getScripts(true);
    }

    /**
     * Same column-to-field mapping as getScripts, but limited to rows with switchtype 1 and with
     * addfrom other than 9.
     */
    public synchronized List<ScriptEntity> getEnabledScripts() {
        List<ScriptEntity> scripts = new ArrayList<>();
        try {
            Cursor cursor = database.rawQuery("select * from script where switchtype = 1 and addfrom<>9", null);
            while (cursor.moveToNext()) {
                ScriptEntity script = new ScriptEntity();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int downloadid = cursor.getInt(cursor.getColumnIndex("downloadid"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String domain = cursor.getString(cursor.getColumnIndex("domain"));
                int switchtype = cursor.getInt(cursor.getColumnIndex("switchtype"));
                String jshtml = cursor.getString(cursor.getColumnIndex("jshtml"));
                int addfrom = cursor.getInt(cursor.getColumnIndex("addfrom"));
                script.setId(id);
                script.setDownloadid(downloadid);
                script.setTitle(title);
                script.setDomain(domain);
                script.setSwitchtype(switchtype);
                script.setJshtml(jshtml);
                script.setAddfrom(addfrom);
                scripts.add(script);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return scripts;
    }

    public synchronized List<ScriptEntity> getScriptDomainSummaries() {
        List<ScriptEntity> scripts = new ArrayList<>();
        try {
            // Rows with addfrom 9 are grouped by domain and switchtype together, so a domain
            // holding both enabled and disabled rows yields two entries. The title comes from one
            // row of the group as SQLite picks it for a bare column.
            Cursor cursor = database.rawQuery("select domain, title, switchtype, count(1) as rulecount from script " +
                            "where addfrom=9 group by domain, switchtype",
                    null);
            while (cursor.moveToNext()) {
                ScriptEntity script = new ScriptEntity();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String domain = cursor.getString(cursor.getColumnIndex("domain"));
                int switchtype = cursor.getInt(cursor.getColumnIndex("switchtype"));
                int count = cursor.getInt(cursor.getColumnIndex("rulecount"));
                // Only title, rulecount, domain and switchtype are set; id, jshtml and the other
                // fields stay at the ScriptEntity defaults.
                script.setTitle(title);
                script.setRulecount(count);
                script.setDomain(domain);
                script.setSwitchtype(switchtype);

                scripts.add(script);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return scripts;
    }

    /**
     * 统计最近 N 天内 type=2、filetype=0 的记录数量，并加上小说数据库中的对应数量
     */
    public synchronized int countRecentRecords(int days) {
        Cursor cursor = null;
        int result = 0;
        try {
            // The L suffixes force long arithmetic; with int math, days = 30 would need
            // 2,592,000,000 ms, above the int maximum of 2,147,483,647, and would wrap around. For
            // days = 7 the threshold is now minus 604,800,000 ms.
            long threshold = System.currentTimeMillis() - days * 24L * 60L * 60L * 1000L;
            // Counts only type 2 rows with filetype 0, so rows with filetype 1 are left out; the
            // threshold is appended as a numeric literal.
            cursor = database.rawQuery("select count(1) from record where type=2 and filetype=0 and timestamp>=" + threshold, null);
            cursor.moveToFirst();
            result = cursor.getInt(0);
        } catch (Exception e) {
            // On failure the local count stays 0, but the novel count below is still added.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs outside the try block, so an exception from DbManager or NovelDao reaches the
        // caller; a new NovelDao is built on every call over the database that
        // DbManager.getInstance returns.
        result += new com.tormetra.publiccode.noveltranscode.db.NovelDao(
                com.tormetra.publiccode.noveltranscode.db.DbManager.getInstance(context).getDatabase(),
                context).countNovelHistorySince(days);
        return result;
    }

    /**
     * 按照链接删除 positionid = 2 的标签
     * @param href 标签链接
     * @return 是否执行成功
     */
    public synchronized boolean deleteLabelByHref(String href) {
        try {
            // Only rows with positionid 2 are removed; the same href under another position is
            // kept.
            database.execSQL("delete from lable where href=? and positionid = 2", new Object[]{href});
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 保存脚本；若相同域名与脚本内容已存在则跳过写入。
     */
    public synchronized boolean saveScript(ScriptEntity script) {
        try {
            // An exact match on both domain and jshtml skips the insert, yet the method still
            // returns true, so true means the script is present after the call rather than that a
            // row was added. Because both methods are synchronized on this instance, the check and
            // the insert cannot interleave with other calls through it.
            if (!scriptExists(script.getDomain(), script.getJshtml())) {
                database.execSQL("replace into script (title,downloadid,domain,switchtype,jshtml,addfrom) values(?,?,?,?,?,?)",
                        new Object[]{script.getTitle(), script.getDownloadid(), script.getDomain(), script.getSwitchtype(), script.getJshtml(), script.getAddfrom()});
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 按 URL 删除 type = 1 的记录
     * @param data 待删除的记录
     */
    public synchronized void deleteHistoryByUrl(UrlEntity data) {
        try {
            // Removes every type 1 row with this url and queues nothing; saveRecord calls this
            // first so that its later replace leaves one type 1 row per url.
            database.execSQL("delete from record where url = ? and type = 1", new Object[]{data.getUrl()});
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 查询脚本列表；当 isSync 为 true 时返回全部脚本，否则排除 addfrom = 9 的脚本。
     */
    public synchronized List<ScriptEntity> getScripts(boolean isSync) {
        List<ScriptEntity> scripts = new ArrayList<>();
        try {
            Cursor cursor;
            // isSync true reads every row; false leaves out rows with addfrom 9, which the
            // domain-based methods further down handle separately.
            if (isSync) {
                cursor = database.rawQuery("select * from script", null);
            } else {
                cursor = database.rawQuery("select * from script where addfrom<>9", null);

            }
            while (cursor.moveToNext()) {
                ScriptEntity script = new ScriptEntity();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int downloadid = cursor.getInt(cursor.getColumnIndex("downloadid"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String domain = cursor.getString(cursor.getColumnIndex("domain"));
                int switchtype = cursor.getInt(cursor.getColumnIndex("switchtype"));
                String jshtml = cursor.getString(cursor.getColumnIndex("jshtml"));
                int addfrom = cursor.getInt(cursor.getColumnIndex("addfrom"));
                script.setId(id);
                script.setDownloadid(downloadid);
                script.setTitle(title);
                script.setDomain(domain);
                script.setSwitchtype(switchtype);
                script.setJshtml(jshtml);
                script.setAddfrom(addfrom);
                scripts.add(script);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return scripts;
    }

    /**
     * 将传入的修改队列合并到本地，本地已存在的记录将被过滤
     * @param remoteQueue 待合并的修改队列数据
     */
    public synchronized void mergeModifyQueue(List<ModifyQueueArrEntity> remoteQueue) {
        // Local entries are loaded first so that remote items already known locally can be dropped
        // before anything is written.
        List<ModifyQueueArrEntity> localQueue = getModifyQueue();
        // Walking backwards keeps remove(i) from shifting items not yet visited. Example: remote
        // timestamps [5, 7, 9] against local [7]: 9 stays, 7 is removed, 5 stays, and only 5 and 9
        // are written.
        for (int i = remoteQueue.size() - 1; i >= 0; i--) {
            for (int j = 0; j < localQueue.size(); j++) {
                // Matching uses the timestamp alone, so when both sides hold the same timestamp
                // the local isdel flag is kept even if the remote flag differs.
                if (localQueue.get(j).getTimestamp() == remoteQueue.get(i).getTimestamp()) {
                    remoteQueue.remove(i);
                    break;
                }
            }
        }

        // The caller's list is modified in place and ends up holding only the items that were
        // written.
        for (int i = 0; i < remoteQueue.size(); i++) {
            ModifyQueueArrEntity item = remoteQueue.get(i);
            replaceModifyQueue(item.getTimestamp(), item.getIsdel());
        }
    }

    /**
     * 更新脚本信息，包括标题、域名和脚本内容
     * @param script 包含新信息的脚本实体
     * @param id     脚本主键
     */
    public synchronized void updateScript(ScriptEntity script, int id) {
        try {
            // Only title, domain and jshtml change; switchtype, addfrom and downloadid keep their
            // stored values.
            database.execSQL("update script set title=?,domain=?,jshtml=? where id = ? ",
                    new Object[]{script.getTitle(), script.getDomain(), script.getJshtml(), id});
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 获取修改队列中标记为删除的时间戳
     * @return 以逗号分隔的时间戳字符串
     */
    public synchronized String getDeletedTimestamps() {
        // Starts empty, so no rows or an error both give "".
        String result = "";
        try {
            Cursor cursor = database.rawQuery("select timestamp from modifyqueue where isdel=1", null);
            while (cursor.moveToNext()) {
                long ts = cursor.getLong(cursor.getColumnIndex("timestamp"));
                // Each timestamp is followed by a comma, leaving a trailing comma: timestamps 100
                // and 200 give "100,200,".
                result += ts + ",";
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return result;
    }

    /**
     * 合并传入的脚本数据到本地，本地已存在的脚本将被过滤
     * @param remoteScripts 待合并的脚本列表
     */
    public synchronized void mergeScripts(List<ScriptEntity> remoteScripts) {
        List<ScriptEntity> localScripts = getAllScripts();
        for (int i = remoteScripts.size() - 1; i >= 0; i--) {
            for (int j = 0; j < localScripts.size(); j++) {
                // A remote script is dropped when both domain and jshtml equal a local one, the
                // same pair that scriptExists checks.
                if (localScripts.get(j).getDomain().equals(remoteScripts.get(i).getDomain())
                        && localScripts.get(j).getJshtml().equals(remoteScripts.get(i).getJshtml())) {
                    remoteScripts.remove(i);
                    break;
                }
            }
        }

        for (int i = 0; i < remoteScripts.size(); i++) {
            // saveScript checks scriptExists again for each item, so duplicates inside the remote
            // list are only inserted once: the first is written and the second then finds it.
            saveScript(remoteScripts.get(i));
        }
    }

    /**
     * 删除指定位置的所有标签
     * @param positionId 标签位置类型
     * @return 是否执行成功
     */
    public synchronized boolean deleteLabelsByPosition(int positionId) {
        try {
            // The position number is appended into the SQL text rather than bound as an argument.
            database.execSQL("delete from lable where positionid = " + positionId);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 搜索记录，按标题和 URL 模糊匹配
     * @param query 搜索关键字
     * @return 匹配的记录列表，最多返回 50 条
     */
    public synchronized ArrayList<UrlEntity> searchRecords(String query) {
        ArrayList<UrlEntity> result = new ArrayList<>();
        try {
            // The keyword is bound with % on both sides, so it matches anywhere in url or title,
            // and any % or _ inside it also act as LIKE wildcards. group by url collapses
            // duplicate urls, weight sorts ascending and timestamp descending, and limit 0,50 caps
            // the result at MAX_PAGE_COUNT rows.
            Cursor cursor = database.rawQuery("select title,url from record where url like ? or title like ? group by url order by weight,timestamp desc limit 0,"
                    + MAX_PAGE_COUNT + "  ", new String[]{"%" + query + "%", "%" + query + "%"});
            while (cursor.moveToNext()) {
                UrlEntity entity = new UrlEntity();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                entity.setTitle(title);
                entity.setUrl(url);
                result.add(entity);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }

        return result;
    }

    /**
     * 清空修改队列
     */
    public synchronized void clearModifyQueue() {
        try {
            // Removes edit and removal entries alike, so later getPendingTimestamps and
            // getDeletedTimestamps calls return nothing until new entries are queued.
            database.execSQL("delete from modifyqueue");
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 按类型删除记录
     * @param recordType 记录类型
     */
    public synchronized void deleteRecordsByType(int recordType) {
        try {
            // Deletes every row of that type and queues nothing in modifyqueue.
            database.execSQL("delete from record where type = ?", new Object[]{recordType});
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 根据关键字搜索搜索建议，最多返回 6 条
     * @param query 搜索关键字
     * @return 匹配的搜索建议列表
     */
    public synchronized List<UrlCount> searchSuggestions(String query) {
        List<UrlCount> result = new ArrayList<>();
        try {
            // Matches on the url column only, in id order; the six-row cap is applied by the loop
            // counter instead of a SQL LIMIT.
            Cursor cursor = database.rawQuery("select title,url from sug where url like ? order by id asc",
                    new String[]{"%" + query + "%"});
            int limit = 0;
            while (cursor.moveToNext() && limit < 6) {
                UrlCount item = new UrlCount();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                // The title column goes into the url property and the url column into the name
                // property; getAllSuggestions reads the same way and mergeSuggestions writes back
                // the same way, so entries round-trip between these methods.
                item.setUrl(title);
                item.setName(url);
                item.setCount(0);
                result.add(item);
                limit++;
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }

        return result;
    }

    /**
     * 判断指定域名和脚本内容的脚本是否已存在
     * @param domain 脚本域名匹配模式
     * @param html   脚本内容
     * @return 是否已存在
     */
    public synchronized boolean scriptExists(String domain, String html) {
        boolean exists = false;
        try {
            // Both values must match exactly; the loop only records that at least one row came
            // back.
            Cursor cursor = database.rawQuery("select id from script where domain=? and jshtml=?",
                    new String[]{domain, html});
            while (cursor.moveToNext()) {
                exists = true;
            }
            cursor.close();
        } catch (Exception e) {
            // A failed query leaves exists false, so saveScript would go on to insert.
            e.printStackTrace();
        }
        return exists;
    }

    /**
     * 更新书签排序编号
     * @param entities 书签列表（包含新的排序编号）
     */
    public synchronized void updateRecordOrder(ArrayList<UrlEntity> entities) {
        try {
            // Each entity is updated by url and its timestamp queued in turn; with no transaction,
            // an exception stops the loop and leaves the earlier updates in place.
            for (UrlEntity entity : entities) {
                database.execSQL("update record set orderby=? where type = 2 and url = ?", new Object[]{entity.getOrderby(), entity.getUrl()});
                addModifyQueue(entity.getTimestamp());
            }
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 根据域名查询 addfrom = 9 的脚本列表，可选是否只获取已启用的脚本
     * @param domain       域名匹配模式
     * @param onlyEnabled  是否只获取已启用的脚本
     * @return 匹配的脚本列表
     */
    public synchronized List<ScriptEntity> getScriptsByDomain(String domain, boolean onlyEnabled) {
        List<ScriptEntity> scripts = new ArrayList<>();
        try {
            Cursor cursor;
            // Both branches match domain exactly and only read rows with addfrom 9; onlyEnabled
            // further restricts to switchtype 1.
            if (onlyEnabled) {
                cursor = database.rawQuery("select id, jshtml,title from script where addfrom=9 " +
                        "and switchtype=1 and domain=?", new String[]{domain});
            } else {
                cursor = database.rawQuery("select id, jshtml,title from script where addfrom=9 and domain=?", new String[]{domain});
            }
            while (cursor.moveToNext()) {
                ScriptEntity script = new ScriptEntity();
                String jshtml = cursor.getString(cursor.getColumnIndex("jshtml"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                // Only jshtml, title and id are set on each entity.
                script.setJshtml(jshtml);
                script.setTitle(title);
                script.setId(id);

                scripts.add(script);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return scripts;
    }

    /**
     * 获取最近的 type = 1 记录，最多返回 100 条
     * @return 最近的记录列表
     */
    public synchronized ArrayList<UrlEntity> queryHistories() {
        ArrayList<UrlEntity> result = new ArrayList<>();
        try {
            // Returns at most 100 type 1 rows, one per url, newest timestamp first.
            Cursor cursor = database.rawQuery("select title,url from record where type = 1 group by url order by timestamp desc limit 0,100", null);
            while (cursor.moveToNext()) {
                UrlEntity entity = new UrlEntity();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                entity.setTitle(title);
                entity.setUrl(url);
                result.add(entity);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return result;
    }

    /**
     * 保存记录；type=1 时先删除同 URL 的记录，type=2 且 isRecord 为 false 时计算排序编号并加入修改队列
     * @param entity       待保存的记录
     * @param isRecord     为 true 时 type=2 的记录不计算排序编号、不加入修改队列
     * @return 是否保存成功
     */
    public synchronized boolean saveRecord(UrlEntity entity, boolean isRecord) {
        try {
            // For type 1 the older rows with the same url are removed first, so the replace below
            // leaves a single row for that url.
            if (entity.getType() == 1) {
                deleteHistoryByUrl(entity);
            } else if (entity.getType() == 2 && !isRecord) {
                // UrlOrderUtils receives this DAO, and because the lock is reentrant it can call
                // back into these methods while saveRecord holds it. Only a positive result
                // replaces the entity's orderby; 0 or a negative value keeps what the caller set.
                long orderby = UrlOrderUtils.calculateOrderby(entity, this);
                if (orderby > 0)
                    entity.setOrderby(orderby);

                // Queued before the write, so if the replace below fails the timestamp is still in
                // modifyqueue. Passing isRecord true skips both the orderby step and the queue
                // entry.
                addModifyQueue(entity.getTimestamp());
            }
            // Any other type, and type 2 with isRecord true, reaches this replace directly; the
            // method returns false only when an exception is thrown.
            database.execSQL("replace into record (title,url,timestamp,type,weight,orderby,filetype,parentfileid) values(?,?,?,?,?,?,?,?)",
                    new Object[]{entity.getTitle(), entity.getUrl(), entity.getTimestamp(), entity.getType(), entity.getWeight(),
                            entity.getOrderby(), entity.getFiletype(), entity.getParentfileid()});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取标记为文件夹类型的书签记录
     * @return 书签文件夹列表
     */
    public synchronized ArrayList<UrlEntity> getFolderRecords() {
        ArrayList<UrlEntity> result = new ArrayList<>();
        try {
            // Only type 2 rows with filetype 1 are read, and only title and timestamp are set on
            // each entity.
            Cursor cursor = database.rawQuery("select title,timestamp from record where type = 2 and filetype = 1 group by url order by orderby desc, timestamp desc", null);
            while (cursor.moveToNext()) {
                UrlEntity entity = new UrlEntity();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                entity.setTitle(title);
                entity.setTimestamp(timestamp);
                result.add(entity);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }

        return result;
    }

    /**
     * 将搜索建议批量写入本地表
     * @param titles 建议标题数组
     * @param urls   建议链接数组
     */
    public synchronized void insertSuggestions(JSONArray titles, JSONArray urls) {
        SQLiteStatement stmt = null;
        try {
            // Same pattern as insertLabels: one transaction over all rows, rolled back if any step
            // throws, looping over titles.length() with optString supplying "" for missing url
            // entries.
            database.beginTransaction();
            stmt = database.compileStatement("replace into sug (title,url) values(?,?)");
            for (int i = 0; i < titles.length(); i++) {
                stmt.bindString(1, titles.optString(i));
                stmt.bindString(2, urls.optString(i));
                stmt.executeInsert();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) {
                stmt.close();
            }
            database.endTransaction();
        }
    }

    /**
     * 插入一条 type = 2、filetype = 1 的记录到本地表，url 使用时间戳
     * @param entity 记录数据
     * @return 是否插入成功
     */
    public synchronized boolean insertRecord(UrlEntity entity) {
        try {
            // The timestamp is written into both the url and timestamp columns, with type 2,
            // weight 0, filetype 1 and parentfileid 0 fixed. A plain insert rather than replace,
            // so a constraint conflict throws, the method returns false, and nothing is queued
            // because addModifyQueue comes after.
            database.execSQL("insert into record (title,url,timestamp,type,weight,orderby,filetype,parentfileid) values(?,?,?,?,?,?,?,?)",
                    new Object[]{entity.getTitle(), entity.getTimestamp(), entity.getTimestamp(), 2, 0,
                            entity.getOrderby(), 1, 0});
            addModifyQueue(entity.getTimestamp());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据位置获取标签列表，按 id 正序排列
     * @param positionId 标签位置类型
     * @return 标签列表
     */
    public synchronized List<BookmarkDao> getLabelsByPosition(String positionId) {
        List<BookmarkDao> labels = new ArrayList<>();
        try {
            // positionId is bound as a string parameter; rows come back in ascending id order.
            Cursor cursor = database.rawQuery("select * from lable where positionid = ? order by id asc ", new String[]{positionId});
            while (cursor.moveToNext()) {
                BookmarkDao model = new BookmarkDao();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String href = cursor.getString(cursor.getColumnIndex("href"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                int positionid = cursor.getInt(cursor.getColumnIndex("positionid"));
                int statisticid = cursor.getInt(cursor.getColumnIndex("statisticid"));
                // The title column fills folder, href fills url, img fills title only when it is
                // not null, and statisticid fills sortOrder.
                model.setFolder(title);
                model.setUrl(href);
                model.setPosition(positionid);
                if (img != null) {
                    model.setTitle(img);
                }
                model.setSortOrder(statisticid);
                labels.add(model);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return labels;
    }

    /**
     * 更新脚本的 switchtype 状态
     * @param switchtype 新状态
     * @param id         脚本主键
     */
    public synchronized void updateScriptSwitchType(int switchtype, int id) {
        try {
            // Targets one row by id; setScriptSwitchType instead changes every addfrom 9 row of a
            // domain.
            database.execSQL("update script set switchtype=? where id = ? ", new Object[]{switchtype, id});
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 合并传入的记录到本地，URL 与类型都相同的记录将被过滤
     * @param remoteEntities 待合并的记录列表
     */
    public synchronized void mergeRecords(List<UrlEntity> remoteEntities) {
        // Every local record is loaded so each remote item can be compared against it.
        ArrayList<UrlEntity> localRecords = getAllRecords();
        for (int i = remoteEntities.size() - 1; i >= 0; i--) {
            for (int j = 0; j < localRecords.size(); j++) {
                // A remote record is dropped only when a local row has the same url and the same
                // type, so a url stored under another type is still written.
                if (localRecords.get(j).getUrl().equals(remoteEntities.get(i).getUrl()) && localRecords.get(j).getType() == remoteEntities.get(i).getType()) {
                    remoteEntities.remove(i);
                    break;
                }
            }
        }

        for (int i = 0; i < remoteEntities.size(); i++) {
            UrlEntity entity = remoteEntities.get(i);
            // Runs outside any try block, so a failing write throws to the caller with earlier
            // rows already written. Unlike saveRecord, no orderby is recomputed and nothing is
            // queued.
            database.execSQL("replace into record (title,url,timestamp,type,weight,orderby,filetype,parentfileid) values(?,?,?,?,?,?,?,?)",
                    new Object[]{entity.getTitle(), entity.getUrl(), entity.getTimestamp(), entity.getType(), entity.getWeight(),
                            entity.getOrderby(), entity.getFiletype(), entity.getParentfileid()});
        }
    }

    /**
     * 根据主键删除脚本
     * @param id 脚本主键
     * @return 是否执行成功
     */
    public synchronized boolean deleteScript(int id) {
        try {
            // The id is appended into the SQL text rather than bound.
            database.execSQL("delete from script where id = " + id);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更新书签的字段（标题和父节点，或排序编号）
     * @param data  待更新的书签数据
     * @param field 更新类型（1=标题和父节点, 2=排序编号）
     */
    public synchronized void updateRecordField(UrlEntity data, int field) {
        try {
            // field 1 changes title and parentfileid, field 2 changes orderby, both matched by url
            // among type 2 rows. Any other value runs no update, yet the timestamp is still queued
            // below; field 3, for instance, only adds a modifyqueue entry.
            switch (field) {
                case 1:
                    database.execSQL("update record set title=? , parentfileid=? where type = 2 and url = ?",
                            new Object[]{data.getTitle(), data.getParentfileid(), data.getUrl()});
                    break;

                case 2:
                    database.execSQL("update record set orderby=? where type = 2 and url = ?",
                            new Object[]{data.getOrderby(), data.getUrl()});
                    break;
            }
            addModifyQueue(data.getTimestamp());
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 将指定脚本的 downloadid 加 1
     * @param jshtml 脚本内容
     * @return 是否执行成功
     */
    public synchronized boolean incrementScriptDownloadId(String jshtml) {
        try {
            // Every script whose jshtml equals the argument is incremented, not just one row.
            database.execSQL("update script set downloadid=downloadid+1 where jshtml=?", new Object[]{jshtml});
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 删除父文件夹 ID 在列表中的书签
     * @param parentIds 父文件夹 ID 列表
     */
    public synchronized void deleteRecordsByParentIds(List<Long> parentIds) {
        try {
            // Builds a comma list from the ids: [3, 8] becomes "3,8", giving parentfileid IN
            // (3,8).
            String idList = "";
            for (int i = 0; i < parentIds.size(); i++) {
                idList += parentIds.get(i);
                if (i < parentIds.size() - 1) {
                    idList += ",";
                }
            }
            // Only rows whose parentfileid is directly in the list are removed, and no modifyqueue
            // entries are written for them.
            database.execSQL("delete from record where type = 2 and parentfileid IN (" + idList + ")");
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 获取修改队列
     * @return 修改队列条目列表
     */
    public synchronized ArrayList<ModifyQueueArrEntity> getModifyQueue() {
        ArrayList<ModifyQueueArrEntity> result = new ArrayList<>();
        try {
            // Returns both edit and removal entries with their flags; mergeModifyQueue compares
            // against this list by timestamp.
            Cursor cursor = database.rawQuery("select timestamp, isdel from modifyqueue", null);
            while (cursor.moveToNext()) {
                ModifyQueueArrEntity modify = new ModifyQueueArrEntity();
                long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                int isdel = cursor.getInt(cursor.getColumnIndex("isdel"));
                modify.setTimestamp(timestamp);
                modify.setIsdel(isdel);

                result.add(modify);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return result;
    }

    /**
     * 获取 positionid = 2 的标签列表
     * @return 标签列表
     */
    public synchronized ArrayList<TaskEntity> getTopLabels() {
        ArrayList<TaskEntity> result = new ArrayList<>();
        try {
            // Rows with positionid 2. The id fills level, img fills folder, href fills tag, key
            // fills summary, siteid fills sortIndex, statisticid fills progress and color fills
            // iconUrl; positionid itself is not set.
            Cursor cursor = database.rawQuery("select * from lable where positionid = 2", null);
            while (cursor.moveToNext()) {
                TaskEntity model = new TaskEntity();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String href = cursor.getString(cursor.getColumnIndex("href"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                String key = cursor.getString(cursor.getColumnIndex("key"));
                int siteid = cursor.getInt(cursor.getColumnIndex("siteid"));
                int statisticid = cursor.getInt(cursor.getColumnIndex("statisticid"));
                String color = cursor.getString(cursor.getColumnIndex("color"));
                model.setLevel(id);
                model.setTitle(title);
                model.setFolder(img);
                model.setTag(href);
                model.setSummary(key);
                model.setSortIndex(siteid);
                model.setProgress(statisticid);
                model.setIconUrl(color);

                result.add(model);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取所有书签列表，按排序编号和时间戳降序排列
     * @return 书签列表
     */
    public synchronized ArrayList<UrlEntity> getBookmarks() {
        ArrayList<UrlEntity> result = new ArrayList<>();
        try {
            // Covers every type 2 row across all parentfileid values, one per url, sorted by
            // orderby and then timestamp, both descending; type and weight are not set on the
            // entities.
            Cursor cursor = database.rawQuery("select title,url,timestamp,filetype,orderby,parentfileid from record where type = 2 group by url order by orderby desc, timestamp desc", null);
            while (cursor.moveToNext()) {
                UrlEntity entity = new UrlEntity();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                int filetype = cursor.getInt(cursor.getColumnIndex("filetype"));
                long orderby = cursor.getLong(cursor.getColumnIndex("orderby"));
                long parentfileid = cursor.getLong(cursor.getColumnIndex("parentfileid"));
                entity.setTitle(title);
                entity.setUrl(url);
                entity.setTimestamp(timestamp);
                entity.setFiletype(filetype);
                entity.setOrderby(orderby);
                entity.setParentfileid(parentfileid);
                result.add(entity);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return result;
    }

    /**
     * 获取所有 addfrom = 1 的脚本
     * @return 脚本列表
     */
    public synchronized List<ScriptEntity> getLocalScripts() {
        List<ScriptEntity> scripts = new ArrayList<>();
        try {
            // Only rows with addfrom 1, mapped field by field the same way as getScripts.
            Cursor cursor = database.rawQuery("select * from script where addfrom = 1 ", null);
            while (cursor.moveToNext()) {
                ScriptEntity script = new ScriptEntity();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int downloadid = cursor.getInt(cursor.getColumnIndex("downloadid"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String domain = cursor.getString(cursor.getColumnIndex("domain"));
                int switchtype = cursor.getInt(cursor.getColumnIndex("switchtype"));
                String jshtml = cursor.getString(cursor.getColumnIndex("jshtml"));
                int addfrom = cursor.getInt(cursor.getColumnIndex("addfrom"));
                script.setId(id);
                script.setDownloadid(downloadid);
                script.setTitle(title);
                script.setDomain(domain);
                script.setSwitchtype(switchtype);
                script.setJshtml(jshtml);
                script.setAddfrom(addfrom);
                scripts.add(script);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return scripts;
    }

    /**
     * 删除 positionid = 4 的所有标签
     * @return 是否执行成功
     */
    public synchronized boolean deleteBottomLabels() {
        try {
            // Only rows with positionid 4; true means the statement did not throw.
            database.execSQL("delete from lable where positionid = 4");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 统计最近 N 天内 type = 1 的记录数量
     * @param days 统计的天数范围
     * @return 最近 N 天内的记录数量
     */
    public synchronized int countHistorySince(int days) {
        Cursor cursor = null;
        int result = 0;
        try {
            // Same long arithmetic as countRecentRecords: days = 1 gives a threshold of now minus
            // 86,400,000 ms. Only type 1 rows are counted, and any failure returns 0.
            long threshold = System.currentTimeMillis() - days * 24L * 60L * 60L * 1000L;
            cursor = database.rawQuery("select count(1) from record where type=1 and timestamp>=" + threshold, null);
            cursor.moveToFirst();
            result = cursor.getInt(0);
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
     * 根据 downloadid 删除 addfrom = 1 的脚本
     * @param downloadid 脚本 downloadid
     * @return 是否执行成功
     */
    public synchronized boolean deleteLocalScript(int downloadid) {
        try {
            // Limited to addfrom 1 rows; downloadid is appended into the SQL text.
            database.execSQL("delete from script where addfrom = 1 and downloadid = " + downloadid);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 批量移动书签到指定父文件夹
     * @param records      待移动的书签列表
     * @param parentfileid 目标父文件夹 ID
     */
    public synchronized void moveRecordsToParent(List<UrlEntity> records, long parentfileid) {
        try {
            String idList = "";
            // Each timestamp goes into the IN list and into modifyqueue inside the same loop, so
            // all entries are queued before the update runs; if the update then fails, they stay
            // queued.
            for (int i = 0; i < records.size(); i++) {
                idList += records.get(i).getTimestamp();
                if (i < records.size() - 1) {
                    idList += ",";
                }
                addModifyQueue(records.get(i).getTimestamp());
            }
            // parentfileid is bound as an argument while the timestamp list is part of the SQL
            // text; only type 2 rows move.
            database.execSQL("update record set parentfileid=? where type = 2 and timestamp IN (" + idList + ")",
                    new Object[]{parentfileid});
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }


    /**
     * 合并传入的搜索建议到本地，本地已存在的建议将被过滤
     * @param remoteSuggestions 待合并的搜索建议列表
     */
    public synchronized void mergeSuggestions(List<UrlCount> remoteSuggestions) {
        // Local suggestions are read with the same field mapping that searchSuggestions uses.
        List<UrlCount> localSuggestions = getAllSuggestions();
        for (int i = remoteSuggestions.size() - 1; i >= 0; i--) {
            for (int j = 0; j < localSuggestions.size(); j++) {
                // Matching uses the name property, which holds the url column, so a remote entry
                // with a known url is dropped even if its title differs.
                if (localSuggestions.get(j).getName().equals(remoteSuggestions.get(i).getName())) {
                    remoteSuggestions.remove(i);
                    break;
                }
            }
        }

        for (int i = 0; i < remoteSuggestions.size(); i++) {
            UrlCount model = remoteSuggestions.get(i);
            // Writes url into the title column and name into the url column, mirroring how
            // getAllSuggestions reads them; this runs outside a try block, so a failure throws to
            // the caller.
            database.execSQL("replace into sug (title,url) values(?,?)", new Object[]{model.getUrl(), model.getName()});
        }
    }

    /**
     * 获取所有搜索建议记录
     * @return 搜索建议列表
     */
    public synchronized List<UrlCount> getAllSuggestions() {
        List<UrlCount> suggestions = new ArrayList<>();
        try {
            // Reads every row without filtering or ordering; count is left unset.
            Cursor cursor = database.rawQuery("select title,url from sug", null);
            while (cursor.moveToNext()) {
                UrlCount item = new UrlCount();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                item.setUrl(title);
                item.setName(url);
                suggestions.add(item);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return suggestions;
    }

    /**
     * 根据父文件夹 ID 获取子书签列表
     * @param parentfileid 父文件夹 ID
     * @return 子书签列表
     */
    public synchronized ArrayList<UrlEntity> getRecordsByParent(long parentfileid) {
        ArrayList<UrlEntity> result = new ArrayList<>();
        try {
            // parentfileid is bound as a string. Passing 0 also returns the rows insertRecord
            // created, since it writes parentfileid 0.
            Cursor cursor = database.rawQuery("select title,url,timestamp,filetype,orderby,parentfileid from record where type = 2 and parentfileid = ? group by url order by orderby desc, timestamp desc", new String[]{String.valueOf(parentfileid)});
            while (cursor.moveToNext()) {
                UrlEntity entity = new UrlEntity();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                int filetype = cursor.getInt(cursor.getColumnIndex("filetype"));
                long orderby = cursor.getLong(cursor.getColumnIndex("orderby"));
                long parentfileid2 = cursor.getLong(cursor.getColumnIndex("parentfileid"));
                entity.setTitle(title);
                entity.setUrl(url);
                entity.setTimestamp(timestamp);
                entity.setFiletype(filetype);
                entity.setOrderby(orderby);
                entity.setParentfileid(parentfileid2);
                result.add(entity);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }

        return result;
    }

    /**
     * 清空所有搜索建议记录
     * @return 是否清空成功
     */
    public synchronized boolean clearSuggestions() {
        try {
            // Removes every row of sug; false only when the statement throws.
            database.execSQL("delete from sug");
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 合并传入的标签数据到本地，本地已存在的标签将被过滤，其余写入
     * @param remoteTags 待合并的标签列表
     */
    public synchronized void mergeLabels(List<TaskEntity> remoteTags) {
        ArrayList<TaskEntity> localTags = getAllLabels();
        for (int i = remoteTags.size() - 1; i >= 0; i--) {
            for (int j = 0; j < localTags.size(); j++) {
                // A remote label is dropped when a local one has an equal folder value (the img
                // column) and an equal total (the positionid column, as getAllLabels fills it).
                if (localTags.get(j).getFolder().equals(remoteTags.get(i).getFolder())
                        && localTags.get(j).getTotal() == remoteTags.get(i).getTotal()) {
                    remoteTags.remove(i);
                    break;
                }
            }
        }

        for (int i = 0; i < remoteTags.size(); i++) {
            TaskEntity model = remoteTags.get(i);
            // total is written as positionid, the reverse of the mapping in getAllLabels; these
            // writes run outside a try block, so a failure throws to the caller.
            database.execSQL("replace into lable (title,href,img,key,siteid,positionid,statisticid,color) values(?,?,?,?,?,?,?,?)",
                    new Object[]{model.getTitle(), model.getTag(), model.getFolder(), model.getSummary(), model.getSortIndex(),
                            model.getTotal(), model.getProgress(), model.getIconUrl()});
        }
    }

    /**
     * 根据域名更新 addfrom = 9 的脚本的 switchtype 状态
     * @param domain     域名匹配模式
     * @param switchtype 新状态
     * @return 是否执行成功
     */
    public synchronized boolean setScriptSwitchType(String domain, int switchtype) {
        try {
            // Changes every addfrom 9 row of the domain at once, the same set that
            // getScriptDomainSummaries groups by domain.
            database.execSQL("update script set switchtype=? where addfrom=9 and domain=?", new Object[]{switchtype, domain});
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 获取所有记录
     * @return 全部记录列表
     */
    public synchronized ArrayList<UrlEntity> getAllRecords() {
        ArrayList<UrlEntity> result = new ArrayList<>();
        try {
            // Reads every row with all the columns that mergeRecords compares or writes, without
            // grouping, so repeated urls come back as separate entities.
            Cursor cursor = database.rawQuery("select title,url,timestamp,type,weight,filetype,orderby,parentfileid from record", null);
            while (cursor.moveToNext()) {
                UrlEntity entity = new UrlEntity();
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int weight = cursor.getInt(cursor.getColumnIndex("weight"));
                int filetype = cursor.getInt(cursor.getColumnIndex("filetype"));
                long orderby = cursor.getLong(cursor.getColumnIndex("orderby"));
                long parentfileid = cursor.getLong(cursor.getColumnIndex("parentfileid"));
                entity.setTitle(title);
                entity.setUrl(url);
                entity.setTimestamp(timestamp);
                entity.setType(type);
                entity.setWeight(weight);
                entity.setFiletype(filetype);
                entity.setOrderby(orderby);
                entity.setParentfileid(parentfileid);
                result.add(entity);
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return result;
    }

    /**
     * 保存标签到本地表
     * @param model      标签数据模型
     * @param positionId 标签位置类型
     * @return 是否保存成功
     */
    public synchronized boolean saveLabel(TaskEntity model, int positionId) {
        try {
            // The positionId argument is written instead of the model's total; the other fields
            // map the same way getAllLabels reads them.
            database.execSQL("replace into lable (title,href,img,key,siteid,positionid,statisticid,color) values(?,?,?,?,?,?,?,?)",
                    new Object[]{model.getTitle(), model.getTag(), model.getFolder(), model.getSummary(), model.getSortIndex(),
                            positionId, model.getProgress(), model.getIconUrl()});
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 获取修改队列中所有未标记删除的时间戳
     * @return 时间戳数组
     */
    public synchronized long[] getPendingTimestamps() {
        // Starts as an empty array, so a failure before the query returns length 0 instead of
        // null.
        long[] timestamps = new long[]{};
        try {
            Cursor cursor = database.rawQuery("select timestamp from modifyqueue where isdel=0", null);
            // Sized from getCount so each row fills the next slot in cursor order.
            timestamps = new long[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                timestamps[index] = cursor.getLong(cursor.getColumnIndex("timestamp"));
                index++;
            }
            cursor.close();
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
        return timestamps;
    }

    /**
     * 更新标签信息
     * @param title      标签标题
     * @param href       标签链接
     * @param img        标签图片地址
     * @param key        标签 key
     * @param progress   标签统计 ID
     * @param positionId 标签位置类型
     * @return 是否更新成功
     */
    public synchronized boolean updateLabel(String title, String href, String img, String key, int progress, int positionId) {
        try {
            // Matched by key and positionid together; siteid and color keep their stored values.
            database.execSQL("update lable set title=?,href=?,img=?,statisticid =? where key=?and positionid=?",
                    new Object[]{title, href, img, progress, key, positionId});
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 批量删除书签记录
     * @param records 待删除的书签列表
     */
    public synchronized void deleteRecords(List<UrlEntity> records) {
        try {
            String idList = "";
            // Each timestamp is marked with isdel 1 before the delete runs, so a failing delete
            // still leaves the removal entries queued. [a, b] becomes "a,b" in the IN list.
            for (int i = 0; i < records.size(); i++) {
                replaceModifyQueue(records.get(i).getTimestamp(), 1);

                idList += records.get(i).getTimestamp();
                if (i < records.size() - 1) {
                    idList += ",";
                }
            }
            // Deletes by timestamp among type 2 rows, unlike deleteBookmark, which deletes by url.
            database.execSQL("delete from record where type = 2 and timestamp IN (" + idList + ")");
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 获取 positionid = 4 的标签列表
     * @return 标签列表
     */
    public synchronized ArrayList<TaskEntity> getBottomLabels() {
        ArrayList<TaskEntity> result = new ArrayList<>();
        try {
            // Rows with positionid 4, mapped the same way as getTopLabels.
            Cursor cursor = database.rawQuery("select * from lable where positionid = 4", null);
            while (cursor.moveToNext()) {
                TaskEntity model = new TaskEntity();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String href = cursor.getString(cursor.getColumnIndex("href"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                String key = cursor.getString(cursor.getColumnIndex("key"));
                int siteid = cursor.getInt(cursor.getColumnIndex("siteid"));
                int statisticid = cursor.getInt(cursor.getColumnIndex("statisticid"));
                String color = cursor.getString(cursor.getColumnIndex("color"));
                model.setLevel(id);
                model.setTitle(title);
                model.setFolder(img);
                model.setTag(href);
                model.setSummary(key);
                model.setSortIndex(siteid);
                model.setProgress(statisticid);
                model.setIconUrl(color);

                result.add(model);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除单个书签记录
     * @param data 待删除的书签数据
     */
    public synchronized void deleteBookmark(UrlEntity data) {
        try {
            // Deletes every type 2 row with this url, then queues the timestamp with isdel 1;
            // because the delete comes first, a failing delete skips the queue entry.
            database.execSQL("delete from record where type = 2 and  url = ?", new Object[]{data.getUrl()});

            replaceModifyQueue(data.getTimestamp(), 1);
        } catch (Exception e) {
            EventTracker.trackPage(TAG, e.toString());
        }
    }

    /**
     * 获取所有标签列表
     * @return 所有标签列表
     */
    public synchronized ArrayList<TaskEntity> getAllLabels() {
        ArrayList<TaskEntity> result = new ArrayList<>();
        try {
            // Every label row regardless of position. Unlike the position-specific getters,
            // positionid is copied into total, which mergeLabels relies on as part of its match.
            Cursor cursor = database.rawQuery("select * from lable", null);
            while (cursor.moveToNext()) {
                TaskEntity model = new TaskEntity();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String href = cursor.getString(cursor.getColumnIndex("href"));
                String img = cursor.getString(cursor.getColumnIndex("img"));
                String key = cursor.getString(cursor.getColumnIndex("key"));
                int siteid = cursor.getInt(cursor.getColumnIndex("siteid"));
                int positionid = cursor.getInt(cursor.getColumnIndex("positionid"));
                int statisticid = cursor.getInt(cursor.getColumnIndex("statisticid"));
                String color = cursor.getString(cursor.getColumnIndex("color"));
                model.setLevel(id);
                model.setTitle(title);
                model.setFolder(img);
                model.setTag(href);
                model.setSummary(key);
                model.setSortIndex(siteid);
                model.setTotal(positionid);
                model.setProgress(statisticid);
                model.setIconUrl(color);

                result.add(model);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
