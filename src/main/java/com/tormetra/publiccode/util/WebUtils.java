/*
 * Static helpers for a WebView browser: rewriting and parsing URLs, naming, writing, sharing and
 * hashing downloaded files, building user-agent strings, reading device identifiers, checking
 * network and proxy state, and deciding ad and feature gates from stored configuration. Device
 * identifiers are cached through AppPreferences and AppConfig2, so each one is computed once. The
 * user-agent strings and the ADB state are cached in static fields for the life of the process.
 * getDeviceUniqueId reads the IMEI, Android ID and MAC getters, and checkNovelTranscodeConfig
 * builds on isFirstTierCity and shouldShowAd. The JavaScript strings at the end are injected into
 * pages; the hidden iframes that crossDomainIframeScript adds are answered by
 * getCrossDomainResponse and removed again by removeIframeScript.
 */
package com.tormetra.publiccode.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import androidx.core.content.FileProvider;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.httpclient.HttpClient2;
import com.tormetra.publiccode.view.TipDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WebUtils {



    /**
     * Holds the Handler that auto-dismisses the loading dialog after 10 seconds. Both dialog
     * listeners clear it, so a non-null value means a timeout may still be pending.
     */
    static Handler timeoutHandler;
    /**
     * The most recent loading dialog. Only one is tracked, so a second showLoadingDialog call
     * replaces the reference to the first.
     */
    private static TipDialog progressDialog;

    /**
     * Returns "" for null. The branches are exclusive and tested in order. A Taobao prefix is
     * swapped for the configured "spitaobaourl" when that is non-empty. A URL ending in
     * "deviceid=" gets the device id appended. On flagged devices, the value of from= is blanked
     * on Baidu and the value of pid=/bid= on Sogou. Otherwise a bare Baidu home URL is swapped for
     * "baidusearchurl".
     */
    public static String rewriteUrl(Context context, String url) {
        if (url == null) return "";
        if(url.startsWith("https://ai.m.taobao.com/")){
            String url2 = AppConfig2.getConfigString(context, "spitaobaourl", "");
            // An empty configured value leaves the Taobao URL unchanged and returns early,
            // skipping every other rewrite.
            if(!url2.equals("")) return url2;
            return url;
        }else if(url.endsWith("deviceid=")){
            url += getDeviceUniqueId(context);
        }else if (AppConfig2.isWyBlack(context) || AppConfig2.getDeviceStateCode(context).equals("1")) {
            //从baidu首页跳转, 把删除from=xxx
            Pattern p = Pattern.compile("://m.baidu.com([\\s\\S]*?)from=([\\s\\S]*?)($|&|/)", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(url);
            if (m.find()) {
                String from = m.group(2);
                if (!TextUtils.isEmpty(from)) {
                    return url.replace("=" + from, "=");
                }
            }
            //从sogou首页跳转
            Pattern p2 = Pattern.compile("://wap.sogou.com([\\s\\S]*?)(p|b)id=([\\s\\S]*?)($|&)", Pattern.CASE_INSENSITIVE);
            Matcher m2 = p2.matcher(url);
            if (m2.find()) {
                String pid = m2.group(3);
                if (!TextUtils.isEmpty(pid)) {
                    return url.replace("=" + pid, "=");
                }
            }
        } else {
            if (url.endsWith("baidu.com") || url.endsWith("baidu.com/")) {
                //百度搜索替换
                url = AppConfig2.getConfigString(context, "baidusearchurl", url);
            }
        }
        return url;
    }

    /**
     * Overwrites the whole file. An existing file is deleted first, and missing parent directories
     * are created. The text is encoded with the platform default charset. Any exception returns
     * false, including the NullPointerException from new File(null) when the name has no parent
     * directory.
     */
    public static boolean writeStringToFile(String fileName, String info) {
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            } else {
                file.delete();
            }
            FileOutputStream fw = new FileOutputStream(file);
            fw.write(info.getBytes());
            fw.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when either the Android 11 user-type check passes or the marker folder exists in
     * Downloads.
     */
    public static boolean hasStorageMarker(Context context) {
        return isStorageAccessGranted(context) || isDownloadsMarkerExists(context);
    }

    public static boolean isStorageAccessGranted(Context context) {
        // Below API 30 this is always false. From API 30 it is true only when the stored user type
        // is 0.
        if (Build.VERSION.SDK_INT < 30) return false;
        return AppConfig2.getAdapterAndroid11UserType(context) == 0;
    }

    public static boolean isDownloadsMarkerExists(Context context) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The marker path is Downloads/<folderName>/<package name>. Any existing entry counts,
        // whether it is a file or a directory.
        File f = new File(path + File.separator + AppConfig.folderName + File.separator + context.getPackageName());
        return f.exists();
    }

    /**
     * Name order: the Content-Disposition filename first, then the last URL path segment without
     * its query, then URL-decoding. For 'attachment; filename="a b.pdf"' the quotes are stripped
     * to give "a b.pdf". hasInvalidChars then sees "abpdf", finds nothing invalid, and the name is
     * kept.
     */
    public static String getDownloadFileName(String url, String contentDisposition) {
        String fileName = "";
        if (!TextUtils.isEmpty(contentDisposition) && contentDisposition.toLowerCase().contains("filename=")) {
            try {
                Pattern regex = Pattern.compile("filename=([^;]*)(;|$)", Pattern.CASE_INSENSITIVE);
                Matcher regexMatcher = regex.matcher(contentDisposition);
                if (regexMatcher.find()) {
                    // Only the first filename= parameter is used. The capture runs up to the next
                    // ";" or the end, then single and double quotes are removed anywhere in it.
                    fileName = regexMatcher.group(1).trim().replaceAll("\"|'", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The URL fallback is used when the header gave nothing, or gave a name containing symbols
        // other than letters, digits, CJK characters, punctuation or whitespace.
        if (TextUtils.isEmpty(fileName) || hasInvalidChars(fileName)) {
            try {
                fileName = url.substring(url.lastIndexOf("/") + 1);
                fileName = fileName.contains("?") ? fileName.substring(0, fileName.lastIndexOf("?")) : fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // URLDecoder also turns "+" into a space. If the UTF-8 result still has invalid
            // characters, such as replacement marks from bytes that are not valid UTF-8, the
            // undecoded name is decoded again as GBK. A malformed "%" sequence throws, is caught,
            // and leaves the name undecoded.
            String fileNameDecode = URLDecoder.decode(fileName, "UTF-8");
            fileName = hasInvalidChars(fileNameDecode) ? URLDecoder.decode(fileName, "GBK") : fileNameDecode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * value -1 sets the window's override back to -1, which means follow the system brightness.
     * Any other value is scaled by 255: 128 gives about 0.502, and values of 0 or below are raised
     * to 1 (about 0.004). A context that is not an Activity throws ClassCastException, which is
     * caught, and nothing changes.
     */
    public static void setScreenBrightness(Context context, int value) {
        try {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (value == -1) {
                lp.screenBrightness = -1;
            } else {
                if (value <= 0) value = 1;
                lp.screenBrightness = value / 255.0f;
            }
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasExternalStorageMarker(Context context) {
        // The marker path is <external storage root>/<folderName>/<package name>, and only its
        // existence is checked.
        String path = Environment.getExternalStorageDirectory() + File.separator + AppConfig.folderName + File.separator + context.getPackageName();
        File f = new File(path);
        return f.exists();
    }

    public static boolean hasExternalFilesMarker(Context context) {
        // Checks for <folderName> directly under the app-specific external files directory.
        String path = context.getExternalFilesDir("") + File.separator + AppConfig.folderName;
        File f = new File(path);
        return f.exists();
    }

    /**
     * Builds len independent digits. Math.random() * 10 falls in [0, 10), and truncation gives
     * 0–9. len of 0 or less returns "".
     */
    public static String randomDigits(int len){
        String str = "";
        for (int i = 0; i < len; i++) {
            int intValue = (int) (Math.random() * 10);
            str += String.valueOf(intValue);
        }
        return str;
    }

    /**
     * True only when one unbroken run of letters and digits reaches 10 characters and contains
     * both a digit and a cased letter. Any other character resets the run. "abc!defgh12345" passes
     * on the run "defgh12345". "abcdefghij" fails because it has no digit. Uncased letters such as
     * CJK count toward the length but do not set containsLetter.
     */
    public static boolean isStrongPassword(String pwd) {
        int strength = 0;
        boolean containsDigit = false;
        boolean containsLetter = false;
        // 循环密码中的每一个字符。如果当前字符是一个数字或字母则增加力量如果当前字符既不是数字也不是字母则将密码的强度重置为零
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                if (Character.isDigit(c)) {
                    containsDigit = true;
                }
                if (Character.isLowerCase(c) || Character.isUpperCase(c)) {
                    containsLetter = true;
                }
                strength++;
                // 所有条件满足并且连续长度达到10
                if (strength >= 10 && containsDigit && containsLetter) {
                    return true;
                }
            } else {
                // All three trackers reset together, so a digit before the separator cannot pair
                // with a letter after it.
                strength = 0;
                containsDigit = false;
                containsLetter = false;
            }
        }
        return false;
    }

    /**
     * Whitespace and Unicode punctuation (category P) are removed first. The result is true at the
     * first remaining character that is neither a letter or digit nor in the range 4E00–9FA5.
     * "report(1).pdf" becomes "report1pdf", giving false. "a~b" gives true because "~" is a math
     * symbol, not punctuation.
     */
    public static boolean hasInvalidChars(String str) {
        boolean isNotNumberAndLetter = false;
        try {
            //替换标点符号和空格/回车/换行/tab
            Pattern p = Pattern.compile("\\s*|\t*|\r*|\n*");
            Matcher m = p.matcher(str);
            str = m.replaceAll("");
            str = str.replaceAll("\\p{P}", "").trim(); //\\p{P}标点符号
            char[] charArray = str == null ? null : str.toCharArray();
            int len = charArray != null ? charArray.length : 0;
            for (int i = 0; i < len; i++) {
                String s = charArray[i] + "";
                if (!Character.isLetterOrDigit(charArray[i]) && !s.matches("[\u4e00-\u9fa5]+")) { //是否数字和字母
                    isNotNumberAndLetter = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNotNumberAndLetter;
    }

    /**
     * Tries a plain start first. If that throws, as Android does when a non-Activity context
     * starts an activity without a new task, FLAG_ACTIVITY_NEW_TASK is added to the caller's own
     * Intent and the start is retried. A second failure is only logged.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e1) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private static String getMimeType(String filePath) {
        if (filePath.endsWith(".apk"))
            return "application/vnd.android.package-archive";
        else if (filePath.endsWith(".txt"))
            return "text/plain";
        else if (filePath.endsWith(".rar"))
            return "application/x-rar-compressed";
        else if (filePath.endsWith(".zip"))
            return "application/zip";
        else if (filePath.endsWith(".pdf"))
            return "application/pdf";
        else if (filePath.endsWith(".doc") || filePath.endsWith(".docx"))
            return "application/msword";
        else if (filePath.endsWith(".xls") || filePath.endsWith(".xlsx"))
            return "application/vnd.ms-excel";
        else if (filePath.endsWith(".ppt") || filePath.endsWith(".pptx"))
            return "application/vnd.ms-powerpoint";
        else if (filePath.endsWith(".mp3"))
            return "audio/x-mpeg";
        else if (filePath.endsWith(".wma"))
            return "audio/x-ms-wma";
        else if (filePath.endsWith(".rm") || filePath.endsWith(".rmvb"))
            return "audio/x-pn-realaudio";
        else if (filePath.endsWith(".avi"))
            return "video/x-msvideo";
        else if (filePath.endsWith(".mp4"))
            return "video/mp4";
        else if (filePath.endsWith(".3gp"))
            return "video/3gpp";
        else if (filePath.endsWith(".jpg") || filePath.endsWith(".png") || filePath.endsWith(".jpeg") || filePath.endsWith(".gif"))
            return "image/*";
        else
            return "*/*";
    }

    /**
     * Does nothing when filePath does not exist. The MIME type comes from fileName, not filePath,
     * so the extension of the display name decides it.
     */
    public static void shareFile(Context context, String fileName, String filePath, String title) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(getMimeType(fileName)); //分享文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later the file is exposed through FileProvider. The authority
                // "<package>.fileprovider" must match a provider declared in the manifest, and the
                // read grant flag lets the receiving app open the content URI.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
            }
            // The chooser goes through startActivitySafely, so a non-Activity context still gets
            // the NEW_TASK retry.
            startActivitySafely(context, Intent.createChooser(shareIntent, "Share File"));
        }
    }

    /**
     * Returns "" for anything that is not a regular file and for any read or digest error. The
     * file is read in 1 KB chunks.
     */
    public static String getFileMd5(File file) {
        if (!file.isFile()) {
            return "";
        }
        byte[] buffer = new byte[1024];
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            int len;
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // BigInteger(1, ...) reads the digest as a positive number and drops leading zero bytes.
        // %032x pads the result back to 32 hex digits, so a digest starting 0x00 0x1f still gives
        // "001f...".
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Keeps "none" when the lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "none";
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void reportSimpleEvent(Context context, String keyid) {
        // Passing "" makes reportEvent send an unlabeled event.
        reportEvent(context, keyid, "");
    }

    public static void reportEvent(Context context, String keyid, String params) {
        // A null or empty params sends the plain event, and anything else is sent as the event's
        // label.
        if (TextUtils.isEmpty(params))
            AnalyticsHelper.onEvent(context, keyid);
        else
            AnalyticsHelper.onEventWithLabel(context, keyid, params);
    }

    //交换两个位置上的字符
    private static String swapChars(String str, int m, int n) {
        // Swaps the characters at 0-based m and n. It needs 0 <= m < n < length: with m == n or m
        // > n, the middle substring throws. "abcde" with 1 and 3 gives "a" + "d" + "c" + "b" + "e"
        // = "adcbe".
        char cm = str.charAt(m);
        char cn = str.charAt(n);
        String left = str.substring(0, m);
        String middle = str.substring(m + 1, n);
        String right = str.substring(n + 1);
        return left + cn + middle + cm + right; //拼接在一起
    }

    /**
     * Positions are read in pairs and applied left to right, each pair seeing the string left by
     * the previous swap. The result is Base64-decoded and built into a String with the default
     * charset. Only IOException is caught and mapped to "", so the positions must come in full
     * pairs.
     */
    private static String unscrambleString(String scrambledString, int... positions) {
        try {
            String scrambled = scrambledString;
            for (int i = 0; i < positions.length; i += 2) {
                // Converts the 1-based positions to 0-based. Each pair must list the smaller
                // position first because swapChars needs m < n; (9, 12) swaps indices 8 and 11.
                int posA = positions[i] - 1;
                int posB = positions[i + 1] - 1;
                scrambled = swapChars(scrambled, posA, posB);
            }
            return new String(Base64Codec.decode(scrambled));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Two rounds: the second works on the decoded output of the first, so the input is Base64
     * inside Base64 with characters reordered in each layer. The first round needs at least 20
     * characters and the decoded inner text at least 13. Null or empty input returns "".
     */
    public static String decodeChannelKey(String scrambledString) {
        if (scrambledString == null || scrambledString.length() == 0) return "";
        scrambledString = unscrambleString(scrambledString, 9, 12, 7, 17, 18, 20);
        scrambledString = unscrambleString(scrambledString, 1, 8, 3, 5, 4, 13);
        return scrambledString;
    }

    /**
     * Builds and shows a TipDialog and schedules it to close after 10,000 ms. new Handler() binds
     * to the calling thread's Looper, so this must be called on a thread that has one, normally
     * the main thread.
     */
    public static void showLoadingDialog(Activity activity, String fileName, String downloadPath, int type) {
        TipDialog.Builder builder = new TipDialog.Builder(activity);
        builder.setType(type);
        builder.setFileName(fileName);
        builder.setFilePath(downloadPath);
        progressDialog = builder.create();
        progressDialog.show();
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check keeps an older dialog's dismissal from clearing the reference
                // to a newer one.
                if (progressDialog == dialog) {
                    progressDialog = null;
                }
                if (timeoutHandler != null) {
                    // Removes the pending auto-dismiss so it cannot fire after the dialog was
                    // closed another way.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    timeoutHandler = null;
                }
            }
        });
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling a Dialog also dismisses it, so the dismiss listener runs afterwards.
                // This clears the timeout as soon as the cancel arrives.
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    timeoutHandler = null;
                }
            }
        });
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reference is null once the dialog has already been dismissed, so the timeout
                // does nothing.
                if (progressDialog == null) return;
                progressDialog.dismiss();
            }
        }, 10000);
    }

    public static String getWebUserAgent(Context context) {
        if (userAgent == null) {
            String agent;
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    agent = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {
                    agent = System.getProperty("http.agent");
                }
            } else {
                agent = System.getProperty("http.agent");
            }
            StringBuffer sb = new StringBuffer();
            int len = agent.length();
            for (int i = 0; i < len; i++) {
                char c = agent.charAt(i);
                // 0x20–0x7E is printable ASCII. Control characters and all non-ASCII characters
                // are escaped.
                if (c > 0x1f && c < 0x7f) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            userAgent = sb.toString();
        }
        return userAgent;
    }

    /**
     * Process-wide cache for getWebUserAgent. Setting it to null forces the next call to rebuild
     * it.
     */
    public static String userAgent;

    public static String getUserAgentWithVersion(Context context) {
        if (TextUtils.isEmpty(userAgentWithVersion)) {
            try {
                // No separator is put between the package name and the version code, so package
                // com.tormetra.publiccode at version 12 yields "<ua> com.tormetra.publiccode12".
                // On failure the cache stays empty and the next call tries again.
                userAgentWithVersion = getWebUserAgent(context) + " " + context.getPackageName() + getVersionCode(context);
            } catch (Exception e) {
                userAgentWithVersion = "";
                e.printStackTrace();
            }
        }
        return userAgentWithVersion;
    }

    /**
     * Cache for getUserAgentWithVersion. It is refilled whenever it is empty.
     */
    private static String userAgentWithVersion;

    public static String getPcUserAgent(Context context) {
        //PC端UA
        String agentSuffix = "";
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            String packageName = context.getPackageName();
            // Keeps only the last package segment: "com.tormetra.publiccode" becomes "publiccode",
            // so the suffix reads ";haowangzhi;publiccode 12" for version 12.
            packageName = packageName.substring(packageName.lastIndexOf(".") + 1);
            agentSuffix = ";haowangzhi;" + packageName + " " + versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The desktop user agent is a fixed string plus ";pcua". If the package lookup fails the
        // suffix is empty, but the fixed part is still returned.
        return "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36;pcua" + agentSuffix;
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        // The shorthands "wx" and "qq" are mapped to full package names, and any other value is
        // looked up as given. From Android 11, packages the app cannot see through its manifest
        // queries report as not installed.
        if (pkgName.equals("wx")) {
            pkgName = "com.tencent.mm";
        } else if (pkgName.equals("qq")) {
            pkgName = "com.tencent.mobileqq";
        }
        boolean isInstalled = false;
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name. It returns 0 when the
        // resource is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isDeveloperRestricted(Context context) {
        // Calls isDeveloperDevice with replace true, so the extra user-agent and scc checks also
        // apply.
        return isDeveloperDevice(context, true);
    }

    /**
     * Tri-state cache: -1 means not read yet, 0 means ADB off, 1 means flagged. Once it is 1, it
     * stays 1 for the rest of the process.
     */
    private static int adbState = -1;

    public static boolean isDeveloperDevice(Context context, boolean replace) {
        boolean isDeveloper = false;
        // The channel value "none" short-circuits to false before the cache is read or written.
        if (getUmengChannel(context).equals("none")) return false;
        if (adbState == -1) {
            try {
                // Reads the global ADB_ENABLED setting by name. If this throws, adbState stays -1
                // and the read is retried on the next call.
                adbState = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0 ? 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With replace, a device with ADB off is still flagged when the WebView user agent
        // contains the listed token or when scc[4] is "5". This result is cached in adbState too,
        // so later calls with replace false also see it.
        if (adbState != 1 && replace) {
            try {
                if (getWebUserAgent(context).contains("Springer813")) {
                    adbState = 1;
                } else if (AppConfig2.getScc(context)[4].equals("5")) {
                    adbState = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adbState == 1) {
            isDeveloper = true;
        }
        return isDeveloper;
    }

    public static String getUmengChannel(Context c) {
        String channel = "";
        try {
            ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the "UMENG_CHANNEL" meta-data from the manifest. A missing meta-data bundle
            // throws, is caught, and gives "". A bundle without that key returns null.
            channel = ai.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static boolean isHuaweiChannel(Context context) {
        // Defaults to true, so any failure gives true, including missing meta-data or a missing
        // key (the NPE from channel.equals is caught). Only a present value other than "huawei"
        // gives false.
        boolean isHuawei = true;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = ai.metaData.getString("UMENG_CHANNEL");
            isHuawei = channel.equals("huawei");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHuawei;
    }

    public static String getHuaweiUserAgent(Context context) {
        String agentSuffix = "";
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            String packageName = context.getPackageName();
            packageName = packageName.substring(packageName.lastIndexOf(".") + 1);
            // Same suffix as getPcUserAgent with ";(HUAWEI)" inserted. The base here is the
            // device's WebView user agent, not the desktop string.
            agentSuffix = ";(HUAWEI);haowangzhi;" + packageName + " " + versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ua;
        try {
            ua = getWebUserAgent(context);
            ua += agentSuffix;
        } catch (Exception e) {
            e.printStackTrace();
            // Used only when getWebUserAgent throws. The fixed mobile user agent still gets the
            // same suffix.
            ua = "Mozilla/5.0 (Linux; U; Android 4.3; en-us; SM-N900T Build/JSS15J) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30" + agentSuffix;
        }
        return ua;
    }

    public static boolean isUrl(String content) {
        // The whole trimmed text must match, and the host classes are lowercase only, so uppercase
        // input does not match. "hello" fails because a dot is required after the first label. CJK
        // characters, commas and semicolons are excluded from the path part. Null content throws.
        Pattern p = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+"
                + "((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)");
        Matcher m = p.matcher(content.trim());
        return m.matches();
    }

    public static void handleM3u8Status(Context context, String status, String url) {
        // videoKey is one stored string of concatenated URL hashes, checked with contains. Only
        // the failure branches append to it. So "m3u8_use" and "m3u8_converted" are reported every
        // time for a URL not yet recorded as failed. After a failure, a successful conversion is
        // reported as "m3u8_TsError_converted".
        String videoKey = AppConfig2.getM3u8VideoKey(context);
        String urlKey = HashUtils.hash(url);
        if (status.equals("m3u8_use")) {
            if (!videoKey.contains(urlKey)) {
                AnalyticsHelper.onEvent(context, status);
            }
        } else if (status.equals("m3u8_converted")) { //不管相同还是不同都可以执行
            if (!videoKey.contains(urlKey)) {
                String log = "转换完成：" + urlKey;
                AnalyticsHelper.onEvent(context, status);
            } else {
                AnalyticsHelper.onEvent(context, "m3u8_TsError_converted");
            }
        } else {
            // "m3u8_Errored" and every other status do the same work. The event is sent once per
            // URL, the hash is stored, and the server endpoint "m3u8_convertErrored" is fetched
            // with the URL-encoded address.
            if (status.equals("m3u8_Errored")) { //转换失败
                if (!videoKey.contains(urlKey)) {
                    AnalyticsHelper.onEvent(context, status);
                    videoKey += urlKey;
                    AppConfig2.setM3u8VideoKey(context, videoKey);
                    try {
                        String reportUrl = SearchTracker.buildSearchUrl(context, "m3u8_convertErrored");
                        reportUrl += "&url=" + URLEncoder.encode(url, "utf-8");
                        HttpClient2.fetch(context, reportUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else { //转换时缺少ts
                if (!videoKey.contains(urlKey)) {
                    AnalyticsHelper.onEvent(context, status);
                    videoKey += urlKey;
                    AppConfig2.setM3u8VideoKey(context, videoKey);
                    try {
                        String reportUrl = SearchTracker.buildSearchUrl(context, "m3u8_convertErrored");
                        reportUrl += "&url=" + URLEncoder.encode(url, "utf-8");
                        HttpClient2.fetch(context, reportUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static String getMacAddress2(Context context) {
        // null from the store means the address was never computed. An empty result is stored too,
        // so the lookup is not repeated.
        String mac = AppPreferences.getMacAddress(context);
        if (mac == null) {
            // Below API 23 the address comes from WifiManager; from API 23 it is read from the
            // wlan0 network interface.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getWifiMacAddress(context);
            } else {
                mac = getWlanMacAddress();
            }
            mac = mac == null ? "" : mac;
            AppPreferences.setMacAddress(context, mac);
        }
        return mac;
    }

    private static String getWifiMacAddress(Context context) {
        String mac = "";
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Returns "" when the Wi-Fi service gives an empty address or any call throws.
            mac = (TextUtils.isEmpty(wifi.getConnectionInfo().getMacAddress())) ? "" : wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * Only the interface named wlan0 (case-insensitive) is used. Each byte becomes two uppercase
     * hex digits followed by ":", and the trailing colon is removed. Formatter treats a negative
     * byte as unsigned, so 0xAB prints "AB" and the result looks like "1A:2B:...".
     */
    private static String getWlanMacAddress() {
        String mac = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] address = networkInterface.getHardwareAddress();
                    // An interface with no hardware address yields "", and no other interface is
                    // tried.
                    if (address == null) {
                        return mac;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : address) {
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    mac = buf.toString();
                    return TextUtils.isEmpty(mac) ? "" : mac;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static boolean isWimaxConnected(Context context) {
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Queries TYPE_VPN. The result is true only when that NetworkInfo exists and is
            // connected, and any exception gives false.
            final NetworkInfo mWimax = connManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            return mWimax != null ? mWimax.isConnected() : false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns a tri-state Boolean. TRUE means Wi-Fi is connected or connecting. FALSE means only
     * mobile data is connected or connecting. null means neither, or no info was available. With
     * Wi-Fi off and mobile connected the result is FALSE. Callers must check for null before
     * unboxing.
     */
    public static Boolean getNetworkConnectionState(Context context) {
        Boolean state = null;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo can return null for a network type the device lacks. The NPE is
            // swallowed and the state stays null.
            NetworkInfo.State st = info.getState();
            if (st == NetworkInfo.State.CONNECTED || st == NetworkInfo.State.CONNECTING) {
                state = true;
            }
        } catch (Exception e) {
        }
        // Mobile is checked only when Wi-Fi did not already decide the result.
        if (state == null) {
            try {
                NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo.State st = info.getState();
                if (st == NetworkInfo.State.CONNECTED || st == NetworkInfo.State.CONNECTING) {
                    state = false;
                }
            } catch (Exception e) {
            }
        }
        return state;
    }

    public static boolean isProxySet(Context mContext) {
        boolean proxySet = false;
        String host = "";
        int port = -1;
        boolean isAboveICS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        try {
            if (isAboveICS) { //proxy get & set for android (4.0)
                host = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                // A missing port property becomes -1, which counts as no proxy.
                port = Integer.parseInt((portStr != null ? portStr : "-1"));
            } else {
                host = Proxy.getHost(mContext);
                port = Proxy.getPort(mContext);
            }
            if (!TextUtils.isEmpty(host) && (port != -1)) {
                proxySet = true;
            }
        } catch (Exception e) {
        }
        return proxySet;
    }

    public static boolean isFeatureDisabled(Context context) {
        // Returns false for every context.
        return false;
    }

    public static String getAndroidId(Context context) {
        // null means not read yet. A failed or null read stores "", so later calls return the
        // empty value without querying again.
        String androidId = AppPreferences.getAndroidInfo(context);
        if (androidId == null) {
            try {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }
            if (androidId == null) {
                androidId = "";
            }
            AppPreferences.setAndroidInfo(context, androidId);
        }
        return androidId;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId2(Context context) {
        // Cached like the Android ID. getDeviceId needs phone-state permission and throws
        // SecurityException on newer Android versions. Any exception leaves imei null, and "" is
        // stored in its place.
        String imei = AppPreferences.getImei(context);
        if (imei == null) {
            try {
                TelephonyManager manager;
                manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = manager.getDeviceId();
            } catch (Exception e) {
            }
            if (imei == null) {
                imei = "";
            }
            AppPreferences.setImei(context, imei);
        }
        return imei;
    }

    public static int getScreenHeight(Context activity) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(mDisplayMetrics);
        return mDisplayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int[] getViewLocation(View view) {
        int[] loc = new int[2];
        // Fills [x, y] with the view's top-left corner in its window's coordinates.
        view.getLocationInWindow(loc);
        return loc;
    }

    /**
     * Decodes JavaScript escape()-style text. "%uXXXX" becomes one char, "%XX" becomes one char
     * with that code, and other text is copied. "x%u0041%2Fy" becomes "xA/y". "%XX" values are not
     * combined as UTF-8 bytes, so "%C3%A9" yields two chars. A truncated or non-hex escape throws.
     */
    public static String unescapeUnicode(String str) {
        StringBuffer strBufUtf8 = new StringBuffer();
        strBufUtf8.ensureCapacity(str.length());
        for (int i = 0; i < str.length(); ) {
            // When the next "%" is at i, an escape is decoded. When there is none (-1), the rest
            // is copied. Otherwise the text up to the next "%" is copied and the loop resumes
            // there.
            int posUnicode = str.indexOf("%", i);
            if (posUnicode == i && str.charAt(posUnicode + 1) == 'u') { //unicode
                strBufUtf8.append(((char) Integer.parseInt(str.substring(posUnicode + 2, posUnicode + 6), 16)));
                i = posUnicode + 6;
            } else if (posUnicode == i) { //%XX
                strBufUtf8.append(((char) Integer.parseInt(str.substring(posUnicode + 1, posUnicode + 3), 16)));
                i = posUnicode + 3;
            } else if (posUnicode == -1) {
                strBufUtf8.append(str.substring(i));
                break;
            } else {
                strBufUtf8.append(str.substring(i, posUnicode));
                i = posUnicode;
            }
        }
        return strBufUtf8.toString();
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero. With density 1.5, dp 5 gives 7.5 + 0.5 = 8. With density
        // 2.75, dp 3 gives 8.75, truncated to 8. dp -3 gives -8.75, truncated to -8.
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceUniqueId(Context context) {
        // A stored id is returned as is, so the value stays stable once it is set.
        String uniqueId = AppConfig2.getDeviceId(context);
        if (!TextUtils.isEmpty(uniqueId)) return uniqueId;
        String finalId = AppConfig2.getDeviceOaid(context);
        // The three getters run even when an OAID exists, which also caches each of their values.
        String imeiId = getDeviceId2(context);
        String androidId = getAndroidId(context);
        String macId = getMacAddress2(context);
        // Source priority is OAID, then IMEI, then Android ID, then MAC address. When all are
        // empty, only the package name is hashed, so such devices share one id.
        if (TextUtils.isEmpty(finalId)) {
            if (!TextUtils.isEmpty(imeiId)) {
                finalId = imeiId;
            } else if (!TextUtils.isEmpty(androidId)) {
                finalId = androidId;
            } else if (!TextUtils.isEmpty(macId)) {
                finalId = macId;
            } else {
                finalId = "";
            }
        }
        uniqueId = HashUtils.hash(context.getPackageName() + finalId);
        AppConfig2.setDeviceId(context, uniqueId);
        return uniqueId;
    }

    public static WebResourceResponse createAssetResponse(Context ctx, String type, String name) {
        try {
            // Opens the named asset as the response body, and the WebView reads that stream. A
            // missing asset returns null, which tells the WebView to load the request normally.
            InputStream is = ctx.getAssets().open(name);
            return new WebResourceResponse(type, "UTF-8", is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * count is 1-based and pattern is a regular expression. The result is the start index of the
     * count-th match, or -1 when there are fewer matches or count is 0 or less. "a,b,c" with ","
     * and 2 gives 3.
     */
    public static int indexOfNthMatch(String str, String pattern, int count) {
        Matcher m = Pattern.compile(pattern).matcher(str);
        int i = 0;
        while (m.find()) {
            i++;
            if (i == count) return m.start();
        }
        return -1;
    }

    public static boolean isFirstTierCity(Context context) {
        // Defaults to true: an empty current city or any exception, such as a null city, returns
        // true.
        boolean isFirst = true;
        try {
            String city = AppPreferences.getCurrentCity(context);
            if (!city.equals("")) {
                String citys = AppPreferences.getNoLocationCities(context);
                // The stored city list is used as a regex alternation, for example "A|B". A match
                // anywhere in the current city name gives true.
                Pattern p = Pattern.compile("(" + citys + ")");
                Matcher m = p.matcher(city);
                isFirst = m.find();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String log = "isFirstTierCity_";
        log += isFirst ? "是" : "非";
        log += "一线城市";
        return isFirst;
    }

    /**
     * scc[0]–scc[3] are per-channel rules, scc[4] is the mode and scc[5] the rule outside listed
     * cities. Mode "3" gives false. Mode "4" uses shouldShowAd in listed cities, otherwise scc[5]
     * == "2". Modes "99" and "5" give true. Any other mode falls to the channel rules. A short or
     * null array throws, is caught, and gives true.
     */
    public static boolean checkNovelTranscodeConfig(Context context, String[] scc) {
        try {
            if (scc[4].equals("3")) {
                return false;
            } else if (scc[4].equals("4")) {
                if (isFirstTierCity(context)) {
                    return shouldShowAd(context);
                } else {
                    return scc[5].equals("2"); //非一线城市
                }
            } else {
                if (scc[4].equals("99") || scc[4].equals("5")) {
                    return true;
                } else {
                    boolean noAd = false;
                    String umengChannel = WebUtils.getUmengChannel(context);
                    // Only these four channel strings reach the switch, which picks the matching
                    // entry from scc[0]–scc[3].
                    if (umengChannel.equals("huawei") || umengChannel.equals("xiaomi") || umengChannel.equals("oppo") || umengChannel.equals("vivo")) {
                        noAd = true;
                    }
                    if (noAd) {
                        String rule = "";
                        switch (umengChannel) {
                            case "huawei":
                                rule = scc[0];
                                break;
                            case "xiaomi":
                                rule = scc[1];
                                break;
                            case "oppo":
                                rule = scc[2];
                                break;
                            case "vivo":
                                rule = scc[3];
                                break;
                        }
                        // For scc ["1","2","1","1","0","0"] on channel "xiaomi", rule is scc[1] =
                        // "2", so the result comes from shouldShowAd.
                        if (rule.equals("2")) {
                            return shouldShowAd(context);
                        }
                    }
                    // For the four channels, a rule other than "2" returns true. Every other
                    // channel returns false.
                    return noAd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean shouldShowAd(Context context) {
        //启动次数不足3次或安装未满两小时
        long time = AppConfig2.getInstallTime(context) + 2 * 60 * 60 * 1000;
        if (AppConfig2.getSplashCount(context) < 3 || time > System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean shouldReportUrl(Context context, String url) {
        // True only on a device flagged by isDeveloperRestricted and for URLs with the logUrl
        // prefix.
        if (isDeveloperRestricted(context) && url.startsWith(logUrl)) return true;
        return false;
    }

    public static void hideKeyboard(Activity mActivity) {
        // Passing null makes hideSoftKeyboard use the window's decor view.
        WebUtils.hideSoftKeyboard(mActivity, null);
    }

    public static void hideSoftKeyboard(final Activity activity, View view) {
        if (activity == null) {
            return;
        }
        if (view == null) {
            // peekDecorView does not create the decor, so before it exists there is no view and
            // nothing is hidden.
            view = activity.getWindow().peekDecorView();
        }
        if (view == null) {
            return;
        }
        final View finalView = view;
        // runOnUiThread runs at once on the UI thread and posts from any other thread, so callers
        // need not be on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(finalView.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean isLocationEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS or the network provider is enabled.
        return isGpsEnabled || isNetworkEnabled;
    }

    public static boolean canDrawOverlays(Context context) {
        Boolean b = true;
        // Below API 23 the result is always true. From API 23 Settings.canDrawOverlays is called
        // by reflection, and any reflection failure gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                b = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                b = false;
            }
        }
        return b;
    }

    /**
     * Copies server JSON into the AppConfig2 stores. optString returns "" for a missing key, so an
     * absent key overwrites the stored value with "". splash2Interval defaults to 5. userPayLogin
     * defaults to 1, which means true, and any other number means false: {"userPayLogin":0} stores
     * false.
     */
    public static void applyRemoteConfig(Context context, JSONObject obj) {
        AppConfig2.setGxbVersion(context, obj.optString("gxbversion"));
        AppConfig2.setNovelTranscodeRegexExt(context, obj.optString("noveltranscoderegexext"));
        AppConfig2.setNovelTranscodeAdConfig(context, obj.optString("noveltranscodeadconfig"));
        AppConfig2.setSplashAdConfig(context, obj.optString("splashconfig"));
        AppConfig2.setSplashAdConfig2(context, obj.optString("splashconfig2"));
        AppConfig2.setSplashAdConfig3(context, obj.optString("splashconfig3"));
        AppConfig2.setSplashAdConfig4(context, obj.optString("splashconfig4"));
        AppConfig2.setMessageAdConfig(context, obj.optString("messageconfig"));
        AppConfig2.setNewsIsShowConfig(context, obj.optString("newsconfig"));
        AppConfig2.setNewsMessageAdConfig(context, obj.optString("newsmessageconfig"));
        AppConfig2.setShareAppTextConfig(context, obj.optString("shareapptext"));
        AppConfig2.setFeedbackUrl(context, obj.optString("feedbackurl"));
        AppConfig2.setRewardAdConfig(context, obj.optString("rewardadconfig"));
        AppConfig2.setMiniProgramConfig(context, obj.optString("miniprogramconfig"));
        AppConfig2.setHwCommentRule(context, obj.optString("commentrule"));
        AppConfig2.setRecordUserAction(context, obj.optString("recorduseraction"));
        // "useractionconfig" goes to ClickLimiter instead of AppConfig2.
        ClickLimiter.updateDeviceConfig(context, obj.optString("useractionconfig"));
        AppConfig2.setSplash2Interval(context, obj.optInt("splash2Interval", 5));
        AppConfig2.setInjectYljs(context, obj.optString("injectyljs"));
        AppConfig2.setBaiduSearchKeywordFilterConfig(context, obj.optString("baidusearchkeywordfilter"));
        AppConfig2.setVideoWhiteDomain(context, obj.optString("whitedomain"));
        AppConfig2.setScc(context, obj.optString("scc"));
        AppConfig2.setNovelAndVideoAdConfig(context, obj.optString("novelandvideoadconfig"));
        if(obj.optInt("userPayLogin", 1) == 1){
            AppConfig2.setUserPayLogin(context, true);
        }else{
            AppConfig2.setUserPayLogin(context, false);
        }
    }

    public static boolean isInVideoDomainList(Context context, String url) {
        // The host keeps any port, so "v.qq.com:8080" does not end with "qq.com" and is not
        // matched.
        final String hn = getHostFromUrl(url);
        // With an empty whitelist the joined string ends in ",", and split drops trailing empty
        // strings. An empty entry in the middle, as in "a,,b", would stay and match every host.
        String domains = videoDomains + "," + AppConfig2.getVideoWhiteDomain(context);
        String[] arr = domains.split(",");
        for (String domain : arr) {
            // Plain suffix match: "notbaidu.com" matches "baidu.com". Only ".le.com" carries a
            // leading dot, so "tele.com" does not match it.
            if (hn.endsWith(domain)) return true;
        }
        return false;
    }

    public static boolean shouldShowNovelAd(Context context) {
        // Returns false until the review flag is set. After that, rule "1" gives false, and a
        // current city matching the listed cities also gives false. Any exception gives false, the
        // opposite default from isFirstTierCity.
        if (!AppPreferences.isReviewPassed(context)) return false;
        boolean flag = true;
        try {
            String rule = AppConfig2.getHwCommentRule(context);
            flag = !rule.equals("1");
            if (flag) {
                String city = AppPreferences.getCurrentCity(context);
                if (!city.equals("")) {
                    String citys = AppPreferences.getNoLocationCities(context);
                    Pattern p = Pattern.compile("(" + citys + ")");
                    Matcher m = p.matcher(city);
                    flag = !m.find();
                }
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    public static WebResourceResponse getCrossDomainResponse(Context context, String url) {
        String tag = "myiframeplaybycrossdomain";
        // These tags are the suffixes that crossDomainIframeScript appends to iframe src values.
        // The matching asset "iframe" or "video" is served as HTML, and other URLs get null and
        // load normally.
        if (url.endsWith(tag)) {
            return WebUtils.createAssetResponse(context, "text/html", "iframe");
        } else {
            tag = "myvideoplaybycrossdomain";
            if (url.endsWith(tag)) {
                return WebUtils.createAssetResponse(context, "text/html", "video");
            }
        }
        return null;
    }

    public static String getBrowserFallbackUrl(String url) {
        String fallbackUrl = "";
        try {
            if (url.contains("S.browser_fallback_url=")) {
                // 23 is the length of "S.browser_fallback_url=", so everything after it is
                // decoded. Any extras that follow it stay in the decoded value.
                fallbackUrl = URLDecoder.decode(url.substring(url.indexOf("S.browser_fallback_url=") + 23), "UTF-8");
                if (fallbackUrl.toLowerCase().endsWith(";end")) fallbackUrl = fallbackUrl.substring(0, fallbackUrl.length() - 4);
                // Only values starting with "http" (case-insensitive) are kept; anything else
                // becomes "".
                if (!fallbackUrl.toLowerCase().startsWith("http")) fallbackUrl = "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fallbackUrl = "";
        }
        return fallbackUrl;
    }

    public static String getHostFromUrl(String url) {
        try {
            return url.replaceAll("(?i)http(|s)://", "").split("/")[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Requires the application label to be a string resource. A literal label gives
            // labelRes 0, and getString then throws an exception that is not caught here.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void applyStatusBarStyle(Activity activity, int statusBarStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SharedPreferences ref = PreferenceManager.getDefaultSharedPreferences(activity);
            // Night mode is read from the default shared preferences key "browser_model". With
            // "night", a fixed dark color is used whatever the style.
            boolean isNightMode = ref.getString("browser_model", "day").equals("night");
            if (isNightMode) {
                StatusBarUtil.setStatusBarColor(activity, 0xFF0F1217, false);
            } else {
                // The last argument is false for styles 1 and 3 and true for every other style.
                StatusBarUtil.setStatusBarColor(activity, getStatusBarColor(statusBarStyle, activity), statusBarStyle == 3 || statusBarStyle == 1 ? false : true);
            }
        }
    }

    private static int getStatusBarColor(int pageStyle, Activity activity) {
        // Style 1 gives a fixed dark color, 2 the main_back resource, 3 the black resource, and
        // any other value white.
        int statusBarColor = 0xFFFFFFFF;
        if (pageStyle == 1) { //深色背景
            statusBarColor = 0xFF11141A;
        }
        if (pageStyle == 2) {
            statusBarColor = activity.getResources().getColor(R.color.main_back);
        }
        if (pageStyle == 3) {
            statusBarColor = activity.getResources().getColor(R.color.black);
        }
        return statusBarColor;
    }

    /**
     * Built-in suffixes for isInVideoDomainList, which joins them with the configured whitelist.
     */
    public static String videoDomains = "baidu.com,youku.com,iqiyi.com,bilibili.com,sohu.com,qq.com,mgtv.com,cntv.cn,cctv.com,.le.com,pptv.com,baofeng.com";
    /**
     * Removes any earlier translate element, container and loader script, adds a fresh container
     * div, and defines a global init callback. It then loads the translate service's element
     * script with that callback name and runs itself on injection. The callback shows the language
     * banner 100 ms after the element is created.
     */
    public static String translateScript =
            "function openTranslate() {\n" +
                    "    if (window.aTansElement)\n" +
                    "        try {\n" +
                    "            window.aTansElement.dispose(), window.aTansElement = void 0\n" +
                    "        } catch (e) {}\n" +
                    "    var t = \"google_translate_element\",\n" +
                    "        e = document.getElementById(t);\n" +
                    "    e && e.parentNode && e.parentNode.removeChild(e);\n" +
                    "    var o = document.createElement(\"div\");\n" +
                    "    o.id = t, document.documentElement.appendChild(o);\n" +
                    "    var n = \"googleTranslateElementInit\";\n" +
                    "    window[n] = function() {\n" +
                    "        var e = new window.google.translate.TranslateElement({\n" +
                    "            pageLanguage: \"auto\",\n" +
                    "            includedLanguages: \"zh-CN,zh-TW,en,ja,ru,de,pt,es,fr,hi,ko,it,th,vi,ar,az,be,bn,cs,hr,hu,in,pl,sl,tr,uk\"\n" +
                    "        }, t);\n" +
                    "        window.aTansElement = e, setTimeout(function() {\n" +
                    "            e.showBanner(!0)\n" +
                    "        }, 100)\n" +
                    "    };\n" +
                    "    var a = \"google_trans_id_a\",\n" +
                    "        r = document.getElementById(a);\n" +
                    "    r && r.parentNode && r.parentNode.removeChild(r), (r = document.createElement(\"script\")).id = a, r.async = !0, r.parentNode || (document.head ? document.head : document.documentElement).appendChild(r), r.src = \"//translate.google.cn/translate_a/element.js?cb=\" + n, r.onerror = function() {}\n" +
                    "}\n" +
                    "openTranslate();";

    /**
     * Adds one hidden iframe for each visible iframe and for the page itself when it has videos.
     * Each src is the original address plus a tag that getCrossDomainResponse answers from assets.
     * An iframe with the same src is skipped, so several videos, or a second injection, add only
     * one.
     */
    public static String crossDomainIframeScript =
            "var iframeObj = document.querySelectorAll(\"iframe\");\n" +
                    "    for (var i = 0; i < iframeObj.length; i++) {\n" +
                    "        if (iframeObj[i].offsetHeight > 0) {\n" +
                    "            buildCrossDomainIframe(iframeObj[i].src, true);\n" +
                    "        }\n" +
                    "    }\n" +
                    "    var videoObj = document.querySelectorAll(\"video\");\n" +
                    "    for (var i = 0; i < videoObj.length; i++) {\n" +
                    "        buildCrossDomainIframe(document.URL, false);\n" +
                    "    }\n" +
                    "    function buildCrossDomainIframe(mySrc, isIframe) {\n" +
                    "        var myIframeTag = isIframe ? \"myiframeplaybycrossdomain\" : \"myvideoplaybycrossdomain\";\n" +
                    "        var myObj = document.querySelectorAll(\".\" + myIframeTag);\n" +
                    "        for (var i = 0; i < myObj.length; i++) {\n" +
                    "            if (myObj[i].src == mySrc + myIframeTag) {\n" +
                    "                return;\n" +
                    "            }\n" +
                    "        }\n" +
                    "        var obj = document.createElement(\"iframe\");\n" +
                    "        obj.src = mySrc + myIframeTag;\n" +
                    "        obj.className = myIframeTag;\n" +
                    "        obj.style.display = \"none\";\n" +
                    "        document.body.appendChild(obj);\n" +
                    "    }";

    /**
     * Polls every 50 ms, up to 10 times, for video elements, falling back to iframes. It picks the
     * first visible element, or the only one. A video is paused after 1 s. A transparent div is
     * laid over it whose click calls the page's "toApp" interface with the page URL. Too-small
     * targets use the body width and 9/16 of it: 360 px gives 202.5 px.
     */
    public static String videoMaskScript =
            "var theIntervalCount = 0;\n" +
                    "    var isVideoTag = false;\n" +
                    "    var theInterval = setInterval(function () {\n" +
                    "        var videoObj = document.querySelectorAll(\"video\");\n" +
                    "        if (videoObj.length == 0) {\n" +
                    "            videoObj = document.querySelectorAll(\"iframe\");\n" +
                    "        } else {\n" +
                    "            isVideoTag = true;\n" +
                    "        }\n" +
                    "        if (videoObj.length == 0 && theIntervalCount < 10) {\n" +
                    "            theIntervalCount++;\n" +
                    "        } else {\n" +
                    "            clearInterval(theInterval);\n" +
                    "            setTimeout(function () {\n" +
                    "                var currObj;\n" +
                    "                for (var i = 0; i < videoObj.length; i++) {\n" +
                    "                    if (videoObj[i].offsetHeight > 0 || videoObj.length == 1) {\n" +
                    "                        currObj = videoObj[i];\n" +
                    "                        i = videoObj.length;\n" +
                    "                    }\n" +
                    "                }\n" +
                    "                if (isVideoTag) { currObj.pause(); }\n" +
                    "                bulidMask(currObj);\n" +
                    "            }, isVideoTag ? 1000 : 0);\n" +
                    "        }\n" +
                    "    }, 50);\n" +
                    "    function resumeAllVideo() {\n" +
                    "        document.querySelector(\"#videomaskdiv\").style.visibility = \"hidden\";\n" +
                    "    }\n" +
                    "    function bulidMask(videoObj) {\n" +
                    "        var theWidth = videoObj.offsetWidth;\n" +
                    "        var theHeight = videoObj.offsetHeight;\n" +
                    "        if (theWidth < 10 || theHeight < 10) {\n" +
                    "            theWidth = document.body.offsetWidth;\n" +
                    "            theHeight = theWidth * 9 / 16;\n" +
                    "        }\n" +
                    "        if (!document.querySelector(\"#videomaskdiv\")) {\n" +
                    "            var maskdiv = document.createElement(\"div\");\n" +
                    "            maskdiv.setAttribute(\"id\", \"videomaskdiv\");\n" +
                    "            maskdiv.setAttribute(\"style\", \"position:absolute;width:\" + theWidth + \"px;height:\" + theHeight + \"px;top:\" + videoObj.offsetTop + \"px;z-index:99999;background:#ff0000;opacity:.0;\");\n" +
                    "            maskdiv.addEventListener(\"click\", function (e) { toApp.clickWebToPlayVideo(document.URL);e.stopPropagation(); });\n" +
                    "            videoObj.parentNode.insertBefore(maskdiv, videoObj);\n" +
                    "            if (maskdiv.parentNode.style.display == \"none\") {\n" +
                    "                maskdiv.parentNode.style.display = \"\";\n" +
                    "            }\n" +
                    "        } else { if (document.querySelector(\"#videomaskdiv\").style.visibility != \"visible\") { document.querySelector(\"#videomaskdiv\").style.visibility = \"visible\"; } }\n" +
                    "    }";

    /**
     * Hides the mask through resumeAllVideo, which videoMaskScript defines; if that script was
     * never injected the error is ignored. It then removes the tagged iframes from the page and
     * from child frames. Reading a cross-origin frame throws, so those frames are skipped.
     */
    public static String removeIframeScript =
            "try{resumeAllVideo();}catch(e){}try{removeMyIframe();\n" +
                    "    removeMyIframeByIframe();\n" +
                    "    function removeMyIframe(objDocument) {\n" +
                    "        var myObj;\n" +
                    "        if (objDocument) {\n" +
                    "            myObj = objDocument.querySelectorAll(\".myiframeplaybycrossdomain\");\n" +
                    "        } else {\n" +
                    "            myObj = document.querySelectorAll(\".myvideoplaybycrossdomain,.myiframeplaybycrossdomain\");\n" +
                    "        }\n" +
                    "        for (var i = 0; i < myObj.length; i++) {\n" +
                    "            myObj[i].parentNode.removeChild(myObj[i]);\n" +
                    "        }\n" +
                    "    }\n" +
                    "    function removeMyIframeByIframe() {\n" +
                    "        for (var i = 0; i < window.frames.length; i++) {\n" +
                    "            try {\n" +
                    "                var href = window.frames[i].location.href;\n" +
                    "                if (href.indexOf(\"myiframeplaybycrossdomain\") == -1 && href != \"about:blank\") {\n" +
                    "                    removeMyIframe(window.frames[i].document);\n" +
                    "                }\n" +
                    "            } catch (e) { }\n" +
                    "        }\n" +
                    "    }}catch(e){}";

    /**
     * Both URLs read the same "appserver" system property, so setting it changes both. They are
     * read once when the class is first loaded, so the property must be set before then.
     * shouldReportUrl prefix-matches against logUrl.
     */
    public static String logUrl = System.getProperty("appserver", "https://log.example:8082") + "/";
    public static String serverUrl = System.getProperty("appserver", "https://api.example") + "/";
}
