/*
 * Wraps one private SharedPreferences file named "config" in static methods, most of them getter
 * and setter pairs tied to a fixed key and a default that the getter returns when the key was
 * never written. Every method reaches the file through getPrefs, so all of them share that one
 * store and the class keeps no values of its own beyond two key-name strings. Setters save with
 * either commit, which writes to disk before returning, or apply, which writes later; in both
 * cases the in-memory values change at once, so a getter called right after sees the new value. A
 * few methods do more than store one value: counters that read and then rewrite, a review flag
 * keyed by the app's version name, a string list spread over numbered keys, and per-domain login
 * data kept as a single JSON string.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static; the only fields are the two key names used by saveStringList and
 * getStringList.
 */
public class ConfigPrefs {

/**
 * Each call asks the Context for the same named file in MODE_PRIVATE; Android hands back one
 * shared instance per name, so calling this repeatedly does not reopen the file.
 */
private static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences("config", Context.MODE_PRIVATE);
}
/**
 * -1 is returned only when nothing was stored, which lets a caller tell an unset value from a
 * stored 0 or positive number.
 */
public static int getTestNum(Context context) {
    return getPrefs(context).getInt("getTestNum",-1);//没有取到参数返回-1
}
/**
 * commit writes synchronously on the calling thread and returns a success flag, which is ignored
 * here.
 */
public static void setTestNum(Context context, int num) {
    getPrefs(context).edit().putInt("getTestNum", num).commit();
}

public static boolean hasComment(Context context) {
    return getPrefs(context).getBoolean("hasComment", false);//没有取到参数返回false
}

public static void setHasComment(Context context, boolean hasComment) {
    getPrefs(context).edit().putBoolean("hasComment", hasComment).commit();
}

    public static boolean isHavePermission(Context context) {
        return getPrefs(context).getBoolean("is_have_permission", false);
    }

    /**
     * Unlike most setters here this uses apply, so the disk write happens in the background, while
     * isHavePermission in the same process sees the new value at once.
     */
    public static void setHavePermission(Context context, boolean isHavePermission) {
        getPrefs(context).edit().putBoolean("is_have_permission", isHavePermission).apply();
    }

/**
 * Kept as text with "0" as the default; nothing in this class checks or parses the format, so
 * callers must agree on it.
 */
public static String getCommentDate(Context context) {
    return getPrefs(context).getString("comment_date", "0");//没有取到参数返回0
}

public static void setCommentDate(Context context, String commentDate) {
    getPrefs(context).edit().putString("comment_date", commentDate).commit();
}

public static String getCommentDateNight(Context context) {
    return getPrefs(context).getString("comment_date_night", "0");//没有取到参数返回0
}

public static void setCommentDateNight(Context context, String commentDateNight) {
    getPrefs(context).edit().putString("comment_date_night", commentDateNight).commit();
}

/**
 * Same pattern as getCommentDate: a string key whose absence reads as "0".
 */
public static String getRunDate(Context context) {
    return getPrefs(context).getString("run_date", "0");//没有取到参数返回0
}

public static void setRunDate(Context context, String runDate) {
    getPrefs(context).edit().putString("run_date", runDate).commit();
}

public static void setRunNumNight(Context context, int num) {
    getPrefs(context).edit().putInt("runNum_night", num).commit();
}

public static int getRunNumNight(Context context) {
    return getPrefs(context).getInt("runNum_night", 0);//没有取到参数返回0
}

/**
 * Reads the current count through getDialogTimesNight, which defaults to 0, and writes back that
 * value plus one, so the first call on a fresh file stores 1 and the third stores 3.
 */
public static void increaseDialogTimesNight(Context context) {
    getPrefs(context).edit().putInt("dialog_times_night", getDialogTimesNight(context) + 1).commit();
}

public static int getDialogTimesNight(Context context) {
    return getPrefs(context).getInt("dialog_times_night", 0);//没有取到参数返回0
}

public static void setCanRestore(Context context,boolean canRes) {
    getPrefs(context).edit().putBoolean("getCanRestore", canRes).commit();
}

public static boolean isCanRestore(Context context) {
    return getPrefs(context).getBoolean("getCanRestore", false);//没有取到参数返回false
}

public static void setRestoreWebView(Context context, boolean restore) {
    getPrefs(context).edit().putBoolean("restorewebview", restore).commit();
}

/**
 * Unlike most boolean flags here, this one defaults to true, so an absent key means the behaviour
 * is on.
 */
public static boolean isRestoreWebView(Context context) {
    return getPrefs(context).getBoolean("restorewebview", true);//没有取到参数返回true
}

public static void setCurrentPosition(Context context,int currentPosition) {
    getPrefs(context).edit().putInt("getCurrentPosition", currentPosition).commit();
}

public static int getCurrentPosition(Context context) {
    return getPrefs(context).getInt("getCurrentPosition", 0);//没有取到参数返回0
}

public static void setManualStoragePermission(Context context, boolean var) {
    getPrefs(context).edit().putBoolean("manual_storage_permission", var).commit();
}

public static boolean isManualStoragePermission(Context context) {
    // Defaults to true when never set.
    return getPrefs(context).getBoolean("manual_storage_permission", true);//没有取到参数返回true
}

public static void setTabCount(Context context,int currentPosition) {
    getPrefs(context).edit().putInt("getTabCount", currentPosition).commit();
}

public static int getTabCount(Context context) {
    return getPrefs(context).getInt("getTabCount", 0);//没有取到参数返回0
}

/**
 * The Boolean parameter is unboxed by putBoolean, so passing null throws NullPointerException
 * before anything is written.
 */
public static void setActivityFinishState(Context context, Boolean isFinish) {
    getPrefs(context).edit().putBoolean("ACTIVITYFINISHSTATE", isFinish).commit();
}
/**
 * Returns a boxed Boolean built from the primitive read, so it is never null.
 */
public static Boolean getActivityFinishState(Context context) {
    return getPrefs(context).getBoolean("ACTIVITYFINISHSTATE", false);
}
public static void setCurrentChoiceCity(Context context, String city) {
    getPrefs(context).edit().putString("name_current_choice_city", city).commit();
}

public static void setCurrentCity(Context context, String city) {
    getPrefs(context).edit().putString("sp_currentcity", city).commit();
}

public static void setNoLocation(Context context, String value) {
    getPrefs(context).edit().putString("spNoLocation", value).commit();
}

public static void setUserLoginType(Context context, int loginType) {
    getPrefs(context).edit().putInt("name_userlogintype_sp", loginType).commit();
}

public static int getUserLoginType(Context context) {
    return getPrefs(context).getInt("name_userlogintype_sp", 0);//没有取到参数返回0
}

/**
 * Returns "" rather than null when no city choice was saved.
 */
public static String getCurrentChoiceCity(Context context) {
    return getPrefs(context).getString("name_current_choice_city", "");//没有取到参数返回""
}

public static void setShowAd(Context context, boolean isShowAd) {
    getPrefs(context).edit().putBoolean("name_isshowad_sp", isShowAd).commit();
}

public static boolean isShowAd(Context context) {
    // Absent key reads as true.
    return getPrefs(context).getBoolean("name_isshowad_sp", true);//没有取到参数返回true
}


public static void setUserIsPost(Context context, boolean isPost) {
    getPrefs(context).edit().putBoolean("name_userispost_sp", isPost).commit();
}

public static void setUsername(Context context, String username) {
    getPrefs(context).edit().putString("name_username_sp", username).commit();
}

public static void setUserIcon(Context context, String icon) {
    getPrefs(context).edit().putString("name_usericon_sp", icon).commit();
}

/**
 * Both the username and the icon default to null, so callers must handle a missing value.
 */
public static String getUsername(Context context) {
    return getPrefs(context).getString("name_username_sp", null);//没有取到参数返回null
}

public static String getUserIcon(Context context) {
    return getPrefs(context).getString("name_usericon_sp", null);//没有取到参数返回null
}

/**
 * Stores the current wall-clock time in milliseconds; apply is used, so the write reaches disk
 * later.
 */
public static void recordPauseTime(Context context) {
    getPrefs(context).edit().putLong("name_pausetime", System.currentTimeMillis()).apply();
}

/**
 * 0 means either nothing was recorded or resetPauseTime ran, since both leave the same value.
 */
public static long getPauseTime(Context context) {
    return getPrefs(context).getLong("name_pausetime", 0);//没有取到参数返回0
}

/**
 * Writes 0 instead of removing the key, which the getter cannot tell apart from a key never
 * written.
 */
public static void resetPauseTime(Context context) {
    getPrefs(context).edit().putLong("name_pausetime", 0).apply();
}

public static void setUaStatus(Context context, int page) {
    getPrefs(context).edit().putInt("name_ua_status", page).commit();
}

/**
 * Both the UA status and the orientation status default to 1 when unset.
 */
public static int getUaStatus(Context context) {
    return getPrefs(context).getInt("name_ua_status", 1);//没有取到参数返回1
}

public static void setOriStatus(Context context, int page) {
    getPrefs(context).edit().putInt("ori_status", page).commit();
}

public static int getOriStatus(Context context) {
    return getPrefs(context).getInt("ori_status", 1);//没有取到参数返回1
}

public static void setFontSize(Context context, int fontSize) {
    getPrefs(context).edit().putInt("fontsize", fontSize).commit();
}

/**
 * Defaults to 100 when no size was saved.
 */
public static int getFontSize(Context context) {
    return getPrefs(context).getInt("fontsize", 100);//没有取到参数返回100
}

public static void setCanZoom(Context context, boolean canzoom) {
    getPrefs(context).edit().putBoolean("canzoomp", canzoom).commit();
}

public static boolean canZoom(Context context) {
    return getPrefs(context).getBoolean("canzoomp", false);//没有取到参数返回false
}

public static void setRefreshPauseTime(Context context, boolean var) {
    getPrefs(context).edit().putBoolean("getIsRefreshPauseTime", var).commit();
}

/**
 * The full_x and full_y coordinates use apply, and both read back -1 when never stored.
 */
public static void setFullX(Context context, int x) {
    getPrefs(context).edit().putInt("full_x", x).apply();
}

public static int getFullX(Context context) {
    return getPrefs(context).getInt("full_x", -1);//没有取到参数返回-1
}

public static void setFullY(Context context, int y) {
    getPrefs(context).edit().putInt("full_y", y).apply();
}

public static int getFullY(Context context) {
    return getPrefs(context).getInt("full_y", -1);//没有取到参数返回-1
}

public static void setVersionCode(Context context, int versionCode) {
    getPrefs(context).edit().putInt("VersionCode_app", versionCode).commit();
}

/**
 * 0 when no version code was ever saved.
 */
public static int getVersionCode(Context context) {
    return getPrefs(context).getInt("VersionCode_app", 0);//没有取到参数返回0
}

public static void setScreenWidth(Context context,int width) {
    getPrefs(context).edit().putInt("ScreenWidth_int", width).commit();
}

/**
 * Falls back to 360 when no width was stored.
 */
public static int getScreenWidth(Context context) {
    return getPrefs(context).getInt("ScreenWidth_int", 360);//没有取到参数返回360
}

public static void setSysWidth(Context context,int width) {
    getPrefs(context).edit().putInt("sys_width", width).commit();
}

public static int getSysWidth(Context context) {
    return getPrefs(context).getInt("sys_width", 0);//没有取到参数返回0
}

public static void setSysHeight(Context context,int height) {
    getPrefs(context).edit().putInt("sys_height", height).commit();
}

public static void setNightColorMd5(Context context,int md5) {
    getPrefs(context).edit().putInt("name_nightcolor_md5", md5).commit();
}

public static int getNightColorMd5(Context context) {
    // Default returned when the key is absent is 92.
    return getPrefs(context).getInt("name_nightcolor_md5", 92);//没有取到参数返回92
}

public static void setSugMd5(Context context,String sugMd5) {
    getPrefs(context).edit().putString("name_sug_md5", sugMd5).commit();
}

public static void setStoragePermissionState(Context context,boolean isState) {
    // The three permission-state setters below all save with apply and read back false when unset.
    getPrefs(context).edit().putBoolean("storage_permission_state", isState).apply();
}

public static boolean isStoragePermissionState(Context context) {
    return getPrefs(context).getBoolean("storage_permission_state", false);//没有取到参数返回false
}

public static void setLocationPermissionState(Context context,boolean isState) {
    getPrefs(context).edit().putBoolean("location_permission_state", isState).apply();
}

public static boolean isLocationPermissionState(Context context) {
    return getPrefs(context).getBoolean("location_permission_state", false);//没有取到参数返回false
}

public static void setCameraPermissionState(Context context,boolean isState) {
    getPrefs(context).edit().putBoolean("camera_permission_state", isState).apply();
}

public static boolean isCameraPermissionState(Context context) {
    return getPrefs(context).getBoolean("camera_permission_state", false);//没有取到参数返回false
}

public static boolean isVersionFlag(Context context) {
    // Reads a boolean under this key and treats absence as true.
    return getPrefs(context).getBoolean("name_version_int", true);//没有取到参数返回true
}

public static void setVersionFlag(Context context, boolean flag) {
    getPrefs(context).edit().putBoolean("name_version_int", flag).commit();
}

public static String getSugMd5(Context context) {
    return getPrefs(context).getString("name_sug_md5", "");//没有取到参数返回""
}

public static void setWebUrls(Context context, String urlHead) {
    getPrefs(context).edit().putString("getWebUrls", urlHead).commit();
}

public static String getWebUrls(Context context) {
    // When nothing was saved, the default is a string naming a page under the app's android_asset
    // folder.
    return getPrefs(context).getString("getWebUrls", "^file:///android_asset/home/custompage.html");
}

public static void setFullFirstOpen(Context context, boolean isFirstOpen) {
    getPrefs(context).edit().putBoolean("full_firstOpen", isFirstOpen).commit();
}

public static boolean isFullFirstOpen(Context context) {
    return getPrefs(context).getBoolean("full_firstOpen", false);//没有取到参数返回false
}

public static void setVideoGuideShown(Context context, boolean shown) {
    getPrefs(context).edit().putBoolean("video_guide", shown).commit();
}

public static boolean isVideoGuideShown(Context context) {
    return getPrefs(context).getBoolean("video_guide", false);//没有取到参数返回false
}

public static void setShowPushSetting(Context context, boolean isShow) {
    getPrefs(context).edit().putBoolean("name_setting_show_push_bo", isShow).commit();
}

public static boolean isShowPushSetting(Context context) {
    // Absent key reads as true.
    return getPrefs(context).getBoolean("name_setting_show_push_bo", true);//没有取到参数返回true
}

public static void setWhetherHwComment(Context context, boolean state) {
    getPrefs(context).edit().putBoolean("whether_hw_comment", state).apply();
}

public static boolean isWhetherHwComment(Context context) {
    return getPrefs(context).getBoolean("whether_hw_comment", false);//没有取到参数返回false
}

public static void setShowImgNotice(Context context, boolean isShow) {
    getPrefs(context).edit().putBoolean("show_img_notice", isShow).commit();
}

public static boolean isShowImgNotice(Context context) {
    return getPrefs(context).getBoolean("show_img_notice", false);//没有取到参数返回false
}

public static void setShowDownloadNotice(Context context, boolean isShow) {
    getPrefs(context).edit().putBoolean("show_download_notice", isShow).commit();
}

public static boolean isShowDownloadNotice(Context context) {
    return getPrefs(context).getBoolean("show_download_notice", false);//没有取到参数返回false
}

public static void setNoNoticeSetting(Context context, boolean isShow) {
    getPrefs(context).edit().putBoolean("name_setting_no_notice", isShow).commit();
}

public static boolean isNoNoticeSetting(Context context) {
    // Absent key reads as true, so notices count as turned off until something stores false.
    return getPrefs(context).getBoolean("name_setting_no_notice", true);//没有取到参数返回true
}

/**
 * The news, book and game settings are read with true as the default.
 */
public static boolean isShowNewsSetting(Context context) {
    return getPrefs(context).getBoolean("name_setting_show_news_bo", true);//没有取到参数返回true
}

public static boolean isShowBookSetting(Context context) {
    return getPrefs(context).getBoolean("name_setting_show_book_bo", true);//没有取到参数返回true
}

public static boolean isShowGameSetting(Context context) {
    return getPrefs(context).getBoolean("name_setting_show_game_bo", true);//没有取到参数返回true
}

public static void setDownloadPosition(Context context, int download_position) {
    getPrefs(context).edit().putInt("download_position", download_position).commit();
}

public static int getDownloadPosition(Context context) {
    // Returns 2 when no position was saved.
    return getPrefs(context).getInt("download_position", 2);//没有取到参数返回2
}

public static void setFullscreen(Context context, boolean isFullscreen) {
    getPrefs(context).edit().putBoolean("name_isfullscreen_sp", isFullscreen).commit();
}

public static boolean isFullscreen(Context context) {
    return getPrefs(context).getBoolean("name_isfullscreen_sp", false);//没有取到参数返回false
}

public static void setCancelNovelDialog(Context context, boolean cancelnoveldialog){
    getPrefs(context).edit().putBoolean("cancelnoveldialog", cancelnoveldialog).apply();
}

/**
 * The three cancel-dialog flags save with apply and return boxed Booleans defaulting to false.
 */
public static Boolean getCancelNovelDialog(Context context){
    return getPrefs(context).getBoolean("cancelnoveldialog", false);
}

public static void setCancelPlayerDialog(Context context, boolean cancelplayerdialog){
    getPrefs(context).edit().putBoolean("cancelplayerDialog", cancelplayerdialog).apply();
}

public static Boolean getCancelPlayerDialog(Context context){
    return getPrefs(context).getBoolean("cancelplayerDialog", false);
}

public static void setCancelSearchDialog(Context context, boolean cancelsearchdialog){
    getPrefs(context).edit().putBoolean("cancelsearchDialog", cancelsearchdialog).apply();
}

public static Boolean getCancelSearchDialog(Context context){
    return getPrefs(context).getBoolean("cancelsearchDialog", false);
}

public static boolean isFeedback(Context context) {
    return getPrefs(context).getBoolean("name_feedback", false);
}

public static void setFeedback(Context context, boolean feedback) {
    getPrefs(context).edit().putBoolean("name_feedback", feedback).commit();
}

public static int getForwardBackSpeed(Context context) {
    // Defaults to 1 when unset.
    return getPrefs(context).getInt("FORWARDBACKSPEED", 1);//没有取到参数返回1
}

public static void setForwardBackSpeed(Context context, int speed) {
    getPrefs(context).edit().putInt("FORWARDBACKSPEED", speed).apply();
}

public static void setEnabledAbp(Context context,boolean enabledAbp) {
    getPrefs(context).edit().putBoolean("enabledAbp", enabledAbp).apply();
}

public static boolean isEnabledAbp(Context context) {
    // Defaults to true, so the feature counts as enabled until false is stored.
    return getPrefs(context).getBoolean("enabledAbp", true);//没有取到参数返回true
}

public static void setWeatherTime(Context context,long time) {
    getPrefs(context).edit().putLong("weather_time", time).commit();
}

public static long getWeatherTime(Context context) {
    // 0 means no time has been saved yet.
    return getPrefs(context).getLong("weather_time", 0);//没有取到参数返回0
}

public static void setOpenTranslateType(Context context,boolean result) {
    getPrefs(context).edit().putBoolean("OPEN_TRANSLATE_TYPE", result).commit();
}

public static boolean isOpenTranslateType(Context context) {
    return getPrefs(context).getBoolean("OPEN_TRANSLATE_TYPE", false);//没有取到参数返回false
}

/**
 * True only when the value stored for the installed version name is exactly "1"; it passes "" so
 * getReviewState resolves that name itself.
 */
public static boolean isReviewed(Context context) {
    return getReviewState(context, "").equals("1");
}

/**
 * Stores "1" under "ReviewState" followed by the given version name, so each version keeps its own
 * review mark.
 */
public static void markReviewed(Context context,String versionName) {
    getPrefs(context).edit().putString("ReviewState"+versionName,"1").commit();
}

/**
 * Returns the stored text for this version's key, or "0" when that version was never marked.
 */
public static String getReviewState(Context context,String versionName) {
    // The test compares references with ==, so it matches the literal "" passed by isReviewed; an
    // empty string built at run time skips the lookup and is used as the name as it is.
    if (versionName == "")
        try {
            // Flags 0 request no extra package details; only versionName is read.
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure versionName stays "", so the key becomes just "ReviewState".
            e.printStackTrace();
        }
    return getPrefs(context).getString("ReviewState"+versionName,"0");
}

public static Boolean getMyVideoPlayerNoStory(Context context){
    return getPrefs(context).getBoolean("MYVIDEOPLAYERNODESTORY", false);
}

/**
 * The Boolean argument is unboxed by putBoolean, so null throws NullPointerException.
 */
public static void setMyVideoPlayerNoStory(Context context, Boolean canShow){
    getPrefs(context).edit().putBoolean("MYVIDEOPLAYERNODESTORY", canShow).commit();
}

public static void setBookmarkRecyclerViewPosition(Context context, int position){
    getPrefs(context).edit().putInt("BOOKMARK_RECYCLERVIEW_POSTION", position).commit();
}

public static int getBookmarkRecyclerViewPosition(Context context){
    // Returns 0 when no position was stored.
    return getPrefs(context).getInt("BOOKMARK_RECYCLERVIEW_POSTION", 0);
}

    /**
     * Any num other than 0 is not stored itself: it only adds one to the saved count, so with 3
     * stored, calling with 7 saves 4, while calling with 0 resets to 0.
     */
    public static void setSaveSearchNum(Context context, int num) {
        if(num == 0) {
            getPrefs(context).edit().putInt("save_search_num", 0).apply();
        } else {
            getPrefs(context).edit().putInt("save_search_num", ConfigPrefs.getSaveSearchNum(context) + 1).apply();
        }
    }

    public static int getSaveSearchNum(Context context) {
        return getPrefs(context).getInt("save_search_num", 0);
    }

    /**
     * Same reset-or-increment rule as setSaveSearchNum, applied to the fiction counter.
     */
    public static void setSaveFictionNum(Context context, int num) {
        if(num == 0) {
            getPrefs(context).edit().putInt("save_fiction_num", 0).apply();
        } else {
            getPrefs(context).edit().putInt("save_fiction_num", ConfigPrefs.getSaveFictionNum(context) + 1).apply();
        }
    }

    public static int getSaveFictionNum(Context context) {
        return getPrefs(context).getInt("save_fiction_num", 0);
    }

    /**
     * Same reset-or-increment rule, applied to the watch-TV counter.
     */
    public static void setSaveWatchTvNum(Context context, int num) {
        if(num == 0) {
            getPrefs(context).edit().putInt("save_watchtv_num", 0).apply();
        } else {
            getPrefs(context).edit().putInt("save_watchtv_num", ConfigPrefs.getSaveWatchTvNum(context) + 1).apply();
        }
    }

    public static int getSaveWatchTvNum(Context context) {
        return getPrefs(context).getInt("save_watchtv_num", 0);
    }

    /**
     * Each list item is stored under this prefix followed by its index, for example index 2 under
     * the prefix plus "2".
     */
    private static String listItemKeyPrefix = "hashcodelistfragmentstring";
    /**
     * Key holding how many items the last saved list had; getStringList reads only that many.
     */
    private static String listSizeKey = "hashcodelistfragmentno";
    /**
     * A null list throws NullPointerException at the first size call, before anything is written.
     */
    public static void saveStringList(Context mContext,List<String> stringList)
    {
        SharedPreferences sharedPreferences=getPrefs(mContext);

        SharedPreferences.Editor editor=sharedPreferences.edit();

        // The size and all items go into one editor, so the single commit below saves them
        // together.
        editor.putInt(listSizeKey,stringList.size());

        // Items left from an earlier, longer list are not removed, but they are never read back
        // because the stored size bounds the loop in getStringList.
        for (int i = 0; i < stringList.size(); i++)
        {
            editor.putString(listItemKeyPrefix + i, stringList.get(i));
        }
        editor.commit();

    }
    /**
     * Rebuilds the list in index order from 0 to the stored size minus one; with no size stored
     * the loop does not run and the result is an empty list.
     */
    public static List<String> getStringList(Context mContext)
    {
        List<String> items=new ArrayList<>();
        SharedPreferences sharedPreferences=getPrefs(mContext);
        int size=sharedPreferences.getInt(listSizeKey, 0);
        for(int i=0;i<size;i++)
        {
            // A missing item key adds null to the list instead of being skipped, so the list
            // length always equals the stored size.
            items.add(sharedPreferences.getString(listItemKeyPrefix + i, null));
        }
        return items;
    }

    //存储domain和登陆信息
    public static void saveDomainLoginInfo(Context context, String domain, Map<String, String> contextMap) {
        // Read, change, then write back: the whole stored map is loaded, one domain's entry is
        // set, and the full map is saved again as one JSON string.
        Gson gson = new Gson();

        Map<String, Map<String, String>> jMap = getDomainLoginInfo(context);
        // Saving a domain that already exists replaces its earlier map completely instead of
        // merging the two.
        jMap.put(domain, contextMap);

        String jString = gson.toJson(jMap);

        // Saved with apply, so a later getDomainLoginInfo in the same process already sees the new
        // entry.
        getPrefs(context).edit().putString("domain_logininfo", jString).apply();
    }

    //取domain和登陆信息
    public static Map<String, Map<String, String>> getDomainLoginInfo(Context context) {
        Gson gson = new Gson();
        // This empty map is what the method returns when nothing is stored or the stored string is
        // empty.
        Map<String, Map<String,String>> jMap = new HashMap<>();

        String jString = getPrefs(context).getString("domain_logininfo", "");

        // clearDomainLoginInfo writes "", so after a clear this branch is skipped and an empty map
        // comes back.
        if (!jString.equals("")) {
            // Gson builds a new map from the saved JSON, which takes the place of the empty one.
            jMap = gson.fromJson(jString, jMap.getClass());
        }

        return jMap;
    }

    //取domain和登陆信息
    public static Map<String, String> getDomainLogin(Context context, String key) {
        // Returns null when no entry was saved for this domain, including after a clear.
        return getDomainLoginInfo(context).get(key);
    }

    public static void clearDomainLoginInfo(Context context) {
        // Writes an empty string instead of removing the key, which getDomainLoginInfo treats the
        // same as a missing value.
        getPrefs(context).edit().putString("domain_logininfo", "").apply();
    }

    public static void setNewUser(Context context, boolean isNewUser) {
        // Saved with apply under its own key; nothing in this class reads it back.
        getPrefs(context).edit().putBoolean("ISNEWUSER",isNewUser).apply();
    }

    /**
     * Returns "" when no type has been set.
     */
    public static String getClearCacheType(Context context) {
        return getPrefs(context).getString("name_clear_cache_type", "");
    }

    public static void setClearCacheType(Context context, String type) {
        getPrefs(context).edit().putString("name_clear_cache_type",type).commit();
    }

    /**
     * Reads any key in the shared "config" file; if that key holds a non-string value, such as an
     * int written by a typed setter, getString throws ClassCastException.
     */
    public static String getString2(Context context, String key, String defaultStr) {
        return getPrefs(context).getString(key, defaultStr);
    }

    /**
     * Same as getString2 with "" as the fallback, so a missing key never yields null here.
     */
    public static String getStringOrEmpty(Context context, String key) {
        return getString2(context, key, "");
    }

    /**
     * Writes to the same file as the typed setters, so reusing one of their keys replaces their
     * value with a string.
     */
    public static void putString2(Context context, String key, String val) {
        getPrefs(context).edit().putString(key, val).commit();
    }
}
