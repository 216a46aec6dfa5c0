/*
 * Keeps the local bookmark table and a remote settings endpoint in step over two signed POST
 * requests. fetchRemoteBookmarks sends every local bookmark timestamp. handleSyncResponse then
 * stores the bookmarks the reply returns under "add", re-sends those listed under "notin", and
 * calls uploadAll. uploadLocal sends locally queued additions and deletions through sendSync,
 * which clears the DAO's modify queue only after an exact success reply. Every request is signed
 * by buildSign from the user id, login type and package name, and its body is built by
 * buildRequestParams as comma-joined text fields.
 */
package com.cy.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.widget.Toast;

import com.cy.browser.BrowserApplication;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.prefs.AppPreferences;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.util.AppConfig2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookmarkSyncManager {
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static BookmarkSyncManager instance;

    public static BookmarkSyncManager getInstance() {
        if (instance == null) instance = new BookmarkSyncManager();
        return instance;
    }

    /**
     * Posts additions and deletions to the type=24 endpoint. Additions are bookmark timestamps
     * whose full rows are sent; deletions are a timestamp string sent as deltimestamp. clearLoc
     * decides whether a success reply clears the modify queue, and showToast only has an effect
     * when clearLoc is true.
     */
    private void sendSync(long[] addTimestamps, String delTimestamps, boolean clearLoc, boolean showToast) {
        // With nothing to add or delete no request is made; a local upload (clearLoc) with
        // showToast still shows the synced toast in that case.
        if ((addTimestamps == null || addTimestamps.length <= 0) && TextUtils.isEmpty(delTimestamps)) {
            if (clearLoc && showToast) Toast.makeText(BrowserApplication.appContext, "收藏网址已同步", Toast.LENGTH_SHORT).show();
            return;
        }
        String id = AppConfig2.getNameUserId(BrowserApplication.appContext);
        String type = "" + ConfigPrefs.getUserLoginType(BrowserApplication.appContext);
        // The sign covers the same id, usertype and package name that the query string carries.
        String sign = buildSign(id, type);
        String url = AppPreferences.getInstance().getValidDomain() + "/AppSettings.ashx?type=24&sign=" + sign + "&id=" + id + "&usertype=" + type + "&packagename=" + BrowserApplication.getInstance().getPackageName();
        Map<String, RequestBody> params = null;
        // Only bookmarks whose timestamps are listed are packed; params stays null when there are
        // no additions, so a delete-only request gets a fresh map.
        if (addTimestamps != null && addTimestamps.length > 0) params = buildRequestParams(1, addTimestamps);
        if (!TextUtils.isEmpty(delTimestamps)) {
            if (params == null) params = new HashMap<>();
            params.put("deltimestamp", RequestBody.create(MediaType.parse("text/plain"), delTimestamps));
        }
        HttpClient2.postWithCallback(BrowserApplication.appContext, url, params, s -> {
            // Success is matched against the exact reply text, so any other formatting of code 1
            // leaves the queue untouched; the re-send from handleSyncResponse passes clearLoc
            // false and never clears it.
            if (clearLoc && s.equals("{\"code\":\"1\"}")) {
                try {
                    SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
                    BrowserDao dao = new BrowserDao(db, BrowserApplication.getInstance());
                    // The queue is cleared only after the server accepted the batch, so after a
                    // failed post its entries are picked up again by the next uploadLocal.
                    dao.clearModifyQueue();
                    if (showToast) Toast.makeText(BrowserApplication.appContext, "收藏网址已同步", Toast.LENGTH_SHORT).show();
                } catch (Exception e) { e.printStackTrace(); }
            }
        });
    }

    /**
     * Applies a type=23 reply and does nothing unless code is 1. Any parsing or database exception
     * is caught and printed, which also skips the steps after the failing one, including uploadAll
     * and the activity finish.
     */
    private void handleSyncResponse(int reason, Context context, int finishMode, Activity activity, String s) {
        try {
            JSONObject obj = new JSONObject(s);
            if (obj.optInt("code") == 1) {
                if (obj.has("add")) {
                    SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
                    if (db != null) {
                        BrowserDao dao = new BrowserDao(db, BrowserApplication.getInstance());
                        JSONObject addObj = obj.optJSONObject("add");
                        // The add object holds parallel arrays, where index j of each array
                        // describes one bookmark; urls sets the count, so a shorter sibling array
                        // throws and ends processing.
                        JSONArray titles = addObj.optJSONArray("title");
                        JSONArray urls = addObj.optJSONArray("url");
                        JSONArray timestamps = addObj.optJSONArray("timestamp");
                        JSONArray orderBys = addObj.optJSONArray("orderby");
                        JSONArray fileTypes = addObj.optJSONArray("filetype");
                        JSONArray parentFileIds = addObj.optJSONArray("parentfileid");
                        for (int j = 0; j < urls.length(); j++) {
                            UrlEntity entity = new UrlEntity();
                            // The title is escaped before decoding: a '%' not followed by two hex
                            // digits becomes '%25'. For example "100% off" turns into "100%25 off"
                            // and decodes back to "100% off", while "%2C" still decodes to a
                            // comma.
                            entity.setTimestamp(timestamps.getLong(j));
                            // escape stray '%' signs so the decoder does not reject the title
                            entity.setTitle(URLDecoder.decode(((String)titles.get(j)).replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8"));
                            entity.setUrl((String) urls.get(j));
                            // Every bookmark taken from the reply is stored with type 2.
                            entity.setType(2);
                            entity.setOrderby(orderBys.getLong(j));
                            entity.setFiletype(fileTypes.getInt(j));
                            entity.setParentfileid(parentFileIds.getLong(j));
                            dao.saveRecord(entity, true);
                        }
                    }
                }
                if (obj.has("notin")) {
                    // notin lists timestamps to send again; they go through sendSync with clearLoc
                    // false, so neither a toast nor queue clearing follows.
                    JSONArray notinArray = obj.optJSONArray("notin");
                    long[] ids = new long[notinArray.length()];
                    for (int j = 0; j < notinArray.length(); j++) ids[j] = notinArray.optLong(j);
                    sendSync(ids, null, false, true);
                }
                // Runs on every code 1 reply, whether or not add or notin were present, and pushes
                // pending local changes with its own toast request.
                uploadAll();
                if (reason == 2) Toast.makeText(context, "收藏网址已同步", Toast.LENGTH_SHORT).show();
                // finishMode 1 closes the calling activity once the reply has been applied; a null
                // activity is skipped.
                if (finishMode == 1 && activity != null) activity.finish();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Sends the comma-joined timestamps of every local bookmark (mode 2) to the type=23 endpoint.
     * The reply is applied by handleSyncResponse, which receives reason, finishMode and activity:
     * reason 2 adds a toast and finishMode 1 finishes the activity.
     */
    public void fetchRemoteBookmarks(int reason, Context context, Activity activity, int finishMode) {
        String id = AppConfig2.getNameUserId(BrowserApplication.appContext);
        String type = "" + ConfigPrefs.getUserLoginType(BrowserApplication.appContext);
        String sign = buildSign(id, type);
        String url = AppPreferences.getInstance().getValidDomain() + "/AppSettings.ashx?type=23&sign=" + sign + "&id=" + id + "&usertype=" + type + "&packagename=" + BrowserApplication.getInstance().getPackageName();
        Map<String, RequestBody> params = buildRequestParams(2, null);
        HttpClient2.postWithCallback(BrowserApplication.appContext, url, params, s -> handleSyncResponse(reason, context, finishMode, activity, s));
    }

    /**
     * Collects pending timestamps and the deleted-timestamp string from the DAO and sends them
     * with clearLoc true, so a confirmed reply empties the modify queue. Exceptions here are
     * printed and swallowed.
     */
    public void uploadLocal(boolean showToast) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
            BrowserDao dao = new BrowserDao(db, BrowserApplication.getInstance());
            long[] pendingIds = dao.getPendingTimestamps();
            String deletedIds = dao.getDeletedTimestamps();
            sendSync(pendingIds, deletedIds, true, showToast);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public String buildSign(String id, String type) {
        // MD5-hashes the query-string form of id, usertype and package name, then turns the digest
        // into the token that goes into the sign parameter.
        String enc = DigestUtils.md5("id=" + id + "&usertype=" + type + "&packagename=" + BrowserApplication.getInstance().getPackageName());
        return DigestUtils.createToken(enc);
    }

    // Values are joined with ',' so commas inside a value are replaced by '^'
    public Map<String, RequestBody> buildRequestParams(int mode, long[] timestamps) {
        // Mode 1 packs the full rows of bookmarks whose timestamp appears in timestamps, and mode
        // 2 packs only the timestamps of all bookmarks. Any other mode, or mode 1 with null
        // timestamps, packs full rows of every bookmark. Returns null when no database is open.
        Map<String, RequestBody> map = new HashMap<>();
        MediaType textMedia = MediaType.parse("text/plain");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) return null;
        BrowserDao dao = new BrowserDao(db, BrowserApplication.getInstance());
        ArrayList<UrlEntity> bookmarks = dao.getBookmarks();
        if (bookmarks != null && bookmarks.size() > 0) {
            // A bookmark is appended once per matching entry in timestamps, so a duplicated
            // timestamp sends that row twice. Each value ends with a comma, e.g. urls
            // "a.com,b.com^x," for rows "a.com" and "b.com,x".
            if (mode == 1 && timestamps != null) {
                String urls = "", titles = "", times = "", fileTypes = "", parentIds = "", orderBys = "";
                for (UrlEntity entity : bookmarks) {
                    for (long timestamp : timestamps) {
                        if (entity.getTimestamp() == timestamp) {
                            urls += entity.getUrl().replace(",", "^") + ",";
                            // Titles are URL-encoded, which turns commas into %2C, and
                            // handleSyncResponse decodes incoming titles the same way; the '^'
                            // replacement is used only when encoding fails.
                            try { titles += URLEncoder.encode(entity.getTitle(), "UTF-8") + ","; }
                            catch (UnsupportedEncodingException e) {
                                titles += entity.getTitle().replace(",", "^") + ",";
                                e.printStackTrace();
                            }
                            times += entity.getTimestamp() + ",";
                            fileTypes += entity.getFiletype() + ",";
                            parentIds += entity.getParentfileid() + ",";
                            orderBys += entity.getOrderby() + ",";
                        }
                    }
                }
                map.put("title", RequestBody.create(textMedia, titles));
                map.put("url", RequestBody.create(textMedia, urls));
                map.put("timestamp", RequestBody.create(textMedia, times));
                map.put("filetype", RequestBody.create(textMedia, fileTypes));
                map.put("parentfileid", RequestBody.create(textMedia, parentIds));
                map.put("orderby", RequestBody.create(textMedia, orderBys));
            } else if (mode == 2) {
                // Timestamps are joined without a trailing comma, e.g. 100, 200 and 300 give
                // "100,200,300"; the first bookmark is removed from the DAO's list before the
                // loop.
                String times = "" + bookmarks.get(0).getTimestamp();
                bookmarks.remove(0);
                for (UrlEntity entity : bookmarks) times += "," + entity.getTimestamp();
                map.put("timestamp", RequestBody.create(textMedia, times));
            } else {
                // The first bookmark's title, url and timestamp start their strings unchanged,
                // without comma replacement. The remaining rows are appended, each followed by a
                // comma, and fileTypes, parentIds and orderBys hold only those remaining rows.
                String titles = bookmarks.get(0).getTitle();
                String urls = bookmarks.get(0).getUrl();
                String times = "" + bookmarks.get(0).getTimestamp();
                String fileTypes = "";
                String parentIds = "";
                String orderBys = "";
                bookmarks.remove(0);
                for (UrlEntity entity : bookmarks) {
                    urls += entity.getUrl().replace(",", "^") + ",";
                    titles += entity.getTitle().replace(",", "^") + ",";
                    times += entity.getTimestamp() + ",";
                    fileTypes += entity.getFiletype() + ",";
                    parentIds += entity.getParentfileid() + ",";
                    orderBys += entity.getOrderby() + ",";
                }
                map.put("title", RequestBody.create(textMedia, titles));
                map.put("url", RequestBody.create(textMedia, urls));
                map.put("timestamp", RequestBody.create(textMedia, times));
                map.put("filetype", RequestBody.create(textMedia, fileTypes));
                map.put("parentfileid", RequestBody.create(textMedia, parentIds));
                map.put("orderby", RequestBody.create(textMedia, orderBys));
            }
        } else {
            // With no bookmarks, mode 1 still sends every field empty, and every mode sends an
            // empty timestamp field.
            if (mode == 1) {
                map.put("title", RequestBody.create(textMedia, ""));
                map.put("url", RequestBody.create(textMedia, ""));
                map.put("filetype", RequestBody.create(textMedia, ""));
                map.put("parentfileid", RequestBody.create(textMedia, ""));
                map.put("orderby", RequestBody.create(textMedia, ""));
            }
            map.put("timestamp", RequestBody.create(textMedia, ""));
        }
        return map;
    }

    /**
     * Uploads local changes with the success toast enabled.
     */
    public void uploadAll() { uploadLocal(true); }
}
