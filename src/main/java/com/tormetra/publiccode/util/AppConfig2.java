/*
 * Keeps the app's persisted settings as static getters and setters over one private
 * SharedPreferences file named "config", which every method reaches through getPrefs. Most setters
 * write their value straight through. Some ignore empty input, and a few keep counters that stop
 * at a cap. Two values, the device state code and the wy black flag, are cached in static strings:
 * their setters clear the cache and their getters refill it on the next read, so a read returns
 * the cached string until the setter runs again. Some writers use commit, which writes
 * synchronously, and others use apply, which writes in the background.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 应用全局配置
 */
public class AppConfig2 {

    /**
     * Lazily filled string form of the stored device state code; null means not yet read, and
     * setDeviceStateCode resets it to null before writing.
     */
    private static String cachedDeviceStateCode;
    /**
     * Lazily filled "true" or "false" copy of the wy_is_black flag; setWyIsBlack resets it to null
     * so the next isWyBlack reads storage again.
     */
    private static String cachedWyBlack;
    /**
     * Holds the value last passed to setNovelTranscodeRegexExt.
     */
    private static String cachedRegexExt;
    /**
     * Values that setOaid refuses to store, checked by exact string equality.
     */
    private static final ArrayList invalidDeviceIds = new ArrayList(Arrays.asList(new String[]{"0000000000000000", "00000000-0000-0000-0000-000000000000"}));


    /**
     * An empty action removes the stored key, and only if one is present, so getRecordUserAction
     * then falls back to its empty default.
     */
    public static void setRecordUserAction(Context context, String action) {
        if (TextUtils.isEmpty(action)) {
            if (!TextUtils.isEmpty(getRecordUserAction(context))) {
                getPrefs(context).edit().remove("theRecordUserAction").apply();
            }
            return;
        }
        getPrefs(context).edit().putString("theRecordUserAction", action).apply();
    }

    static String getRecordUserAction(Context context) {
        return getPrefs(context).getString("theRecordUserAction", "");
    }

    /**
     * Only the exact stored string "1" turns recording on; an unset key reads as "" and gives
     * false.
     */
    public static boolean isRecordActionOn(Context context) {
        return getRecordUserAction(context).equals("1");
    }

    /**
     * Same pattern as setRecordUserAction: empty input clears the key, and anything else is
     * stored.
     */
    public static void setGxbVersion(Context context, String version) {
        if (TextUtils.isEmpty(version)) {
            if (!TextUtils.isEmpty(getGxbVersion(context))) {
                getPrefs(context).edit().remove("theGxbVersion").apply();
            }
            return;
        }
        getPrefs(context).edit().putString("theGxbVersion", version).apply();
    }

    public static boolean isVideoShowGuide(Context context) {
        return getPrefs(context).getBoolean("VIDEO_SHOWGUIDE", false);
    }

    public static void setVideoShowGuide(Context context, boolean issshowguide) {
        getPrefs(context).edit().putBoolean("VIDEO_SHOWGUIDE", issshowguide).apply();
    }

    public static String getGxbVersion(Context context) {
        return getPrefs(context).getString("theGxbVersion", "");
    }

    /**
     * Empty or null config is ignored, leaving any earlier value in place.
     */
    public static void setMiniProgramConfig(Context context, String config) {
        if (!TextUtils.isEmpty(config)) {
            getPrefs(context).edit().putString("theMiniProgramConfig", config).apply();
        }
    }

    /**
     * Every accessor in this class goes through here, so all keys share the one private "config"
     * file.
     */
    public static SharedPreferences getPrefs(Context context) {
        Context apiCtx = context;
        return apiCtx.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context context) {
        return getPrefs(context).getString("THE_DEVICE_ID", "");
    }

    /**
     * Uses commit, so the id is written to disk before the call returns.
     */
    public static void setDeviceId(Context context, String deviceId) {
        getPrefs(context).edit().putString("THE_DEVICE_ID", deviceId).commit();
    }

    /**
     * Stores the OAID only if it is non-empty and not in invalidDeviceIds; otherwise the earlier
     * value stays.
     */
    public static void setOaid(Context context, String deviceOaid) {
        if (!TextUtils.isEmpty(deviceOaid) && !invalidDeviceIds.contains(deviceOaid)) {
            getPrefs(context).edit().putString("thedeviceoaid", deviceOaid).commit();
        }
    }

    public static String getDeviceOaid(Context context) {
        return getPrefs(context).getString("thedeviceoaid", "");
    }

    public static void setDeviceStateCode(Context context, int devicestatecode) {
        cachedDeviceStateCode = null;
        getPrefs(context).edit().putInt("devicestatecode", devicestatecode).commit();
    }

    /**
     * Returns the int as a string, and the never-set default of -1 gives "-1". The result stays
     * cached until setDeviceStateCode clears it.
     */
    public static String getDeviceStateCode(Context context) {
        if (cachedDeviceStateCode == null) {
            cachedDeviceStateCode = "" + getPrefs(context).getInt("devicestatecode", -1);
        }
        return cachedDeviceStateCode;
    }

    public static String getValidDomain(Context context) {
        return getPrefs(context).getString("validdomain", "https://as.api-host.example");
    }

    /**
     * Reads the stored value, decodes it with WebUtils.decodeChannelKey and keeps the text before
     * the first '|', then splits that on commas. If nothing is stored, decoding throws, or the
     * kept text is empty, the fixed default string is split instead, giving eight entries.
     * Example: decoded text "a,b|c" returns {"a","b"}.
     */
    public static String[] getScc(Context context) {
        String scc = "";
        try {
            String sccser = getPrefs(context).getString("thescc", "");
            scc = !TextUtils.isEmpty(sccser) ? WebUtils.decodeChannelKey(sccser).split("\\|")[0] : sccser;
        } catch (Exception e) {
            ;
        }

        if (TextUtils.isEmpty(scc)) {
            scc = "2,2,2,2,99,0,0,0";
        }

        return scc.split(",");
    }

    public static void setScc(Context context, String scc) {
        getPrefs(context).edit().putString("thescc", scc).commit();
    }

    public static long getSplashCount(Context context) {
        return getPrefs(context).getLong("splashcount", 0);
    }

    /**
     * Stops counting once the stored count is above 3, so the value never goes past 4. On the
     * first call the count goes from 0 to 1, and recordInstallTime also runs after the count is
     * saved.
     */
    public static void incrementSplashCount(Context context) {
        long count = getSplashCount(context);
        if (count <= 3) {
            getPrefs(context).edit().putLong("splashcount", count + 1).commit();
        } else {
            return;
        }
        if (count == 0) {
            recordInstallTime(context);
        }
    }

    public static void setNameUserId(Context context, String nameId) {
        getPrefs(context).edit().putString("name_userid_sp", nameId).commit();
    }

    public static String getNameUserId(Context context) {
        return getPrefs(context).getString("name_userid_sp", "0");
    }

    public static void setUserPayLogin(Context context, boolean islogin) {
        getPrefs(context).edit().putBoolean("USERPAYISLOGIN", islogin).commit();
    }

    public static void setImageShowType(Context context, String showType) {
        getPrefs(context).edit().putString("IMAGESHOWTYPE", showType).apply();
    }

    public static String getImageShowType(Context context) {
        return getPrefs(context).getString("IMAGESHOWTYPE", "-1");
    }

    public static boolean isPrivateStartCounts(Context context) {
        return getPrefs(context).getBoolean("PRIVATE_STARTCOUNTS", false);
    }

    public static void setPrivateStartCounts(Context context, boolean isStart) {
        getPrefs(context).edit().putBoolean("PRIVATE_STARTCOUNTS", isStart).apply();
    }

    public static void recordInstallTime(Context context) {
        getPrefs(context).edit().putLong("installtime", System.currentTimeMillis()).commit();
    }

    /**
     * When no install time has been recorded, returns the current time, so an age computed from it
     * comes out near zero.
     */
    public static long getInstallTime(Context context) {
        return getPrefs(context).getLong("installtime", System.currentTimeMillis());
    }

    public static void setM3u8VideoKey(Context context, String videokey) {
        getPrefs(context).edit().putString("them3u8videokey", videokey).commit();
    }

    public static String getM3u8VideoKey(Context context) {
        return getPrefs(context).getString("them3u8videokey", "");
    }

    public static void setSplashAdConfig2(Context context, String adconfig) {
        getPrefs(context).edit().putString("theSplashAdConfig2", adconfig).commit();
    }

    public static void setSplashAdConfig4(Context context, String adconfig) {
        getPrefs(context).edit().putString("theSplashAdConfig4", adconfig).commit();
    }

    public static void setHwCommentRule(Context context, String hwCommentRule) {
        if (!TextUtils.isEmpty(hwCommentRule)) {
            getPrefs(context).edit().putString("theHwCommentRule", hwCommentRule).apply();
        }
    }

    public static String getHwCommentRule(Context context) {
        return getPrefs(context).getString("theHwCommentRule", "");
    }

    public static void setFeedbackUrl(Context context, String feedbackUrl) {
        if (!TextUtils.isEmpty(feedbackUrl)) {
            getPrefs(context).edit().putString("theFeedbackUrl", feedbackUrl).apply();
        }
    }

    public static String getFeedbackUrl(Context context) {
        return getPrefs(context).getString("theFeedbackUrl", "https://static.feedback-host.example/feedback/browser/customer_feedback.html");
    }

    public static void setBaiduSearchKeywordFilterConfig(Context context, String config) {
        getPrefs(context).edit().putString("baidusearchkeywordfilterconfig", config).commit();
    }

    public static void setWyConfigJson(Context context, String jsonConfig) {
        getPrefs(context).edit().putString("wy_config_json", jsonConfig).apply();
    }

    public static String getWyConfigJson(Context context) {
        return getPrefs(context).getString("wy_config_json", "");
    }

    public static void setVideoWhiteDomain(Context context, String whitedomain) {
        getPrefs(context).edit().putString("theavideodwhitedomain", whitedomain).commit();
    }

    public static String getVideoWhiteDomain(Context context) {
        return getPrefs(context).getString("theavideodwhitedomain", "");
    }

    /**
     * whitedomain is reduced to its host by WebUtils.getHostFromUrl before it is added or removed,
     * so the list holds hosts only, and adding skips duplicates. The list is saved as one
     * comma-joined string, e.g. {"a.com","b.com"} becomes "a.com,b.com".
     */
    public static void setAutoTranscodeBlockDomain(Context context, String whitedomain, boolean isAdd) {
        String domain = WebUtils.getHostFromUrl(whitedomain);
        ArrayList<String> array = getAutoTranscodeBlockDomains(context);
        if (isAdd) {
            if (!array.contains(domain)) {
                array.add(domain);
            }
        } else {
            array.remove(domain);
        }
        String dd = "";
        try {
            dd = StringUtils.join(array, ",");
        } catch (Throwable e) {
            for (int i = 0; i < array.size(); ++i) {
                dd = dd + array.get(i) + ",";
            }
            if (!TextUtils.isEmpty(dd)) {
                dd = dd.substring(0, dd.length() - 1);
            }
        }

        getPrefs(context).edit().putString("autotranscodeblockdomain", dd).commit();
    }

    /**
     * Returns a new mutable list on every call, so callers may change it. An empty stored string
     * gives an empty list rather than a list holding one empty entry.
     */
    public static ArrayList<String> getAutoTranscodeBlockDomains(Context context) {
        String blockedDomains = getPrefs(context).getString("autotranscodeblockdomain", "");
        if (!TextUtils.isEmpty(blockedDomains)) {
            return new ArrayList(Arrays.asList(blockedDomains.split(",")));
        } else {
            return new ArrayList();
        }
    }

    /**
     * Exact string match against the stored hosts, so domain must already be a host in the form
     * getHostFromUrl returns.
     */
    public static boolean isAutoTranscodeBlocked(Context context, String domain) {
        ArrayList<String> array = getAutoTranscodeBlockDomains(context);
        return array.contains(domain);
    }

    public static void setNovelTranscodeAdConfig(Context context, String transcodeAdConfig) {
        getPrefs(context).edit().putString("spNovelTranscodeAdConfig", transcodeAdConfig).commit();
    }

    public static void setNovelTranscodeRegexExt(Context context, String novelTranscodeRegex) {
        cachedRegexExt = novelTranscodeRegex;
        getPrefs(context).edit().putString("spNovelTranscodeRegexExt", novelTranscodeRegex).commit();
    }

    /**
     * Clears the cached flag before writing so that isWyBlack rereads the new value.
     */
    public static void setWyIsBlack(Context context, boolean isBlack) {
        cachedWyBlack = null;
        getPrefs(context).edit().putBoolean("wy_is_black", isBlack).commit();
    }

    /**
     * The cached string is "true" or "false", produced by concatenating the boolean with an empty
     * string.
     */
    public static boolean isWyBlack(Context context) {
        if (cachedWyBlack == null) {
            cachedWyBlack = "" + getPrefs(context).getBoolean("wy_is_black", false);
        }
        return cachedWyBlack.equals("true");
    }

    public static float getVideoBrightness(Context context) {
        return getPrefs(context).getFloat("VIDEO_BRIGHTRESS", 0f);
    }

    public static void setVideoBrightness(Context context, float videobrightres) {
        getPrefs(context).edit().putFloat("VIDEO_BRIGHTRESS", videobrightres).apply();
    }

    public static void setSplash2Interval(Context context, int interval) {
        getPrefs(context).edit().putInt("splash2Interval", interval).commit();
    }

    public static int getSplash2Interval(Context context) {
        return getPrefs(context).getInt("splash2Interval", 5);
    }

    public static void setSplashAdConfig3(Context context, String adconfig) {
        getPrefs(context).edit().putString("theSplashAdConfig3", adconfig).commit();
    }

    public static void setNewsMessageAdConfig(Context context, String config) {
        getPrefs(context).edit().putString("theNewsMessageAdConfig", config).commit();
    }

    public static void setNewsIsShowConfig(Context context, String config) {
        getPrefs(context).edit().putString("theNewsIsShowConfig", config).commit();
    }

    public static void setShareAppTextConfig(Context context, String config) {
        getPrefs(context).edit().putString("theShareAppTextConfig", config).commit();
    }

    public static void setNovelAndVideoAdConfig(Context context, String config) {
        getPrefs(context).edit().putString("theNovelAndVideoAdConfig", config).commit();
    }

    /**
     * Splits the stored comma list, falling back to "1,1,100" when nothing is stored. Index 0
     * drives isNovelAndVideoAdEnabled; indexes 1 and 2 drive tryIncrementVideoShowCount.
     */
    public static String[] getNovelAndVideoAdConfig(Context context) {
        try {
            String adconfig = getPrefs(context).getString("theNovelAndVideoAdConfig", "");
            if (TextUtils.isEmpty(adconfig)) {
                adconfig = "1,1,100";
            }
            return adconfig.split(",");
        } catch (Exception e) {
            return new String[]{"1", "1", "100"};
        }
    }

    /**
     * Empty type leaves the flag unchanged; "0" stores false and any other value stores true.
     */
    public static void setInjectYljs(Context context, String type) {
        if (!TextUtils.isEmpty(type)) {
            getPrefs(context).edit().putBoolean("injectyljs", !type.equals("0")).commit();
        }
    }

    public static void setMessageAdConfig(Context context, String config) {
        getPrefs(context).edit().putString("theMessageAdConfig", config).commit();
    }

    /**
     * Counts one video show for today and returns true if it is allowed. Returns false when config
     * entry 1 is "0" or today's count has reached entry 2. Counts are kept under "videoshow_" plus
     * the yyyyMMdd date, so each day starts at 0. Example with limit 100: a count of 99 is saved
     * as 100 and true is returned; the next call sees 100 and returns false. Any exception, such
     * as a non-numeric limit or too few entries, skips the count and returns true.
     */
    public static boolean tryIncrementVideoShowCount(Context context) {
        try {
            String[] adconfig = getNovelAndVideoAdConfig(context);
            //adconfig[0]：开关 adconfig[2]：视频日限次数
            if (adconfig[1].equals("0")) {
                return false;
            }

            String today = (new SimpleDateFormat("yyyyMMdd")).format(new Date());
            String videotoday = "videoshow_" + today;
            int count = getPrefs(context).getInt(videotoday, 0);

            int maxcount = Integer.parseInt(adconfig[2]);
            if (count >= maxcount) {
                return false;
            }
            getPrefs(context).edit().putInt(videotoday, count + 1).commit();
        } catch (Exception e) {
            ;
        }

        return true;
    }

    public static boolean isNovelAndVideoAdEnabled(Context context) {
        return getNovelAndVideoAdConfig(context)[0].equals("1");
    }

    /**
     * Raw read of any key in the config file, e.g. "ReviewState" plus an id written by
     * setReviewState.
     */
    public static String getConfigString(Context mContext, String configS, String def) {
        return getPrefs(mContext).getString(configS, def);
    }

    /**
     * Marks the id by storing "1" under "ReviewState" plus the id; nothing in this class clears
     * it.
     */
    public static void setReviewState(Context context, String reviewId) {
        getPrefs(context).edit().putString("ReviewState" + reviewId, "1").commit();
    }

    /**
     * Writes only when the new config differs from the stored one, which avoids a needless
     * synchronous commit.
     */
    public static void setSplashAdConfig(Context context, String adconfig) {
        String tmpconfig = getPrefs(context).getString("theSplashAdConfig", "");
        if (!adconfig.equals(tmpconfig)) {
            getPrefs(context).edit().putString("theSplashAdConfig", adconfig).commit();
        }
    }

    public static void setRewardAdConfig(Context context, String adconfig) {
        if (!TextUtils.isEmpty(adconfig)) {
            getPrefs(context).edit().putString("theRewardAdConfig", adconfig).apply();
        }
    }

    public static void setAdapterAndroid11UserType(Context context, int type) {
        getPrefs(context).edit().putInt("ADAPTERANDROID11USERTYPE", type).commit();
    }

    public static int getAdapterAndroid11UserType(Context context) {
        return getPrefs(context).getInt("ADAPTERANDROID11USERTYPE", -1);
    }

    /**
     * The counter is capped at 5: it increments only while the stored value is below 5.
     */
    public static void incrementWifiBssidCount(Context mContext) {
        int bssidCount = getWifiBssidCount(mContext);
        if (bssidCount < 5) {
            getPrefs(mContext).edit().putInt("CollectWifiBssidCount", bssidCount + 1).commit();
        }
    }

    public static int getWifiBssidCount(Context mContext) {
        return getPrefs(mContext).getInt("CollectWifiBssidCount", 0);
    }

    /**
     * Same cap of 5 as incrementWifiBssidCount.
     */
    public static void incrementCollectAppListCount(Context mContext) {
        int count = getCollectAppListCount(mContext);
        if (count < 5) {
            getPrefs(mContext).edit().putInt("CollectAppListCount", count + 1).commit();
        }
    }

    public static int getCollectAppListCount(Context mContext) {
        return getPrefs(mContext).getInt("CollectAppListCount", 0);
    }

    public static int getPhonePermission(Context mContext) {
        return getPrefs(mContext).getInt("phone_permission", 0);
    }

    public static void setPhonePermission(Context context, int type) {
        getPrefs(context).edit().putInt("phone_permission", type).commit();
    }

    public static int getStoragePermission(Context mContext) {
        return getPrefs(mContext).getInt("storage_permission", 0);
    }

    public static void setStoragePermission(Context context, int type) {
        getPrefs(context).edit().putInt("storage_permission", type).commit();
    }

    /**
     * Treats the stored no-location city list as a regex inside a group and searches the current
     * city with it, so a list like "X|Y" matches a city containing X or Y. An empty current city,
     * or any exception such as an invalid pattern, returns true.
     */
    public static boolean isRegexMatched(Context context) {
        try {
            String currentCity = AppPreferences.getCurrentCity(context);
            if (!currentCity.equals("")) {
                Pattern pattern = Pattern.compile("(" + AppPreferences.getNoLocationCities(context) + ")");
                Matcher matcher = pattern.matcher(currentCity);
                return matcher.find();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
