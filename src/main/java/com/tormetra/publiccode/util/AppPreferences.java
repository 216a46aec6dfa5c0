/*
 * Provides typed getters and setters over the private SharedPreferences file named config. Each
 * call reopens the file through getPrefs. Most writes use commit, which blocks until the value is
 * on disk, while setFullX and setFullY use apply. The two URL maps are stored as Gson JSON strings
 * with integer keys. Defaults decide first-run behaviour: some switches start on, counters start
 * at zero, and picture-in-picture sizes are derived from the current screen. The two video toggle
 * setters also report an analytics event through WebUtils before saving.
 */
package com.tormetra.publiccode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * SharedPreferences设置、读取助手
 */
public class AppPreferences {
    // 保存历史网址
    public static void setHistoryWebUrls(Context context, Map<Integer, String> map){
        // Serializes the whole map on each call, replacing any previous JSON under this key.
        Gson gson = new Gson();
        String mmap = gson.toJson(map);
        getPrefs(context).edit().putString("HISTORY_WEBURL_TIMES",mmap).commit();
    }
    // 获取历史网址
    public static Map<Integer, String> getHistoryWebUrls(Context context){
        String string = getPrefs(context).getString("HISTORY_WEBURL_TIMES","");

        Gson gson = new Gson();
        // With nothing stored, the empty default parses to null, so callers get null rather than
        // an empty map; the TypeToken gives back Integer keys although JSON object keys are
        // strings.
        return gson.fromJson(string,new TypeToken<Map<Integer, String>>(){}.getType());
    }
    // 收藏的网址
    public static void setCollectWebUrls(Context context, Map<Integer, String> map){
        Gson gson = new Gson();
        String mmap = gson.toJson(map);
        getPrefs(context).edit().putString("COLLECT_WEBURL_TIMES",mmap).commit();
    }
    // 获取收藏的网址
    public static Map<Integer, String> getCollectWebUrls(Context context){
        String string = getPrefs(context).getString("COLLECT_WEBURL_TIMES","");

        Gson gson = new Gson();
        // Same null-on-empty result as the history map.
        return gson.fromJson(string,new TypeToken<Map<Integer, String>>(){}.getType());
    }


    /**
     * The three int settings below read back as 1 until saved, and the first-time stamp reads as
     * 0.
     */
    public static void setQuitFiction(Context context,int quitFiction){
        getPrefs(context).edit().putInt("quit_fiction", quitFiction).commit();
    }
    public static int getQuitFiction(Context context){
        return getPrefs(context).getInt("quit_fiction", 1);
    }

    public static void setFictionPage(Context context,int fictionPage){
        getPrefs(context).edit().putInt("fiction_page", fictionPage).commit();
    }
    public static int getFictionPage(Context context){
        return getPrefs(context).getInt("fiction_page", 1);
    }
    public static void setCreateScript(Context context,int createScript){
        getPrefs(context).edit().putInt("create_script", createScript).commit();
    }
    public static int getCreateScript(Context context){
        return getPrefs(context).getInt("create_script", 1);
    }
    public static void setFictionFirstTime(Context context,long FictionFirstTime){
        getPrefs(context).edit().putLong("fiction_first_time", FictionFirstTime).commit();
    }
    public static long getFictionFirstTime(Context context){
        return getPrefs(context).getLong("fiction_first_time", 0);
    }


    // 小说引导
    public static void setGuideNovel(Context context,boolean guideNovel){
        getPrefs(context).edit().putBoolean("GUIDE_NOVEL", guideNovel).commit();
    }
    public static Boolean isGuideNovel(Context context){
        return getPrefs(context).getBoolean("GUIDE_NOVEL", true);
    }


    // 强制使用自己的播放器
    public static void setOurVideoPlayerEnabled(Context context,boolean opneOurVideoPlayer){
        // Existing installs have values under this exact key; renaming it would make them all read
        // the default true again.
        getPrefs(context).edit().putBoolean("opne_our_videoplayer", opneOurVideoPlayer).commit();
    }
    public static Boolean isOurVideoPlayerEnabled(Context context){
        return getPrefs(context).getBoolean("opne_our_videoplayer", true);
    }
    public static void setVideoAutoPlaying(Context context,boolean autoPlaying){
        // The analytics event is sent on every call, before the write, even if the value did not
        // change.
        if (autoPlaying) {
            WebUtils.reportSimpleEvent(context, "video_autoplay_open");
        }else {
            WebUtils.reportSimpleEvent(context, "video_autoplay_close");
        }
        getPrefs(context).edit().putBoolean("open_video_autoplaying", autoPlaying).commit();
    }
    public static Boolean isVideoAutoPlaying(Context context){
        return getPrefs(context).getBoolean("open_video_autoplaying", true);
    }
    public static void setVideoKeepSuspends(Context context,boolean videoKeepSuspends){
        if (videoKeepSuspends) {
            WebUtils.reportSimpleEvent(context, "video_suspendplay_open");
        }else {
            WebUtils.reportSimpleEvent(context, "video_suspendplay_close");
        }
        getPrefs(context).edit().putBoolean("open_video_keep_suspends", videoKeepSuspends).commit();
    }
    public static boolean isVideoKeepSuspends(Context context){
        // Unlike autoplay, this switch reads false until saved.
        return getPrefs(context).getBoolean("open_video_keep_suspends", false);
    }
    public static void setVideoClose(Context context,int video_close){
        getPrefs(context).edit().putInt("video_close", video_close).commit();
    }
    public static int getVideoClose(Context context){
        return getPrefs(context).getInt("video_close", 1);
    }
    public static void setVideoPipX(Context context, int x){
        getPrefs(context).edit().putInt("video_pip_x", x).commit();
    }
    public static int getVideoPipX(Context context){
        return getPrefs(context).getInt("video_pip_x", 0);
    }
    public static void setVideoPipY(Context context, int y){
        getPrefs(context).edit().putInt("video_pip_y", y).commit();
    }
    public static int getVideoPipY(Context context){
        // The default is one fifth of the current screen height, recomputed on each read until a
        // value is saved: 2340 px gives 468.
        return getPrefs(context).getInt("video_pip_y", WebUtils.getScreenHeight(context)/5);
    }
    public static void setVideoPipWidth(Context context, int videoPipWidth){
        getPrefs(context).edit().putInt("video_pip_width", videoPipWidth).commit();
    }
    public static int getVideoPipWidth(Context context){
        // Integer division runs first: 1080 / 9 = 120, then 120 * 7 = 840; any remainder of the
        // width over 9 is dropped before multiplying, so 1085 also gives 840.
        return getPrefs(context).getInt("video_pip_width", WebUtils.getScreenWidth(context)/9*7);
    }
    public static void setVideoPipHeight(Context context, int videoPipHeight){
        getPrefs(context).edit().putInt("video_pip_height", videoPipHeight).commit();
    }
    public static int getVideoPipHeight(Context context){
        // Multiplies before dividing, keeping a 7:16 ratio to the width: 1080 * 7 = 7560, and 7560
        // / 16 = 472.
        return getPrefs(context).getInt("video_pip_height",  WebUtils.getScreenWidth(context) * 7 / 16);
    }
    // 小说自动转码
    public static void setNovelAutoTranscode(Context context,boolean autoTranscode){
        getPrefs(context).edit().putBoolean("novel_autotranscode", autoTranscode).commit();
    }
    public static Boolean isNovelAutoTranscode(Context context){
        return getPrefs(context).getBoolean("novel_autotranscode", false);
    }
    // 自动转码弹出次数
    public static void setNovelAutoTranscodeDialogTimes(Context context){
       // An unsaved count reads 0, so the first call stores 1; each call reads and then rewrites
       // through separate operations.
       int times = getNovelAutoTranscodeDialogTimes(context);
       times ++;
       getPrefs(context).edit().putInt("novel_showautotranscodedialog", times).commit();
    }
    public static int getNovelAutoTranscodeDialogTimes(Context context){
        return getPrefs(context).getInt("novel_showautotranscodedialog", 0);
    }

    /**
     * Same read-then-write increment as the transcode dialog counter.
     */
    public static void incrementOpenVideoTimes(Context context){
        int times = getOpenVideoTimes(context);
        times ++;
        getPrefs(context).edit().putInt("open_video_times", times).commit();
    }
    public static int getOpenVideoTimes(Context context){
        return getPrefs(context).getInt("open_video_times", 0);
    }

    public static void setFullX(Context context,int fullX){
        // Uses apply rather than commit, so the in-memory value changes at once and the disk write
        // happens in the background without blocking.
        getPrefs(context).edit().putInt("full_x", fullX).apply();
    }

    public static void setFullY(Context context,int fullY){
        getPrefs(context).edit().putInt("full_y", fullY).apply();
    }
    //设置以及获取用户城市数据
    public static void setCurrentCity(Context context, String userCity) {
        getPrefs(context).edit().putString("sp_currentcity", userCity).commit();
    }
    public static String getCurrentCity(Context context) {
        // Returns an empty string, not null, when no city is saved.
        return getPrefs(context).getString("sp_currentcity", "");
    }

    // 未定位时的城市列表，为空时返回默认城市
    public static String getNoLocationCities(Context context) {
        String nolocationCity = getPrefs(context).getString("spNoLocation", "");
        // An explicitly saved empty string also falls back to the fixed pipe-separated default
        // list.
        if(nolocationCity.isEmpty()){
            return "北京|上海|广州|深圳|杭州|南京";
        }
        return nolocationCity;
    }
    // 记录ADBLOCK时间戳
    public static void setAdBlockTime(Context context){
        // Stores wall-clock milliseconds at call time; the getter returns 0 if this was never
        // called.
        getPrefs(context).edit().putLong("ADBLOCK",System.currentTimeMillis()).commit();
    }
    // 读取ADBLOCK时间戳
    public static long getAdBlockTime(Context context){
        return getPrefs(context).getLong("ADBLOCK",0);
    }

    // 存放imeil号
    public static void setImei(Context context,String imei){
        getPrefs(context).edit().putString("LOCALIMEI",imei).commit();
    }
    public static String getImei(Context context){
        // These device strings default to null, so an unsaved value differs from a saved empty
        // one.
        return getPrefs(context).getString("LOCALIMEI",null);
    }

    // 是否展示广告
    public static  boolean isAdShown(Context context) {
        // Reads true when the key was never written.
        return getPrefs(context).getBoolean("name_isshowad_sp", true);
    }
    // 存放MacAddress 地址
    public static void setMacAddress(Context context,String MacAddress){
        getPrefs(context).edit().putString("LOCALMACADRESS",MacAddress).commit();
    }
    public static String getMacAddress(Context context){
        return getPrefs(context).getString("LOCALMACADRESS",null);
    }
    // 存放Android信息
    public static void setAndroidInfo(Context context,String androidInfo){
        getPrefs(context).edit().putString("LOCALANDROID",androidInfo).commit();
    }
    public static String getAndroidInfo(Context context){
        return getPrefs(context).getString("LOCALANDROID",null);
    }
    // 存放手机型号
    public static void setPhoneModel(Context context,String phoneModel){
        getPrefs(context).edit().putString("PHONE_MODEL",phoneModel).commit();
    }
    public static String getPhoneModel(Context context){
        return getPrefs(context).getString("PHONE_MODEL",null);
    }
    // 手机品牌
    public static void setPhoneBrand(Context context,String phoneBrand){
        getPrefs(context).edit().putString("PHONE_BRAND",phoneBrand).commit();
    }
    public static String getPhoneBrand(Context context){
        return getPrefs(context).getString("PHONE_BRAND",null);
    }
    // 安卓版本
    public static void setAndroidVersion(Context context,String androidVersion){
        getPrefs(context).edit().putString("PHONE_ANDROID_VERSION",androidVersion).commit();
    }
    public static String getAndroidVersion(Context context){
        return getPrefs(context).getString("PHONE_ANDROID_VERSION",null);
    }
    // 返回true说明已经审核通过
    public static  boolean isReviewPassed(Context context) {
        // Passing the empty literal makes getReviewState use the installed version; only the exact
        // stored string 1 counts as passed, and the default 0 does not.
        return getReviewState(context,"").equals("1");
    }
    // 审核状态
    public static String getReviewState(Context context,String versionName) {
        String string = "0";
        // This is an identity check on the literal: the constant passed by isReviewPassed matches,
        // so the package's own versionName replaces it.
        if (versionName == "") {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // There is one key per version, e.g. version name 5.0 reads ReviewState5.0, so each new
        // version starts at 0 until its own state is saved.
        string = getPrefs(context).getString("ReviewState"+versionName, "0");
        return string;
    }
    // 用户的姓名
    public static String getUserName(Context context){
        // Returns null when no user name is saved.
        return getPrefs(context).getString("name_username_sp", null);
    }

    // 用户的头像 路径
    public static String getUserIcon(Context context) {
        return getPrefs(context).getString("name_usericon_sp", null);
    }

    public static int getUserLoginType(Context context) {
        // Returns 0 when no login type has been stored.
        return getPrefs(context).getInt("name_userlogintype_sp", 0);
    }



    // 得到SharedPreferences文件操作对象
    private static SharedPreferences getPrefs(Context context) {
        // Reopens the private config file on every accessor call; the framework caches the
        // instance by name, so all calls share one in-memory copy.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }
}
