/*
 * Collects process-wide static values about the device, storage paths and browsing state, along
 * with simple brand checks and a stored address that has a fixed fallback. Most fields are plain
 * mutable statics that other code reads and writes, and several start at 0 or an empty string and
 * are not set in this class. The packageName and downloadDir initializers read
 * BrowserApplication.appContext when the class is first loaded, so that context must already be
 * assigned by then.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.cy.browser.BrowserApplication;
import com.tormetra.publiccode.util.WebUtils;

import java.io.File;

public class DeviceInfo {

    public static String folderName = "haowangzhi";
    public static String packageNameKey = "packagename";

    public static String packageName = BrowserApplication.appContext.getPackageName();

    public static String sdcardRoot = Environment.getExternalStorageDirectory().getPath() + File.separator;
    /**
     * appDataDir and appDir are built the same way, so both hold the shared storage root followed
     * by folderName and a separator.
     */
    public static String appDataDir = sdcardRoot + folderName + File.separator;
    public static String appDir = sdcardRoot + folderName + File.separator;
    public static String downloadPath = "";
    public static final String downloadDir = "/Android/data/" + BrowserApplication.appContext.getPackageName() + "/files/Download/";

    /**
     * Read once when the class loads, since the running platform version does not change during
     * the process.
     */
    public static int sdkVersion = Build.VERSION.SDK_INT;

    public static int displayWidth = 0;
    public static int displayHeight = 0;
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static boolean wideScreen = false;
    public static String lastUrl = "";
    public static String lastTitle = "";
    public static String tempImagePath = Environment.getExternalStorageDirectory() + File.separator + "temp.png";

    public static int coverHeight = 0;
    public static int coverWidth = 0;
    public static boolean isLoading = false;
    public static boolean splashPassed = false;

    public static long downloadsResumedAt = 0;
    public static String lastSearch = "";
    public static String homeUrl = "https://m.baidu.com/sf?openapi=1&dspName=iphone&dsp=iphone&from_sf=1&pd=bookstore&resource_id=5077&type=2&card_id=5143&word=%E5%85%A8%E9%83%A8%E5%88%86%E7%B1%BB&title=%E6%9B%B4%E5%A4%9A%E6%8E%A8%E8%8D%90&tag1=%E5%85%A8%E9%83%A8%E5%88%86%E7%B1%BB&lid=9796099072406460808&referlid=9796099072406460808&ms=1&frsrcid=5143&frorder=1";

    /**
     * Lowercases brand and manufacturer and looks for the substring "mi" or "hm" in either one, so
     * a brand string such as "XYZHM" becomes "xyzhm" and matches. Any exception while reading them
     * leaves the result false.
     */
    public static boolean isXiaomi() {
        boolean xiaomi = false;
        try {
            String brand = Build.BRAND;
            String manufacturer = Build.MANUFACTURER;

            if (brand.toLowerCase().indexOf("mi") > -1 || brand.toLowerCase().indexOf("hm") > -1 || manufacturer.toLowerCase().indexOf("mi") > -1 || manufacturer.toLowerCase().indexOf("hm") > -1) {
                xiaomi = true;
            }
        }catch (Exception e){}
        return xiaomi;
    }

    /**
     * This check and the two below it compare brand or manufacturer to a single name, ignoring
     * case, so a longer string that only contains the name does not match.
     */
    public static boolean isHuawei() {
        boolean huawei = false;
        try {
            if (Build.BRAND.equalsIgnoreCase("huawei") || Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                huawei = true;
            }
        }catch (Exception e){}
        return huawei;
    }

    public static boolean isOppo() {
        boolean oppo = false;
        try {
            if (Build.BRAND.equalsIgnoreCase("oppo") || Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
                oppo = true;
            }
        }catch (Exception e){}
        return oppo;
    }

    public static boolean isMeizu() {
        boolean meizu = false;
        try {
            if (Build.BRAND.equalsIgnoreCase("meizu") || Build.MANUFACTURER.equalsIgnoreCase("meizu")) {
                meizu = true;
            }
        }catch (Exception e){}
        return meizu;
    }

    public static boolean isPublicCodeEnabled(Context context) {
        return WebUtils.isFeatureDisabled(context);
    }

    public static boolean isPublicCodeAllowed() {
        return WebUtils.isFirstTierCity(BrowserApplication.appContext);
    }

    /**
     * Logs a "book_click" event on every call, then reads the "spbookurl" setting with homeUrl as
     * its default. A stored value equal to the one hard-coded address is replaced by homeUrl, so
     * that address is never returned.
     */
    public static String getBookUrl() {
        BrowserUtils.logEvent("book_click");
        String url = ConfigPrefs.getString2(BrowserApplication.appContext, "spbookurl", homeUrl);

        return url.equals("http://ubook.qq.com/8/index.html") ? homeUrl : url;
    }

    /**
     * The url must not be null, because startsWith would throw; the method returns true for every
     * address except those that begin with the fixed prefix.
     */
    public static boolean isNotStatisticUrl(String url) {

        return !url.startsWith("http://statistic.example/");
    }

}
