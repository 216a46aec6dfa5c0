/*
 * Watches user actions and asks for a captcha when they come too often, driven by a
 * server-supplied JSON config. recordClick stores a timestamped row per action type through the
 * shared AdBlockDao. checkClickLimit then counts that type's rows in sliding windows against
 * config limits or built-in defaults. Crossing a limit calls showCaptcha, which starts the
 * captcha, logs the check and keeps a logId from the reply. validateCaptcha confirms a solved
 * captcha with the server and deletes that type's rows. All calls share the static config cache,
 * the captchaShowing guard, logId and the last search key.
 */
package com.tormetra.publiccode.util;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.db.AdBlockDao;
import com.tormetra.publiccode.db.DatabaseManager;
import com.tormetra.publiccode.entity.FileSegment;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClickLimiter {

    private static AdBlockDao adBlockDao;
    private static SQLiteDatabase database;
    /**
     * Parsed config cache. When it is null, getConfig parses the stored JSON again;
     * updateDeviceConfig uses this to force a reload.
     */
    public static JSONObject config;
    /**
     * Guards against a second captcha. It is cleared by each listener exit path, by resetCaptcha
     * and by the dialog's dismiss and cancel handlers.
     */
    public static boolean captchaShowing;
    /**
     * Log id from the reply to reportCaptchaCheck, sent with later reports and with validation. It
     * is reset to 0 after a successful validation request.
     */
    private static int logId;

    /**
     * The previous search key and the time it arrived, used by onSearchKey to spot rapid changes.
     */
    private static String lastSearchKeyValue;
    private static long lastSearchTime;

    /**
     * Example with the default 15 s interval: key a at 0 s, then b at 10 s, records one action. b
     * again at 12 s records nothing, and so does c at 30 s (18 s after b). The first key only sets
     * the baseline.
     */
    public static void onSearchKey(Context context, String key) {
        if (lastSearchKeyValue != null) {
            if (!key.equals(lastSearchKeyValue) && System.currentTimeMillis() - lastSearchTime < getSearchKeyInterval(context) * 1000)
                recordClick(context, 6);
        }

        // The baseline moves on every call, so the interval counts from the latest key, not from
        // the last recorded one.
        lastSearchKeyValue = key;
        lastSearchTime = System.currentTimeMillis();
    }

    public static void showCaptcha(final Context context, final int checkType, final int checkTime, final int checkCount, final StringCallback callback) {
        // Both early exits still pass an empty string to the callback, so callers waiting on it
        // continue.
        if (!isUserActionCheckEnabled(context)) {
            if (callback != null)
                callback.onValue("");
            return;
        }

        if (captchaShowing) {
            if (callback != null)
                callback.onValue("");
            return;
        }

        captchaShowing = true;

        final CaptchaListener captchaListener = new CaptchaListener() {

            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String result, String validate, String message) {

                // A non-empty token means the captcha was solved. The token is checked on the
                // server, and the widget is reset without a callback because validateCaptcha calls
                // it.
                if (!TextUtils.isEmpty(validate)) {
                    captchaShowing = false;
                    validateCaptcha(context, checkType, validate, callback);
                    resetCaptcha(null);
                } else {
                    // An empty token counts as a failed attempt and is reported with the logId
                    // stored from the earlier report.
                    reportCaptchaCheck(context, checkType, checkTime, checkCount, logId);
                }
            }

            @Override
            public void onError(int i, String message) {

                // Error and close both end the session and hand an empty string to the callback
                // through resetCaptcha.
                captchaShowing = false;
                resetCaptcha(callback);
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {
                captchaShowing = false;
                resetCaptcha(callback);
            }
        };

        CaptchaConfiguration captchaConfig = new CaptchaConfiguration.Builder()
                .captchaId(context.getString(R.string.captchaId))
                .listener(captchaListener)
                .ㄡ(false)
                .㺜(false)
                .ᤝ(true)
                .build(context);

        Captcha captcha = Captcha.getInstance().init(captchaConfig);
        captcha.validate();

        // The check is reported right after validate starts, with logId 0 because no id has been
        // issued for this session yet; the reply fills logId asynchronously.
        reportCaptchaCheck(context, checkType, checkTime, checkCount, 0);
        // Stores the check type, window and count as an unfinished check. validateCaptcha and
        // reportDeviceState clear it.
        getRecordDao(context).saveUncompleteVerify(checkType, checkTime, checkCount);

        Dialog dialog = getCaptchaDialog();
        // If the dialog is found, it is made non-cancelable, and its dismiss and cancel handlers
        // clear captchaShowing so the guard cannot stay set.
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setOnDismissListener(dialog1 -> captchaShowing = false);
            dialog.setOnCancelListener(dialog1 -> captchaShowing = false);
        }

    }

    /**
     * Sends a GET with the device id, type, window, count, logId, package name and six random
     * digits. On code 1, result.logid replaces the static logId (missing gives 0); parse errors
     * are only logged.
     */
    private static void reportCaptchaCheck(Context context, int checkType, int checkTime, int checkCount, int logId) {
        HttpClient2.get(context, System.getProperty("appserver", "https://api.example") + "/wyservice/wyverifycodedatarecord?deviceId=" + WebUtils.getDeviceUniqueId(context)
                + "&checkType=" + checkType + "&checkTime=" + checkTime + "&checkCount=" + checkCount + "&logId=" + logId
                + "&packageName=" + context.getPackageName()
                + "&random=" + WebUtils.randomDigits(6), res -> {
            try {
                JSONObject json = new JSONObject(res);
                int code = json.getInt("code");
                if (code == 1)
                    ClickLimiter.logId = json.getJSONObject("result").optInt("logid", 0);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        });
    }

    /**
     * Ignored unless the config enables user-action checks. The row keeps the type in index and
     * the current time in ms in length, which the window counts in checkClickLimit rely on.
     */
    public static void recordClick(Context context, int checkType) {
        if (!isUserActionCheckEnabled(context)) return;

        try {
            AdBlockDao dao = getRecordDao(context);
            FileSegment segment = new FileSegment();
            segment.setIndex(checkType);
            segment.setLength(System.currentTimeMillis());
            dao.saveCaptcha(segment);

            checkClickLimit(context, checkType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the DAO only when the database manager returns a database; otherwise getRecordDao
     * creates one lazily.
     */
    public static void initDatabase(Context context) {
        database = DatabaseManager.getInstance(context).getDatabase();
        if (database != null)
            adBlockDao = new AdBlockDao(database, context);
    }

    /**
     * Enabled only when checkuseraction is exactly 1. A missing config, a missing key or a parse
     * error all mean disabled.
     */
    private static boolean isUserActionCheckEnabled(Context context) {
        try {
            JSONObject cfg = getConfig(context);
            if (cfg != null && cfg.has("checkuseraction")) {
                return cfg.getInt("checkuseraction") == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the private field d of the captcha singleton by reflection and casts it to Dialog. Any
     * failure yields null, and showCaptcha then skips the dialog setup.
     */
    private static Dialog getCaptchaDialog() {
        try {
            Captcha captcha = Captcha.getInstance();
            Field localField = captcha.getClass().getDeclaredField("d");
            localField.setAccessible(true);
            return (Dialog) localField.get(captcha);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the solved token as multipart fields together with the device id, logId and random
     * digits.
     */
    private static void validateCaptcha(Context context, final int checkType, String token, StringCallback callback) {
        Map<String, RequestBody> params = new HashMap<>();
        MediaType type1 = MediaType.parse("text/plain");
        params.put("deviceId", RequestBody.create(type1, WebUtils.getDeviceUniqueId(context)));
        params.put("NECaptchaValidate", RequestBody.create(type1, token));
        params.put("logId", RequestBody.create(type1, String.valueOf(logId)));
        params.put("random", RequestBody.create(type1, WebUtils.randomDigits(6)));

        HttpClient2.postMultipart(context, System.getProperty("appserver", "https://api.example") + "/wyservice/wyverificationcode", params,
                res -> {
                    try {
                        // These steps run before parsing, so logId is dropped and the type's rows
                        // and the unfinished check are cleared whenever the request succeeds, even
                        // if the reply cannot be parsed.
                        logId = 0;

                        AdBlockDao dao = getRecordDao(context);
                        dao.deleteCaptchas(checkType);
                        dao.clearUncompleteVerify();

                        JSONObject json = new JSONObject(res);
                        // The black flag comes from result.bparam; if it is missing, the flag is
                        // false.
                        AppConfig2.setWyIsBlack(context, json.getJSONObject("result").optBoolean("bparam", false));

                    } catch (Exception ee) {
                        ee.printStackTrace();
                    } finally {
                        if (callback != null)
                            callback.onValue(res);
                    }
                },
                e -> {
                    // After a failed request the stored rows stay, so the next recorded action can
                    // trigger the limit again.
                    if (callback != null)
                        callback.onValue(e);
                });
    }

    /**
     * Parses lazily. If parsing fails, config stays null and the next call tries again.
     */
    private static JSONObject getConfig(Context context) {
        if (config == null) {
            try {
                String cfg = AppConfig2.getWyConfigJson(context);
                config = new JSONObject(cfg);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

        return config;
    }

    /**
     * Clears the guard and calls into the captcha instance before the callback receives an empty
     * string.
     */
    public static void resetCaptcha(StringCallback callback) {

        captchaShowing = false;
        Captcha.getInstance().㡾();
        if (callback != null) callback.onValue("");

    }

    /**
     * Lazily opens the database and the DAO. AdHitReporter uses the same instance through this
     * method.
     */
    public static AdBlockDao getRecordDao(Context context) {
        if (database == null)
            database = DatabaseManager.getInstance(context).getDatabase();
        if (adBlockDao == null)
            adBlockDao = new AdBlockDao(database, context);
        return adBlockDao;
    }

    /**
     * Returns the blackkeyword array, or null when the array or the config is missing.
     */
    public static JSONArray getBlackKeywords(Context context) {
        try {
            JSONObject cfg = getConfig(context);
            if (cfg != null && cfg.has("blackkeyword")) {
                return cfg.getJSONArray("blackkeyword");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * searchkeydifferenceconfig holds the three window limits at 0-2, the interval at 3, flags at
     * 4 and 5, and a percentage at 6. A shorter array throws inside the try and yields false.
     */
    public static boolean isSearchKeyFourthFlag(Context context) {
        try {
            JSONObject cfg = getConfig(context);
            if (cfg != null && cfg.has("searchkeydifferenceconfig")) {
                JSONArray jRule = cfg.getJSONArray("searchkeydifferenceconfig");
                return jRule.getInt(4) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same as above, for index 5.
     */
    public static boolean isSearchKeyFifthFlag(Context context) {
        try {
            JSONObject cfg = getConfig(context);
            if (cfg != null && cfg.has("searchkeydifferenceconfig")) {
                JSONArray jRule = cfg.getJSONArray("searchkeydifferenceconfig");
                return jRule.getInt(5) == 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Drops the cache first so later reads parse the new JSON. blackdevice 1 marks the device
     * black; devicestatecode defaults to -1. An empty string is stored but sets neither flag.
     */
    public static void updateDeviceConfig(Context context, String json) {
        try {
            config = null;
            AppConfig2.setWyConfigJson(context, json);

            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                AppConfig2.setWyIsBlack(context, obj.optInt("blackdevice", 0) == 1);
                AppConfig2.setDeviceStateCode(context, obj.optInt("devicestatecode", -1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 6 is a percentage. A value of 100 gives 1; otherwise 1 comes only when a random 0-99
     * is below it. With 30, about 30 calls in 100 return 1; with 0, none do. Without config the
     * result is 1.
     */
    public static int getRandomSwitch(Context context) {
        try {
            JSONObject cfg = getConfig(context);
            if (cfg != null && cfg.has("searchkeydifferenceconfig")) {
                JSONArray jRule = cfg.getJSONArray("searchkeydifferenceconfig");

                int randomValue = jRule.getInt(6);
                return randomValue == 100 ? 1 : (int) (Math.random() * 100) < randomValue ? 1 : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }

    /**
     * Interval in seconds between distinct search keys; 15 if the config has no such array.
     */
    public static int getSearchKeyInterval(Context context) {
        try {
            JSONObject cfg = getConfig(context);
            if (cfg != null && cfg.has("searchkeydifferenceconfig")) {
                JSONArray jRule = cfg.getJSONArray("searchkeydifferenceconfig");
                return jRule.getInt(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 15;
    }

    /**
     * Ad clicks (type 5) use one 10-second window against adclickmaxnum, where a missing or 0
     * value means 30.
     */
    public static void checkClickLimit(Context context, int checkType) {
        int adDuration = 10;
        int adClickMaxNum = 30;

        JSONArray clickLimits = null;
        JSONArray keywordLimits = null;
        JSONArray distinctKeywordLimits = null;

        try {
            JSONObject cfg = getConfig(context);
            // Without config nothing is checked. The defaults below apply only when the config
            // exists but lacks an array.
            if (cfg == null) return;

            clickLimits = cfg.optJSONArray("searchclickconfig");
            keywordLimits = cfg.optJSONArray("searchkeyconfig");

            adClickMaxNum = cfg.optInt("adclickmaxnum");
            if (adClickMaxNum == 0) adClickMaxNum = 30;

            distinctKeywordLimits = cfg.optJSONArray("searchkeydifferenceconfig");

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdBlockDao dao = getRecordDao(context);
            long now = System.currentTimeMillis();

            if (checkType == 5) { //广告点击
                // Type 5 passes its own type as the first count argument, unlike the window codes
                // 1-3 used below.
                int adCount = dao.getCaptchaCount(checkType, checkType, now - adDuration * 1000);
                if (adCount >= adClickMaxNum)
                    showCaptcha(context, checkType, adDuration, adCount, null);

            } else {
                int hitWindow = 0;
                int hitCount = 0;

                int rule_hour;     // 最近一小时内点击次数上限
                int rule_6hour;    // 最近6小时内点击次数上限
                int rule_day;      // 最近一天内点击次数上限

                // The first three config entries are used when at least three exist; otherwise the
                // built-in hour, six-hour and day limits apply.
                if (checkType == 1 || checkType == 2) {
                    if (clickLimits != null && clickLimits.length() >= 3) {
                        rule_hour = clickLimits.getInt(0);
                        rule_6hour = clickLimits.getInt(1);
                        rule_day = clickLimits.getInt(2);
                    } else {
                        rule_hour = 3;
                        rule_6hour = 8;
                        rule_day = 15;
                    }
                } else if (checkType == 3 || checkType == 4) {
                    if (keywordLimits != null && keywordLimits.length() >= 3) {
                        rule_hour = keywordLimits.getInt(0);
                        rule_6hour = keywordLimits.getInt(1);
                        rule_day = keywordLimits.getInt(2);
                    } else {
                        rule_hour = 5;
                        rule_6hour = 15;
                        rule_day = 30;
                    }
                } else if (checkType == 6) { // 关键字
                    if (distinctKeywordLimits != null && distinctKeywordLimits.length() >= 3) {
                        rule_hour = distinctKeywordLimits.getInt(0);
                        rule_6hour = distinctKeywordLimits.getInt(1);
                        rule_day = distinctKeywordLimits.getInt(2);
                    } else {
                        rule_hour = 10;
                        rule_6hour = 30;
                        rule_day = 50;
                    }
                } else return;

                // Counts rows in the last 1 h, 6 h and 24 h, with times in milliseconds.
                int hourCount = dao.getCaptchaCount(1, checkType, now - 60 * 60 * 1000);
                int h6Count = dao.getCaptchaCount(2, checkType, now - 60 * 60 * 6 * 1000);
                int totalCount = dao.getCaptchaCount(3, checkType, now - 24 * 60 * 60 * 1000);

                // The shortest window that reaches its limit wins. Example for type 1 with
                // defaults: 2 in the hour and 9 in six hours give window 6 and count 9, since 9 >=
                // 8.
                if (hourCount >= rule_hour) {
                    hitWindow = 1;
                    hitCount = hourCount;
                } else if (h6Count >= rule_6hour) {
                    hitWindow = 6;
                    hitCount = h6Count;
                } else if (totalCount >= rule_day) {
                    hitWindow = 24;
                    hitCount = totalCount;
                }

                if (hitWindow != 0) {
                    // For search keys, the device state is set and reported before the captcha.
                    // When flag 4 is set, the state is 1 and no captcha is shown.
                    if (checkType == 6) {
                        if (isSearchKeyFourthFlag(context)) {
                            AppConfig2.setDeviceStateCode(context, 1);
                            reportDeviceState(context, 1);
                            return;
                        }

                        int code = getRandomSwitch(context);
                        AppConfig2.setDeviceStateCode(context, code);
                        reportDeviceState(context, code);
                    }

                    // The window in hours and the count reached are reported as checkTime and
                    // checkCount.
                    showCaptcha(context, checkType, hitWindow, hitCount, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the state code to the type=71 endpoint with no reply handler. It then deletes all type
     * 6 rows and the unfinished check, so keyword counts restart from zero.
     */
    private static void reportDeviceState(Context context, int code) {
        Map<String, RequestBody> params1 = new HashMap<>();
        MediaType mediaType = MediaType.parse("text/plain");
        params1.put("deviceid", RequestBody.create(mediaType, WebUtils.getDeviceUniqueId(context)));
        params1.put("packagename", RequestBody.create(mediaType, context.getPackageName()));
        params1.put("code", RequestBody.create(mediaType, code + ""));

        HttpClient2.post(context, AppConfig2.getValidDomain(context) + "/AppSettings.ashx?type=71", params1);

        AdBlockDao dao1 = getRecordDao(context);
        dao1.deleteCaptchas(6);
        dao1.clearUncompleteVerify();
    }
}
