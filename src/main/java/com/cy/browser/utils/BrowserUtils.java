/*
 * Static helpers for a browser app: size and speed formatting, dp conversion, URL checks and
 * rewriting, sharing through the WeChat SDK, storage-permission prompts, status-bar colouring,
 * toasts, remote settings sync, and a one-time move of legacy data into current databases and
 * public folders. The static lists below are filled by loadDatabaseCaches and read back by
 * mergeLegacyData, so the load must run first; a list still null at merge time is skipped.
 * decodeSetting (built on decodeWithSwaps and swapChars) feeds rewriteNewsUrl, and getHost feeds
 * isValidUrl and endsWithHost. A single static PermissionDialog is reused across
 * showPermissionDialog calls.
 */
package com.cy.browser.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.cy.browser.BrowserApplication;
import com.cy.browser.R;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.core.controller.Tab;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.ModifyQueueArrEntity;
import com.cy.browser.entity.ScriptEntity;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.entity.UrlCount;
import com.cy.browser.view.dialog.BottomDialogUtil;
import com.cy.browser.view.dialog.PermissionDialog;
import com.tormetra.publiccode.bean.NovelInfoEntity;
import com.tormetra.publiccode.entity.UrlEntity;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.noveltranscode.db.DbManager;
import com.tormetra.publiccode.noveltranscode.db.NovelDao;
import com.tormetra.publiccode.util.AnalyticsHelper;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.PermissionHelper;
import com.tormetra.publiccode.util.StatusBarUtil;
import com.tormetra.publiccode.util.WebUtils;
import com.media.cache.VideoCacheManager;
import com.media.cache.model.VideoTaskItem;
import com.media.cache.utils.CacheUtils;
import com.tc.lib.entity.DownloadEntity;
import com.tc.lib.entity.FileDownLogEntity;
import com.tc.lib.entity.FileDownloadedEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.download.core.common.AppContextHolder;
import app.download.core.common.AppInfoProvider;
import app.download.core.common.VersionUtils;
import app.download.storage.DatabaseHelper;
import app.download.storage.DownloadDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class BrowserUtils {
    /**
     * Snapshots of rows read from the browser, novel and download databases by loadDatabaseCaches;
     * each stays null until that call succeeds for its database, and mergeLegacyData writes each
     * non-empty one back.
     */
    private static ArrayList<UrlEntity> urls;
    private static ArrayList<UrlEntity> novelUrls;

    private static ArrayList<TaskEntity> downloadTasks;

    private static ArrayList<ModifyQueueArrEntity> modifyQueues;
    private static List<UrlCount> favorites_bak;

    private static List<ScriptEntity> scripts;
    private static List<NovelInfoEntity> novelInfos;

    private static List<FileDownLogEntity> downloadLogs;
    private static ArrayList<FileDownloadedEntity> downloadedFiles;

    private static ArrayList<VideoTaskItem> videoTasks;

    /**
     * Held statically so a dialog that is still showing is reused rather than stacked; cleared
     * only by its onCancel callback.
     */
    private static PermissionDialog permissionDialog;

    public static int dpToPx(float dpValue) {
        // Uses scaledDensity, which includes the user's font scale, so the result grows with
        // larger system text; dpToPxRounded uses plain density instead. Adding 0.5 before the int
        // cast rounds positive values, e.g. 10 dp at 2.75 gives 27.5 + 0.5 = 28.
        float scale = BrowserApplication.appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设备info
     */
    public static void reportAppInfo(Context context) {
        // Registers one of two providers with the global AppContextHolder, replacing any earlier
        // one; which branch runs depends on whether storage permission is held right now, so
        // calling again after a grant swaps in the real provider.
        if (BrowserUtils.hasStoragePermission(context, PermissionHelper.storagePermissions)) {
            AppInfoProvider provider = new AppInfoProvider() {
                @Override
                public String getPackageName() {
                    return context.getPackageName();
                }

                @Override
                public String getExtra() {
                    // Reports DeviceInfo.downloadPath only when it matches the computed download
                    // directory; otherwise the extra is null.
                    return DeviceInfo.downloadPath.equals(getDownloadDir()) ? DeviceInfo.downloadPath : null;
                }

                @Override
                public String getDownloadDir() {
                    return BrowserApplication.externalSdRoot + DeviceInfo.downloadDir;
                }
            };
            AppContextHolder.getInstance().setAppInfoProvider(provider);
        } else {
            // Fallback used without storage permission: a fixed package-name key, an empty
            // download directory and no extra.
            AppInfoProvider provider = new AppInfoProvider() {
                @Override
                public String getPackageName() {
                    return DeviceInfo.packageNameKey;
                }

                @Override
                public String getExtra() {
                    return null;
                }

                @Override
                public String getDownloadDir() {
                    return "";
                }
            };
            AppContextHolder.getInstance().setAppInfoProvider(provider);
        }
    }

    /**
     * 解码配置字符串：两轮按下标对交换字符后再解码
     */
    public static String decodeSetting(String str) {
        // Two layered passes: the first swaps characters at 1-based pairs (9,12), (7,17), (18,20)
        // and Base64-decodes; the second swaps (1,8), (3,5), (4,13) in that decoded text and
        // decodes again. Input shorter than 20 characters makes the first swap throw,
        // decodeWithSwaps returns "", and the second pass on "" also returns "".
        if (str == null || str.length() == 0) {
            return "";
        }

        str = decodeWithSwaps(str, 9, 12, 7, 17, 18, 20);
        str = decodeWithSwaps(str, 1, 8, 3, 5, 4, 13);
        return str;
    }

    private static boolean isIpAddress(String url) {
        boolean reV=false;

        if(Pattern.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}",url)){
            String[] strUrl=url.split("\\.");
            reV = !(Integer.parseInt(strUrl[0])>=255 || Integer.parseInt(strUrl[1])>=255 || Integer.parseInt(strUrl[2])>=255 || Integer.parseInt(strUrl[3])>=255);
        }

        return reV;
    }

    /**
     * 格式化流量大小
     *
     * @parms 已使用的流量 和 总流量
     */
    public static String formatTrafficPair(int tr_used, int tr_total) {
        //已用
        float tr_used_k = tr_used * 1.0f / 1024;
        // Each unit is derived from the previous one by dividing by 1024. When the total exceeds 1
        // G both values are shown in M or G, otherwise in K or M, so used and total always share
        // one unit. Example: used 524288, total 2147483648 gives total_g 2 and used_m 0.5, so the
        // result is "0.5M/2048.0M".
        float tr_used_m = (float) (tr_used_k / 1024);
        float tr_used_g = (float) (tr_used_m / 1024);
        //总共
        float tr_total_k = tr_total * 1.0f / 1024;
        float tr_total_m = (float) (tr_total_k / 1024);
        float tr_total_g = (float) (tr_total_m / 1024);

        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        String used;
        String total;

        if (tr_total_g > 1) {
            if (tr_used_m < 1000) {
                used = decimalFormat.format(tr_used_m);
                total = decimalFormat.format(tr_total_m);
                return used + "M/" + total + "M";
            } else {
                used = decimalFormat.format(tr_used_g);
                total = decimalFormat.format(tr_total_g);
                return used + "G/" + total + "G";
            }
        } else {
            // Totals up to 1 G switch on the total in K: 512000 bytes gives 500 K and "…K/500.0K",
            // while 5242880 bytes gives 5120 K and falls through to M.
            if (tr_total_k < 1000) {
                used = decimalFormat.format(tr_used_k);
                total = decimalFormat.format(tr_total_k);
                return used + "K/" + total + "K";
            } else {
                used = decimalFormat.format(tr_used_m);
                total = decimalFormat.format(tr_total_m);
                return used + "M/" + total + "M";
            }
        }


    }

    public static void syncAppSettings(final Context context) {
        // No request is made without the browser database, because the reply can only be stored
        // through BrowserDao.
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        if (database == null) {
            return;
        }
        BrowserDao dao = new BrowserDao(database, context);
        // Sends the md5 of the locally stored suggestions so the server can compare it; a reply
        // without a "url" key leaves local data and the stored md5 unchanged.
        String httpUrl = AppPreferences.getInstance().getValidDomain() + "/AppSettings.ashx?type=" + 40 + "&md5=" + ConfigPrefs.getSugMd5(context);

        HttpClient2.get(context, httpUrl, s1 -> {
            try {
                JSONObject jsonObject = new JSONObject(s1);
                if (jsonObject.has("url")) {
                    // Clears old suggestions before inserting the new title and url arrays, then
                    // saves the new md5 last, so a failed insert does not record the new md5.
                    dao.clearSuggestions();
                    dao.insertSuggestions(jsonObject.optJSONArray("title"), jsonObject.optJSONArray("url"));
                    ConfigPrefs.setSugMd5(context, jsonObject.optString("md5"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics fills dm in place from the default display; the width is in physical pixels.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * 根据传入的下标对进行交换，然后 Base64 解码
     *
     * @param str     原始字符串
     * @param indexes 下标数组 (成对传入，如 3, 5, 1, 7 表示交换第3与5，第1与7)
     */
    public static String decodeWithSwaps(String str, int... indexes) {
        // Swaps are applied in the order given, each on the result of the previous one, and only
        // then is the whole string Base64-decoded. Any failure (odd index count, index out of
        // range, bad Base64) is caught and yields "".
        try {
            // 遍历下标数组进行交换
            for (int i = 0; i < indexes.length; i += 2) {
                // 传入的下标从1开始，这里减一
                int index1 = indexes[i] - 1;
                int index2 = indexes[i + 1] - 1;
                str = swapChars(str, index1, index2);
            }

            // 最后一步：Base64 解码
            return new String(Base64Utils.decodeBytes(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 辅助方法：交换字符串中指定下标的两个字符（要求 i < j）
     */
    public static String swapChars(String str, int i, int j) {
        // Rebuilds the string around the two positions, so i must be strictly less than j; i equal
        // to or greater than j makes substring throw. Example: "abcdef" with i=1, j=4 gives "a" +
        // 'e' + "cd" + 'b' + "f" = "aecdbf".
        char first = str.charAt(i);
        char second = str.charAt(j);
        return str.substring(0, i) + second + str.substring(i + 1, j) + first + str.substring(j + 1, str.length());
    }


    public static void logGameEvent(final Context context, String key) { //事件统计
        // Takes an explicit Context, unlike logEvent, which uses the application context and skips
        // when it is null.
        AnalyticsHelper.onEvent(context, key);
    }

    private static String withTimestamp(String prefix) {
        // A null prefix yields just the current milliseconds; the value is used as a request
        // transaction id.
        if (prefix == null) return String.valueOf(System.currentTimeMillis());
        return prefix + System.currentTimeMillis();
    }

    public static void shareImageToWeixin(String tocircle, String bitmapPath, IWXAPI wxApi, Context context) {
        // The install check comes first so no bitmap is decoded when the share cannot happen;
        // context must be an Activity because the toast is posted through runOnUiThread.
        if (!wxApi.isWXAppInstalled()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // A missing or unreadable file makes loadBitmapFile return null, and the drawable
        // placeholder is shared instead.
        Bitmap bmp = loadBitmapFile(bitmapPath);
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.post_placeholder);
        }

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = withTimestamp("img");
        req.message = msg;
        // Only the exact string "circle" targets the timeline scene; any other value, including
        // null, sends to a chat session.
        if ("circle".equals(tocircle)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxApi.sendReq(req);

        // The bitmap is recycled right after sendReq, so the decoded or placeholder image is never
        // reused by this method.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    public static String formatFileSize(long size) {
        DecimalFormat longSizeFormat = new DecimalFormat("0.0");
        // Picks the largest unit whose value is above 1: 1536 bytes gives "1.5K", 3145728 gives
        // "3.0M". A value of exactly 1 MiB is not above 1 M and prints as "1024.0K".
        float longSizeK = size * 1.0f / 1024;
        float longSizeM = (float) (longSizeK / 1024);
        float longSizeG = (float) (longSizeM / 1024);

        if (longSizeG > 1) {
            return longSizeFormat.format(longSizeG) + "G";
        } else if (longSizeM > 1) {
            return longSizeFormat.format(longSizeM) + "M";
        } else {
            return longSizeFormat.format(longSizeK) + "K";
        }
    }

    public static String appendCurrentArea(String jsonStr, String arealinkids) {
        // Appends only when both strings are non-empty and the key is not present. It drops the
        // last character, expected to be the closing brace, and re-closes the object: '{a:1}' with
        // "5" becomes '{a:1,currentArea:"5"}'. Null arguments throw.
        if (!jsonStr.isEmpty() && !arealinkids.isEmpty() && jsonStr.indexOf(",currentArea:") == -1) {
            StringBuilder sbE = new StringBuilder();
            sbE.append(jsonStr.substring(0, jsonStr.length() - 1));
            sbE.append(",currentArea:\"");
            sbE.append(arealinkids);
            sbE.append("\"}");
            jsonStr = sbE.toString();
        }

        return jsonStr;
    }

    public static String getDeviceModel() {
        return Build.MODEL.toUpperCase(); // 返回设备型号
    }


    public static String getM3u8DownloadPath(String downloadUrl, boolean isPublic, Context context) {
        // The md5 of the URL names the task folder, so the same URL always maps to the same
        // directory.
        String hashFileName = CacheUtils.md5(downloadUrl);
        String downloadPath = "";
        StringBuilder sb = new StringBuilder();
        // The public path is rooted at the external storage root with the real package name; the
        // private one is rooted at the app's external files dir with the literal segment
        // "packagename". mergeLegacyData moves task folders from the private form to the public
        // form.
        if (isPublic) {
            sb.append(Environment.getExternalStorageDirectory()).append(File.separator);
        } else {
            sb.append(context.getExternalFilesDir("")).append(File.separator);
        }
        String externalDirPackageName = isPublic ? context.getPackageName() : "packagename";
        try {
            sb.append(DeviceInfo.folderName).append(File.separator).append(externalDirPackageName).append(File.separator)
                    .append("m3u8Downloader").append(File.separator).append(hashFileName).append(File.separator);
            downloadPath = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadPath;
    }

    private static String getDownloadFilePath(String fileName, boolean isPublic, Context context) {
        StringBuilder sb = new StringBuilder();
        if (isPublic) {
            sb.append(Environment.getExternalStorageDirectory()).append(File.separator);
        } else {
            sb.append(context.getExternalFilesDir("")).append(File.separator);
        }
        String externalDirPackageName = isPublic ? context.getPackageName() : "packagename";

        // First candidate: the current layout under the chosen root, built on the same
        // StringBuilder that already holds the root.
        String downLoadPath1 = sb.append(DeviceInfo.folderName).append(File.separator).append(externalDirPackageName).append(File.separator)
                .append(fileName).toString();
        // Second candidate: the download directory under externalSdRoot, checked only for the
        // private lookup.
        String downLoadPath2 = BrowserApplication.externalSdRoot + (DeviceInfo.downloadDir + fileName);
        File file1 = new File(downLoadPath1);
        File file2 = new File(downLoadPath2);

        // A public lookup always returns the first candidate, whether or not it exists. A private
        // lookup returns the first existing candidate, or "" when neither exists, which
        // mergeLegacyData treats as nothing to move.
        if (file1.exists() || isPublic) {
            return downLoadPath1;
        } else {
            if (file2.exists()) {
                return downLoadPath2;
            }
        }
        return "";
    }

    public static boolean isActivityDead(Activity activity) {
        boolean isDead = false;
        // A null activity counts as dead. isDestroyed is only consulted from API 17, where it
        // exists; below that only isFinishing is checked.
        if (activity != null) {
            if (activity.isFinishing()) {
                isDead = true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && activity.isDestroyed()) {
                isDead = true;
            }
        } else {
            isDead = true;
        }
        return isDead;
    }

    public static void showToastAtCenter(String msg) {
        // Uses the application context, so it can be called without an Activity.
        Toast toast = Toast.makeText(BrowserApplication.appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void loadDatabaseCaches(Context context) {
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            // Opens all three databases up front; any that is null is skipped, leaving its lists
            // as they were.
            SQLiteDatabase novelDb = DbManager.getInstance(context).getDatabase();
            SQLiteDatabase downDb = DatabaseHelper.getInstance(context).getDatabase();
            if (database != null) {
                // These reads fill the static lists that mergeLegacyData later merges back; an
                // exception in any read stops the remaining reads and is only logged.
                BrowserDao dao = new BrowserDao(database, context);
                urls = dao.getAllRecords();
                downloadTasks = dao.getAllLabels();
                modifyQueues = dao.getModifyQueue();
                scripts = dao.getAllScripts();
                favorites_bak = dao.getAllSuggestions();
            }

            if (novelDb != null) {
                NovelDao novelDao = new NovelDao(novelDb, context);
                novelUrls = novelDao.queryBookmarks();
                novelInfos = novelDao.getNovelInfos();
            }
            if (downDb != null) {
                DownloadDatabase downDao = new DownloadDatabase(downDb, context);
                downloadLogs = downDao.getDownLogs();
                downloadedFiles = downDao.getAllDownloaded();
                videoTasks = downDao.getAllVideoTasks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCustomToast(Activity context, String text) { //底部toast
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        LinearLayout linearLayout=toastView.findViewById(R.id.custom_toast_Lay);
        // The background and text colour both follow BrowserApplication.nightMode at the moment of
        // the call.
        linearLayout.setBackgroundResource(BrowserApplication.nightMode?R.drawable.night_toast_bg:R.drawable.day_toast_bg);

        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(text);
        // Both colours carry alpha 0x80, about half opacity.
        textView.setTextColor(Color.parseColor(BrowserApplication.nightMode?"#80FFFFFF":"#80000000"));

        Toast toast = new Toast(context);
        // The offset goes through dpToPxRounded, so it does not grow with the user's font scale.
        toast.setGravity(Gravity.BOTTOM, 0, dpToPxRounded(80));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    public static int dpToPxRounded(int dpValue) {
        float density = BrowserApplication.appContext.getResources().getDisplayMetrics().density;
        // Rounds away from zero: 3 dp at density 1.5 is 4.5 and becomes 5, and -3 dp becomes -5.
        return (int) (dpValue * density + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    public static boolean isValidUrl(String url) {
        try {
            // Null, empty, or containing CJK ideographs is rejected before any host parsing.
            if (url == null || url.length() == 0) {
                return false;
            }
            if (containsChinese(url)) {
                return false;
            }
            String host = getHost(url);
            if (host.equals("")) {
                return false;
            } else {
                if (host.contains(":")) {
                    String[] hostAndPort = host.split(":");

                    if (hostAndPort.length == 0) {
                        return false;
                    }
                    String s = hostAndPort[hostAndPort.length - 1];
                    if (isDigits(s) && s.length() <= 5 && Integer.parseInt(s) <= 65535) {
                        host = hostAndPort[0];
                    } else {
                        return false;
                    }
                }
            }
            boolean valid = true;
            String[] labels = host.split("\\.");

            // A domain host needs at least two labels, a non-empty first label and a last label of
            // two or more ASCII letters. "localhost" and "a.b1" fail here and fall back to the IP
            // check below.
            if (labels.length <= 1 || labels[0].equals("") ||
                    !Pattern.compile("^[A-Za-z]{2,}$").matcher(labels[labels.length - 1])
                            .find()) {
                valid = false;
            }

            // 兼容 ip 直接地址
            if (!valid) {
                valid = isIpAddress(host);
            }

            return valid;
        } catch (Throwable e) {
            AnalyticsHelper.reportException(BrowserApplication.appContext, e);
            return false;
        }
    }

    public static boolean isDigits(String str) {
        // The pattern allows zero digits, so an empty string returns true; matches() requires the
        // whole string to be digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);//matches() 整个区域匹配。
        return matcher.matches();
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept, so such
            // packages count as installed.
            context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasChineseChars(String str) {
        if (str == null) return false;
        // The range here runs to U+9FBF, while containsChinese stops at U+9FA5; this method also
        // returns false for null, whereas containsChinese throws.
        Pattern p = Pattern.compile("[\\u4E00-\\u9FBF]+");
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static Bitmap captureWebView(Activity context, WebView webView) {
        try {
            int width = getScreenWidth(context);
            int height = getScreenHeight(context);

            // 取得 cache 并转换为Bitmap
            webView.setDrawingCacheEnabled(true);
            webView.buildDrawingCache();
            Bitmap bitmap = webView.getDrawingCache();

            Matrix matrix = new Matrix();
            // The matrix scales the crop to a tenth in each dimension, so the result is a
            // thumbnail rather than a full-size capture.
            matrix.setScale(0.1f, 0.1f);
            float w = 0;
            float h = 0;
            // The crop is always the screen width by the WebView's height, starting at the
            // top-left of the cache.
            if (width < height)//竖屏
            {
                w = width;
                h = webView.getHeight();
            } else {
                w = width;
                h = webView.getHeight();
            }
            // Because the scale is not identity, createBitmap returns a new bitmap, so recycling
            // the cache bitmap below does not affect the returned one.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (w), (int) (h), matrix, true);
            // 释放资源
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            webView.destroyDrawingCache();
            return newBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取 当前的 记录的日期
     */
    public static String getTodayDate() {
        // Locale.CHINA fixes the digits and calendar used, so the result is always an eight-digit
        // year-month-day string.
        return new SimpleDateFormat("yyyyMMdd",
                Locale.CHINA).format(new Date());//当前的时间，转换为某种格式显示
    }

    /**
     * 对比两个时间的小时部分和day部分
     */
    public static boolean isWithinNightWindow(Date dTime, String fTime) {
        // fTime must use the same "yyyy-MM-dd HH:mm:ss" layout, because month, day and hour are
        // read by fixed character positions. Night is from hour 21 to before hour 7. With the last
        // time on day 14 at hour 22 and now day 15 at hour 5, the second branch returns true; with
        // now day 15 at hour 8 it returns false.
        boolean isNightTime = false;
        /*当前时间**/
        String nTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dTime);
        //月份
        int nMonth = Integer.parseInt(nTime.substring(5, 7));
        //日期
        int nDay = Integer.parseInt(nTime.substring(8, 10));
        //小时
        int nHour = Integer.parseInt(nTime.substring(11, 13));

        /*保存的上次播放的时间*/

        //月份
        int fMonth = Integer.parseInt(fTime.substring(5, 7));
        //日期
        int fDay = Integer.parseInt(fTime.substring(8, 10));
        //小时
        int fHour = Integer.parseInt(fTime.substring(11, 13));

        // Across a month change the day numbers cannot be subtracted, so isNextDay checks that now
        // is the calendar day after fTime.
        if (nMonth != fMonth) {//隔了一个月了
            isNightTime = isNextDay(fTime, nTime) && nHour < 7 && fHour >= 21;
        } else if (nDay - fDay == 1 && nHour < 7 && fHour >= 21) {//相隔一天，当前在凌晨7点前且上次在21点后
            isNightTime = true;
        } else if (nDay == fDay && (nHour < 7 || fHour >= 21)) {//同一天，当前在凌晨7点前或上次在21点后
            isNightTime = true;
        }

        return isNightTime;
    }

    private static boolean isNextDay(String fTime, String nTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            // Adds one day through Calendar, which rolls month and year, then compares date
            // strings; an unparsable fTime gives false.
            calendar.setTime(format.parse(fTime.substring(0, 10)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return format.format(calendar.getTime()).equals(nTime.substring(0, 10));
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean containsChinese(String content) {
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }
        return false;
    }


    public static Boolean getWebUrl(String waitUrl, int sitetype) {
        if (!waitUrl.contains("://")) {
            waitUrl = "http://" + waitUrl;
        }

        return isValidUrl(waitUrl);
    }

    /**
     * 分享到微信
     */

    public static void shareWebpageToWeixin(String tocircle, final String title, Bitmap thumb, final String shareUrl, IWXAPI mWeixinAPI, Context context) {

        // Same flow as shareImageToWeixin; context must be an Activity for the toast path.
        if (!mWeixinAPI.isWXAppInstalled()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        // The thumb is recycled after sending, whether it came from the caller or the placeholder,
        // so callers must not use a passed bitmap afterwards.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.post_placeholder);
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = withTimestamp("text");
        req.message = msg;
        if ("circle".equals(tocircle)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        mWeixinAPI.sendReq(req);
        if (thumb != null && !thumb.isRecycled()) {
            thumb.recycle();
        }
    }

    public static long daysSinceDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date savedDate = format.parse(date);
            // Integer division truncates toward zero: 36 hours since the parsed midnight gives 1.
            // A string that does not parse gives 0.
            return (new Date().getTime() - savedDate.getTime()) / 86400000L;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static double daysSinceDateAsDouble(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        double days = 0;
        try {
            Date savedDate = format.parse(date);
            Date currentDate = new Date();
            long difference = currentDate.getTime() - savedDate.getTime();
            // Keeps the fraction: 36 hours gives 1.5; a string that does not parse gives 0.
            days = difference / (1000.0 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return days;
    }

    public static String truncateByWidth(String str) {
        // CJK ideographs count as 1 and any other char as 0.5. The method returns the prefix once
        // the running width reaches exactly 3, or, when a wide char pushes it from 2.5 to 3.5, the
        // prefix without that char. Examples: "ab中文" gives widths 0.5, 1, 2, 3 and returns "ab中文";
        // "abc中中" reaches 3.5 at i=4 and returns "abc中". Strings whose total stays below 3, such
        // as "ab", return null.
        double width = 0.0;
        for (int i = 0; i < str.length(); i++) {
            if (String.valueOf(str.charAt(i)).matches("[\u4E00-\u9FA5]")) {

                width += 1.0;
            } else {

                width += 0.5;
            }
            if (width == 3.5) {

                return str.substring(0, i);
            }
            if (width == 3) {

                return str.substring(0, i + 1);
            }

        }

        return null;
    }

    public static boolean isPortrait(Context context) {
        // Every orientation other than landscape, including undefined, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    // 1: 跟随用户设置 2: 横屏 3: 竖屏
    @SuppressLint("SourceLockedOrientationActivity")
    public static void setOrientation(Activity activity, int orientation) {
        // Any value other than 1, 2 or 3 leaves the requested orientation unchanged.
        switch (orientation) {
            case 1:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            case 2:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 3:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    public static void requestStoragePermission(Context context, int requestCode, PermissionCallback callback) {
        // The callback fires synchronously only when access is already held or the API level is
        // below 23. Otherwise the outcome arrives later through the Activity's result callbacks
        // using requestCode, so context must be an Activity on those paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 如果是android 6.0+的系统，需要检查app的读写权限
            if (BrowserUtils.hasStoragePermission(context, PermissionHelper.storagePermissions)) {// 获取到权限
                callback.onGranted();
            } else {
                // 没有获取到权限，再次调用权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From API 30 a bottom dialog is shown first, and its action opens the
                    // all-files access screen for this package.
                    BottomDialogUtil.show((Activity) context, () -> {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        ((Activity) context).startActivityForResult(intent, requestCode);

                    });
                } else {
                    // When the stored state says the request was refused before, the user is sent
                    // to a dialog leading to app settings instead of asking again.
                    boolean isRefuse = ConfigPrefs.isStoragePermissionState(context);
                    if (isRefuse) {
                        showPermissionDialog(context);
                    } else {
                        // The explanation dialog is shown first, then the runtime request for the
                        // storage permission set is made.
                        PermissionHelper.showDialog(context, requestCode).show();
                        EasyPermissions.requestPermissions((Activity) context, "需要存储的权限", requestCode, PermissionHelper.storagePermissions);
                    }
                }
            }
        } else {
            callback.onGranted();// Android 6.0以下，不需要动态获取权限
        }
    }

    public interface PermissionCallback {
        void onGranted();
    }

    public static void openAllFilesSettings(Activity activity, int requestCode) {
        // The all-files access screen exists only from API 30; older versions open the app details
        // page.
        String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

        Intent intent = new Intent(action);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void applyDefaultStatusBar(Activity activity) {
        applyStatusBarTheme(activity, 0);
    }

    public static void applyStatusBarTheme(Activity activity, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reads the "browser_model" default preference, treating anything but "night" as day;
            // mode is not consulted.
            if (PreferenceManager.getDefaultSharedPreferences(activity).getString("browser_model", "day")
                    .equals("night")) {
                StatusBarUtil.setStatusBarColor(activity, -15789545, false);
            } else {
                StatusBarUtil.setStatusBarColor(activity, -1, true);
            }
        }
    }

    public static void applyStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The colour is passed through unchanged; only the boolean argument follows the
            // night/day preference.
            if (PreferenceManager.getDefaultSharedPreferences(activity).getString("browser_model", "day")
                    .equals("night")) {
                StatusBarUtil.setStatusBarColor(activity, color, false);
            } else {
                StatusBarUtil.setStatusBarColor(activity, color, true);
            }
        }
    }

    private static void showPermissionDialog(Context context) {
        try {
            // A new dialog is built only when none exists or the held one is hidden; a showing
            // dialog is reused and shown again.
            if (BrowserUtils.permissionDialog == null || !BrowserUtils.permissionDialog.isShowing()) {
                PermissionDialog.PermissionListener permissionListener = new PermissionDialog.PermissionListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm opens the app details settings page with request code 5000,
                        // which the Activity's result handler receives.
                        openAppSettings((Activity) context, 5000);
                    }

                    @Override
                    public void onCancel() {
                        // Clearing the static field lets the next call build a fresh dialog.
                        BrowserUtils.permissionDialog = null;
                    }

                    @Override
                    public void onExit() {

                    }
                };
                int permissionType = 3;
                BrowserUtils.permissionDialog = new PermissionDialog(context, permissionListener, permissionType);
            }
            // The dialog can be dismissed only through its own buttons, not by touching outside or
            // pressing back.
            BrowserUtils.permissionDialog.setCanceledOnTouchOutside(false);
            BrowserUtils.permissionDialog.show();
            BrowserUtils.permissionDialog.setCancelable(false);
            // The title is set after show() and begins with the app label from getAppLabel.
            String content = getAppLabel(context) + "需要存储权限为您提供缓存和下载服务，是否去设置？";
            BrowserUtils.permissionDialog.setTitleText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAppLabel(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Resolves the label resource id from the manifest, so it returns the localized app
            // name.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void logEvent(String key) {
        Context context = BrowserApplication.appContext;
        if (context == null) return;
        AnalyticsHelper.onEvent(context, key);
    }

    public static void openWeixin(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets this start from a non-Activity context; the explicit component targets
            // the app's launcher screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            WebUtils.startActivitySafely(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastForDuration(Activity activity, String msg, long duration) {
        if (activity != null && !activity.isFinishing()) {
            // Both the toast and the Handler are created on the UI thread, so the Handler binds to
            // the main looper. The toast is shown as LENGTH_LONG and cancelled after duration ms;
            // a longer duration cannot keep it up past the LONG length.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
                    toast.show();
                    // 到达指定时长后取消 toast
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, duration);
                }
            });
        }
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap;
        try {
            // Any failure, including a null input or bad Base64, yields null; bytes that do not
            // form an image also give null from decodeByteArray.
            byte[] bytes = Base64Utils.decode(base64, 0, base64.length());
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    private static Bitmap loadBitmapFile(String fileName) {
        Bitmap bitmap = null;
        try {
            // decodeFile returns null rather than throwing for a missing or undecodable file.
            bitmap = BitmapFactory.decodeFile(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String formatSpeed(int longSize) {
        // Above 1 MiB per second two decimals are shown in M, otherwise whole K: 2097152 gives
        // "2.00M/s" and 512000 gives "500k/s".
        DecimalFormat rateFormat_m = new DecimalFormat("0.00");
        DecimalFormat rateFormat_k = new DecimalFormat("0");
        float longSizeK = longSize * 1.0f / 1024;
        float longSizeM = (float) (longSizeK / 1024);

        if (longSizeM > 1) {
            return rateFormat_m.format(longSizeM) + "M/s";
        } else {
            return rateFormat_k.format(longSizeK) + "k/s";
        }
    }

    public static String formatSize(long longSize) {
        // Chooses between K, M and G in the same way as formatTrafficPair, for a single value:
        // 1536000 bytes is 1500 K, over 1000, so it prints "1.5M".
        DecimalFormat longSizeFormat = new DecimalFormat("0.0");
        float longSizeK = longSize * 1.0f / 1024;
        float longSizeM = (float) (longSizeK / 1024);
        float longSizeG = (float) (longSizeM / 1024);

        if (longSizeG > 1) {
            if (longSizeM < 1000) {
                return longSizeFormat.format(longSizeM) + "M";
            } else {
                return longSizeFormat.format(longSizeG) + "G";
            }
        } else {
            if (longSizeK < 1000) {
                return longSizeFormat.format(longSizeK) + "K";
            } else {
                return longSizeFormat.format(longSizeM) + "M";
            }
        }
    }

    public static int getSdkVersion() {
        try {
            return android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean needUpdate(Context context) {
        // The update flag and latest version string come from VersionUtils; the flag must equal 1
        // for any update to be reported.
        int updateFlag = VersionUtils.getUpdateFlag(context);
        String newestVersion = VersionUtils.getLatestVersion(context);
        PackageManager packageManager = context.getPackageManager();

        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String version = packInfo.versionName;
            //数字化版本号
            int versionCompare = compareVersions(version, newestVersion);
            //获取旧版本信息并且开关开启的情况下才提示更新

            return versionCompare < 0 && updateFlag == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static int compareVersions(String a, String b) {
        // Compares numerically segment by segment, padding the shorter one with zeros: "1.2" vs
        // "1.10" compares 2 with 10 and returns -1, while "1.2" vs "1.2.0" returns 0.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) return Integer.compare(va, vb);
        }
        return 0;
    }

    public static String getNewsDomainSuffix() {
        return ".newsportal.example/";
    }

    public static String rewriteNewsUrl(Context context, String url) {
        String reV = "";
        try {
            String newsDomainSuffix = getNewsDomainSuffix();
            // URLs without the portal suffix, and any URL whose rewrite throws, fall through and
            // are returned unchanged.
            if (url.contains(newsDomainSuffix)) {
                String result;
                if (url.contains("news" + newsDomainSuffix)) {
                    // The last path segment, without its query, is decoded by decodeSetting and
                    // split on '|'. When the first field is "1", the second field fills the
                    // article template; a decoded value without '|' throws on strVal[1], and the
                    // original URL is returned.
                    String code = url.substring(url.lastIndexOf("/") + 1);
                    code = code.split("\\?")[0];
                    code = BrowserUtils.decodeSetting(code);
                    String[] strVal = code.split("\\|");

                    if (strVal[0].equals("1")) {
                        String format = "https://mini.eastday.com/mobile/%s.html?qid=YOUR_QID";
                        result = String.format(format, strVal[1]);
                    } else {
                        // Other news URLs keep their path, and their http or https portal prefix
                        // is replaced with a plain-http mirror host.
                        result = url.replaceAll("(?i)http(|s)://news.newsportal.example", "http://news.newsmirror.example");
                    }
                } else {
                    result = url.replaceAll("(?i)newsportal.example", "contenthost.example");
                    result = result.replaceAll("(?i)https://", "http://");
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (reV.isEmpty()) {
            reV = url;
        } else {
            reV = "";
        }
        return reV;
    }


    /**
     * Runs entirely on the shared executor, so the blocking HTTP call and file copy stay off the
     * calling thread.
     */
    public static void downloadAndUnzipUpdate(final Context context) {
        // 获取全局线程池实例
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            try {
                String domain = AppConfig2.getValidDomain(context);
                // The last applied timestamp, 0 when none is stored, is sent so the server can
                // decide whether a package is returned; only a reply with "url" starts a download.
                String timeStamp = context.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("updatetime", 0) + "";
                String url = domain + "/websites/AppSettings.ashx?type=3&PackageName=" + context.getPackageName() + "&timestamp=" + timeStamp;
                String jsonStr = HttpClient2.getSync(context, url, null);
                JSONObject jsonObj = new JSONObject(jsonStr);
                if (jsonObj.has("url")) {
                    String zipFilePath = context.getFilesDir() + "/hwz.zip";
                    File zipFile = new File(zipFilePath);
                    // Any earlier archive is deleted so the new download starts from an empty
                    // file.
                    if (zipFile.exists()) {
                        zipFile.delete();
                    }
                    URL link = new URL(jsonObj.getString("url"));
                    byte[] data = new byte[1024];
                    int count = -1;
                    // Copies in 1 KB chunks; both streams close even if the copy fails, and an
                    // exception skips the unzip and the timestamp update.
                    try (InputStream in = link.openConnection().getInputStream();
                         OutputStream output = new FileOutputStream(zipFilePath)) {
                        while ((count = in.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                    }
                    // Extracts into the files dir; BrowserConfig.release runs in the callback so
                    // configuration is reloaded from the new files.
                    FileUtils.unzip(zipFile, context.getFilesDir() + "/", new UnzipCallback() {
                        @Override
                        public void onResult(Object s) {
                            BrowserConfig.release();
                        }
                    });
                    SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    // The timestamp is saved only after download and unzip calls return; a reply
                    // without "timestamp" throws here and the stored value is not advanced.
                    sharedPreferences.edit().putLong("updatetime", jsonObj.getLong("timestamp")).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static String getHost(final String url) {
        try {
            final String urlFmt = url.replaceAll("(?i)http(|s)://", "");
            return urlFmt.split("/")[0];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 通过反射通知 ProxyChangeListener 代理已变更，然后加载页面
     */
    public static void forceProxyReload(Context context, WebView webView, final String url) {
        try {
            // Reads the Application's loaded-APK record and its registered receivers by
            // reflection. context must be an Application instance; any other type fails the field
            // read and ends up in the last catch, loading nothing.
            Field mLoadedApkField = Class.forName("android.app.Application").getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object mLoadedApk = mLoadedApkField.get(context);
            Field mReceiversField = Class.forName("android.app.LoadedApk").getDeclaredField("mReceivers");
            mReceiversField.setAccessible(true);

            boolean callBack = false;

            Map<?, ?> mReceivers = (Map<?, ?>) mReceiversField.get(mLoadedApk);

            // mReceivers maps each context to a map keyed by receiver object; only keys whose
            // class name contains "ProxyChangeListener" are used.
            for (Object receiverMap : mReceivers.values()) {
                for (Object rec : ((Map<?, ?>) receiverMap).keySet()) {
                    Class<?> clazz = rec.getClass();
                    if (clazz.getName().contains("ProxyChangeListener")) {
                        Method onReceiveMethod = clazz.getDeclaredMethod("onReceive", Context.class, Intent.class);
                        Intent intent = new Intent(Proxy.PROXY_CHANGE_ACTION);
                        // Calling onReceive directly with PROXY_CHANGE_ACTION makes that listener
                        // re-read the proxy settings without a system broadcast.
                        onReceiveMethod.invoke(rec, context, intent);

                        //加载页面
                        if (Tab.loadingCount <= 1 && !callBack) {
                            webView.postDelayed(() -> webView.loadUrl(url), 1000);
                            callBack = true;
                        }
                    }
                }
            }

            // With no matching listener the page loads at once. In both places nothing loads while
            // Tab.loadingCount is above 1.
            if (Tab.loadingCount <= 1 && !callBack) {
                webView.loadUrl(url);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();

        } catch (NoClassDefFoundError err) {
            err.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean endsWithHost(String url) {
        // 移除结尾的斜杠（如果有的话）
        boolean flag=false;
        try {
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            flag = url.endsWith(getHost(url));

        }catch (Exception e){
            e.printStackTrace();
            return flag;
        }

        return flag;
    }
    public static void showToast(String msg)
    {
        // Uses the application context, so it needs no Activity.
        Toast.makeText(BrowserApplication.appContext,msg, Toast.LENGTH_SHORT).show();
    }

    public static Boolean getNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns a tri-state value: true when Wi-Fi is connected or connecting, false when only
        // mobile is, and null when neither is or both lookups fail; callers must handle null
        // before unboxing.
        Boolean isWifiConnected = null;
        try {
            // A missing Wi-Fi NetworkInfo makes getState throw; the exception is ignored and
            // mobile is checked instead.
            NetworkInfo.State wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
                isWifiConnected = true;
            }
        } catch (Exception ignored) {

        }
        if (isWifiConnected == null){
            try {
                NetworkInfo.State mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                    isWifiConnected = false;
                }
            } catch (Exception ignored) { }
        }
        return isWifiConnected;
    }


    /**
     * Merges the static lists from loadDatabaseCaches back into the databases, then moves private
     * images, downloaded files and video task folders into public storage. webData and imgData
     * start false and are set only on success; downData and videoTask start true and are cleared
     * only on failure, so they stay true when the download database is missing. Each failure sends
     * its error message to the log endpoint with a type from 1 to 4.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void mergeLegacyData(Context context) {
        boolean webData, imgData, downData, videoTask;
        webData = imgData = false;
        downData = videoTask = true;
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            if (database != null) {
                BrowserDao dao = new BrowserDao(database, context);
                // Each list is merged only when it is non-null and non-empty, so a skipped or
                // failed loadDatabaseCaches simply merges nothing.
                if (urls != null && urls.size() != 0) {
                    dao.mergeRecords(urls);
                }
                if (downloadTasks != null && downloadTasks.size() != 0) {
                    dao.mergeLabels(downloadTasks);
                }
                if (modifyQueues != null && modifyQueues.size() != 0) {
                    dao.mergeModifyQueue(modifyQueues);
                }
                if (scripts != null && scripts.size() != 0) {
                    dao.mergeScripts(scripts);
                }
                if (favorites_bak != null && favorites_bak.size() != 0) {
                    dao.mergeSuggestions(favorites_bak);
                }
            }

            // 迁移小说数据
            SQLiteDatabase novelDb = DbManager.getInstance(context).getDatabase();
            if (novelDb != null) {
                NovelDao novelDao = new NovelDao(novelDb, context);
                if (novelInfos != null && novelInfos.size() != 0) {
                    novelDao.mergeNovelInfos(novelInfos);
                }
                if (novelUrls != null && novelUrls.size() != 0) {
                    novelDao.mergeNovelUrls(novelUrls);
                }
            }
            // Reached only if every browser and novel merge above completed without throwing.
            webData = true;
        } catch (Exception e) {
            e.printStackTrace();
            HttpClient2.fetch(context, WebUtils.logUrl + "transferdataerror?type=1&errmsg=" + e.getMessage());
        }

        //迁移图片数据
        try {
            File f = new File(context.getExternalFilesDir("") + File.separator + DeviceInfo.folderName + File.separator);
            if (f.exists()) {
                // Only regular files at the top of the private folder are moved; subfolders stay
                // for the download and video steps. A null listFiles result throws and is reported
                // as type 2.
                File[] files = f.listFiles();
                String newPath = Environment.getExternalStorageDirectory() + File.separator + DeviceInfo.folderName + File.separator;

                for (int i = 0; i < files.length; i++) {
                    if (!files[i].isDirectory()) {
                        String errMsg;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From API 26 Files.move throws if the target already exists, which
                            // marks image migration as failed and keeps the legacy folder.
                            Files.move(Paths.get(files[i].getPath()), Paths.get(newPath + files[i].getName()));
                        } else {
                            boolean rename = new File(files[i].getPath()).renameTo(new File(newPath + files[i].getName()));
                            errMsg = "图片转移" + rename;
                        }

                        // Each moved file is announced to the media scanner at its new public
                        // path, so it appears in galleries.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        Uri uri = Uri.fromFile(new File(newPath + files[i].getName()));
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    }
                }
            }

            imgData = true;
        } catch (Exception e) {
            e.printStackTrace();
            HttpClient2.fetch(context, WebUtils.logUrl + "transferdataerror?type=2&errmsg=" + e.getMessage());
        }

        SQLiteDatabase downDb = DatabaseHelper.getInstance(context).getDatabase();
        if (downDb != null) {
            DownloadDatabase downDao = new DownloadDatabase(downDb, context);
            try {
                //迁移下载记录
                if (downloadLogs != null && downloadLogs.size() != 0) {
                    downDao.insertDownLogs(downloadLogs);
                }
                //迁移下载文件
                if (downloadedFiles != null && downloadedFiles.size() != 0) {
                    downDao.insertDownloaded(downloadedFiles);
                    //重新查找路径
                    for (int i = 0; i < downloadedFiles.size(); i++) {
                        String webData1 = getDownloadFilePath(downloadedFiles.get(i).getFilename(), false, context);
                        String s = getDownloadFilePath(downloadedFiles.get(i).getFilename(), true, context);
                        if (!webData1.equals("")) {
                            if (new File(webData1).exists()) {
                                if (new File(s).exists()) {
                                    new File(s).delete();
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    Files.move(Paths.get(webData1), Paths.get(s));
                                } else {
                                    boolean rename = new File(webData1).renameTo(new File(s));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                HttpClient2.fetch(context, WebUtils.logUrl + "transferdataerror?type=3&errmsg=" + e.getMessage());
                downData = false;
            }

            //迁移下载视频任务
            try {
                if (videoTasks != null && videoTasks.size() != 0) {
                    try {
                        downDao.insertVideoTasks(videoTasks);
                        // Tasks that are still unfinished after insertion are stopped and marked
                        // paused; failures here are logged but do not clear videoTask.
                        for (VideoTaskItem videoTaskItem : downDao.getUnfinishedVideoTasks()) {
                            updateVideoTask(downDao, videoTaskItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Creates the public m3u8Downloader parent so each task folder can be moved
                    // under it.
                    ensureDownloadDir(context);
                    for (int i = 0; i < videoTasks.size(); i++) {
                        String p = getM3u8DownloadPath(videoTasks.get(i).getUrl(), false, context);
                        String s = getM3u8DownloadPath(videoTasks.get(i).getUrl(), true, context);
                        // A task with no private folder is skipped, and so is one whose folder
                        // does not exist.
                        if (p.equals("")) continue;
                        if (!new File(p).exists()) continue;
                        if (new File(s).exists()) {
                            new File(s).delete();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Path source = Paths.get(p);
                            Path target = Paths.get(s);
                            boolean exists1 = new File(p).exists();
                            boolean exists2 = new File(s).exists();
                            String msg = "开始转移视频_" + exists1 + "_" + exists2;
                            try {
                                // If the target still exists, it is deleted and the move retried
                                // once; a second failure or any other error clears videoTask.
                                Files.move(source, target);
                            } catch (FileAlreadyExistsException fae) {
                                try {
                                    new File(s).delete();              // 先删除旧文件
                                    Files.move(source, target);              // 再次处理
                                } catch (Exception e) {
                                    videoTask = false;
                                }
                            } catch (Exception ex) {
                                // 其他异常（权限、IO等）
                                ex.printStackTrace();
                                videoTask = false;
                            }
                        } else {
                            boolean rename = new File(p).renameTo(new File(s));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                HttpClient2.fetch(context, WebUtils.logUrl + "transferdataerror?type=4&errmsg=" + e.getMessage());
                videoTask = false;
            }
        }

        //清除旧版本的数据
        if (webData && imgData && downData && videoTask)
            deleteDirectoryPath(context.getExternalFilesDir("") + File.separator + DeviceInfo.folderName);
    }

    private static void updateVideoTask(DownloadDatabase downDao, Object dbItem) {
        // DownloadEntity items are ignored; other items are stopped, set to state 7, written back
        // as paused in the database, then updated and saved in the video cache manager.
        if (!(dbItem instanceof DownloadEntity)) {
            VideoTaskItem item = (VideoTaskItem) dbItem;
            VideoCacheManager.getInstance().stopTask(item);
            item.setTaskState(7);
            downDao.updateVideoPause(item.getIfPause(), item.getUrl(),true);
            VideoCacheManager.getInstance().updateTask(item);
            VideoCacheManager.getInstance().saveTask(item);
        }
    }

    // 递归删除目录及其所有内容
    public static void deleteRecursively(File dir) {
        // Deletes depth-first: files first, then each subfolder recursively, then the folder
        // itself. A null, missing or non-directory argument does nothing, and an unreadable folder
        // makes listFiles return null, which is caught and stops the walk.
        try {
            if (dir == null || !dir.exists() || !dir.isDirectory()) return;

            File[] children = dir.listFiles();
            for (File child : children) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);  // 递归
                }
            }
            dir.delete();  // 删除自己
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除指定路径的目录及其所有子目录
    public static void deleteDirectoryPath(String path) {
        // Accepts any path string; a path that is not an existing directory leaves the file system
        // unchanged.
        File dir = new File(path);
        deleteRecursively(dir);
    }

    public static void ensureDownloadDir(Context context) {
        // Matches the parent of the public paths from getM3u8DownloadPath; mkdirs also creates any
        // missing intermediate folders.
        File downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + DeviceInfo.folderName + File.separator +
                context.getPackageName() + File.separator + "m3u8Downloader");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
    }

    public static boolean hasStoragePermission(@NonNull Context context, @NonNull @Size(min = 1) String... perms) {
        // equals on arrays compares identity, so the relaxed checks below apply only when the
        // exact PermissionHelper.storagePermissions array is passed; any other array, even with
        // equal contents, gets only the EasyPermissions check.
        if (perms.equals(PermissionHelper.storagePermissions)) {
            if (WebUtils.isStorageAccessGranted(context)) {
                return true;
            }
            // From API 30 all-files access also counts as holding storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return EasyPermissions.hasPermissions(context, perms) || Environment.isExternalStorageManager();
            }
        }
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        // Opens this app's details page; the result returns to the Activity under requestCode.
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
    }
}
