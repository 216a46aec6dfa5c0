/*
 * Collects ad-block hits in the database through AdBlockDao and sends them to the server as one
 * JSON batch. recordHit writes each hit straight to the DAO and, while a report is in flight, also
 * queues a copy in pendingHits. reportHits reads the batch from the DAO under the pendingHits lock
 * and posts it. On success, finishReport clears the whole table and writes the queued copies back,
 * so hits recorded during the upload stay for the next batch; on failure the table is left as it
 * is.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.text.TextUtils;

import com.tormetra.publiccode.db.AdBlockDao;
import com.tormetra.publiccode.entity.FileEntry;
import com.tormetra.publiccode.httpclient.HttpClient2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 广告命中上报器。
 * 负责广告命中记录的持久化与服务端上报。
 */
public class AdHitReporter {

    private static AdBlockDao recordDao;
    private static Context appContext;
    private static AdHitReporter instance;
    /**
     * Holds hits seen while reporting is true, as {pageUrl, path, engine, type}. It is also the
     * lock that guards reporting.
     */
    private final ArrayList<Object[]> pendingHits = new ArrayList<>();
    /**
     * True from the start of reportHits until finishReport runs, which blocks overlapping reports.
     */
    private boolean reporting;

    /**
     * Each call replaces appContext, which later uploads use. The DAO is fetched from ClickLimiter
     * only when the singleton is first created.
     */
    public static AdHitReporter getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new AdHitReporter();
            recordDao = ClickLimiter.getRecordDao(context);
        }
        return instance;
    }

    /**
     * Maps a package name to the numeric appid sent in each report entry; any package not listed
     * yields 0.
     */
    static int getBrowserId(String pkg) {
        switch (pkg) {
            case "com.pcpop.popapk": return 15;
            case "com.jx.safebrowser": return 14;
            case "com.jx.fastbrowser": return 17;
            case "com.jx.minibrowser": return 16;
            case "com.jx.privatebrowser": return 18;
            case "com.tormetra.ebrowser": return 19;
            case "com.tormetra.wbrowser": return 20;
            case "com.my.browserplus": return 21;
            case "com.moying.browserplus": return 22;
            case "com.jx.browserpro": return 23;
            case "com.solsatra.qpbrowser": return 24;
            case "com.solsatra.uabrowser": return 25;
            case "com.yczj.mybrowser": return 33;
            default: return 0;
        }
    }

    /**
     * Success callback of the upload; the response value is ignored.
     */
    private void reloadAfterReport(String rule) {
        finishReport(true);
    }

    /**
     * Clearing the table before re-adding pendingHits keeps hits recorded mid-upload: they were
     * also written to the table, the clear drops them with the sent data, and the loop restores
     * them.
     */
    private void finishReport(boolean success) {
        synchronized (pendingHits) {
            if (success) {
                flushRecords();
                for (Object[] h : pendingHits) {
                    try {
                        // A failing row is logged and skipped, so the rest of the queue is still
                        // restored.
                        if ((Integer) h[3] == 1) {
                            recordDao.addOrUpdateUrl((String) h[0], (String) h[1], (String) h[2]);
                        } else {
                            recordDao.addCss((String) h[0], (String) h[1]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // This runs after either outcome. After a failure the queued hits are still in the
            // table, so dropping the copies loses nothing.
            pendingHits.clear();
            reporting = false;
        }
    }

    public void flushRecords() {
        try {
            recordDao.clearAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordHit(final String pageUrl, final String path, final String engine, int type) {
        try {
            // Taking the lock means a hit cannot fall between the report reading the table and the
            // clear without also being queued.
            synchronized (pendingHits) {

            if (type == 1) {
                recordDao.addOrUpdateUrl(pageUrl, path, engine);
            } else {
                recordDao.addCss(pageUrl, path);
            }
            if (reporting) {
                pendingHits.add(new Object[]{pageUrl, path, engine, type});
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example for appid 19 and one page with one ad entry (name a, count 2) and one css entry
     * (title x, count 1):
     * [{"appid":19,"url":"<page>","ad":[{"md5":"a","hitcount":2}],"css":{"x":1}}].
     */
    public void reportHits(String packageName) {
        try {
            String log;
            synchronized (pendingHits) {
            if (reporting) {
                return; // a report is on its way; what is recorded meanwhile waits for the next one
            }
            reporting = true;
            ArrayList<Object> urls = recordDao.getAllPageUrls();
            int appId = getBrowserId(packageName);

            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i).toString();
                sb.append("{\"appid\":" + appId + ",\"url\":\"" + url.replace("\\%22", "%22") + "\"");

                ArrayList<FileEntry> ads = recordDao.getUrlEntries(url);
                String ads1 = "";
                for (int j = 0; j < ads.size(); j++) {
                    ads1 += "{\"md5\":\"" + ads.get(j).getName() + "\",\"hitcount\":" + ads.get(j).getCount() + "},";
                }
                // An empty list gives an empty array; otherwise substring cuts the trailing comma
                // of the last element.
                sb.append(TextUtils.isEmpty(ads1) ? ",\"ad\":[]" : ",\"ad\":[" + ads1.substring(0, ads1.length() - 1) + "]");

                ArrayList<FileEntry> cssEntries = recordDao.getCssEntries(url);
                String cssJson = "";
                for (int j = 0; j < cssEntries.size(); j++) {
                    // Quotes in a css title are backslash-escaped because the title becomes a JSON
                    // key.
                    cssJson += "\"" + cssEntries.get(j).getTitle().replace("\"", "\\\"") + "\":" + cssEntries.get(j).getCount() + ",";
                }
                sb.append(TextUtils.isEmpty(cssJson) ? ",\"css\":{}" : ",\"css\":{" + cssJson.substring(0, cssJson.length() - 1) + "}");
                sb.append("},");
            }

            log = sb.toString();
            }

            // If there are no stored page URLs, log is empty. The cycle then closes as a failure,
            // which only resets reporting.
            if (!TextUtils.isEmpty(log)) {
                log = "[" + log.substring(0, log.length() - 1) + "]";

                final Map<String, RequestBody> params = new HashMap<>();
                params.put("abpjson", RequestBody.create(MediaType.parse("text/plain"), log));

                // The server base comes from the appserver system property, with the built-in host
                // as fallback. Each callback ends in finishReport, which releases reporting.
                HttpClient2.postMultipart(appContext, System.getProperty("appserver", "https://api.example") + "/service/addabphitlog", params, this::reloadAfterReport,
                        error -> {
                            finishReport(false);
                        });
            } else {
                finishReport(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Build or send errors also release reporting, so later calls can report again.
            finishReport(false);
        }
    }
}
