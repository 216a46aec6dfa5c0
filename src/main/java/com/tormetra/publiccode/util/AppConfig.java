/*
 * Holds process-wide settings in public static fields and adds clipboard and dp helpers. Paths are
 * fixed once at class load from the external storage root. The clipboard helpers share one cached
 * ClipboardManager and one cached string: the first getClipboardManager call also installs a
 * listener that refreshes clipboardText on every primary-clip change, and getClipboardText fills
 * that cache lazily.
 */
package com.tormetra.publiccode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;

public class AppConfig {
     public static String folderName = "haowangzhi";

     /**
      * Computed once at class load; appDir and cacheDir resolve to the same folder and both end in
      * a separator.
      */
     public static String sdcardRoot = Environment.getExternalStorageDirectory().getPath() + File.separator;
     public static String appDir = sdcardRoot + folderName + File.separator;
     public static String cacheDir = sdcardRoot + folderName + File.separator;

     public static String searchUrl = "https://search.portal.example/so/";
     public static String savePath = "";

     public static int sdkVersion = Build.VERSION.SDK_INT;

    public static int adState = 0;

    public static int networkType = 0;

    public static int downloadState = 0;


    public static int launchCount=0;
     public static boolean debugMode = false;


     public static String tempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "temp.png";


     public static boolean isFullScreen = false;
     public static boolean isLandscape = false;
     public static int pageMode = 1;
     public static int scrollY = 0;
     public static int fontSize = 0;
     public static int themeIndex = 0;

     public static boolean hasPermission = false;
     public static boolean isLoggedIn = false;
     public static long lastCheckTime = 0;

     public static ClipboardManager clipboardManager;
     public static String clipboardText;

    /**
     * 是否是夜间模式
     * @return true/false
     */
    public  static boolean isNightMode(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the default preferences, not the config file; a missing key falls back to day, and
        // anything but exactly night counts as day.
        String mode = sharedPreferences.getString("browser_model", "day");
        return mode.equals("night");
    }

    /**
     * 复制文字到剪切板
     * @param context 上下文
     * @param content 文字内容
     */
    public static void copyText(Context context,String content){
        copyLabeledText(context,null,content);
    }

    /**
     * 复制文字到剪切板
     * @param context 上下文
     * @param label 用户可见的标签
     * @param content  复制到剪切板的内容
     */
    @SuppressWarnings("deprecation")
    public static void copyLabeledText(Context context, CharSequence label, String content){
        // Catches Throwable, so a copy failure is only printed and never reaches the caller.
        try {
            ClipboardManager cm = getClipboardManager(context);
            cm.setPrimaryClip(ClipData.newPlainText(label, content));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public static ClipboardManager getClipboardManager(Context context){
        // Created once per process; the Context passed on later calls is not used.
        if(clipboardManager == null){
            clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                   try {
                       ClipData clipData = clipboardManager.getPrimaryClip();
                       if(clipData!=null && clipData.getItemCount()>0){
                           // Only the first item is read; a clip with no text throws here and is
                           // caught, leaving the cache as it was.
                           String content = clipData.getItemAt(0).getText().toString().trim();
                           // Blank clips never overwrite the cache.
                           if(!TextUtils.isEmpty(content)){
                               clipboardText = content;
                           }
                       }
                   }catch (Exception e){
                       e.printStackTrace();
                   }

                }
            });
        }
        return clipboardManager;
    }

    public static String getClipboardText(Context context){
        // Reads the clipboard only while the cache is null; after that, even an empty cached
        // string is returned and only the listener updates it.
        if(clipboardText == null){
            try {
                ClipData clipData = getClipboardManager(context).getPrimaryClip();
                if(clipData!=null && clipData.getItemCount()>0){
                    clipboardText = clipData.getItemAt(0).getText().toString().trim();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if(clipboardText == null){
                clipboardText = "";
            }
        }
        return clipboardText;
    }


    public static int dpToPx(Context context, int dp) {
        // Rounds half away from zero before the int cast truncates: 3 dp at density 2.75 is 8.25 +
        // 0.5 = 8.75, giving 8; -1 dp is -0.5 - 2.75 = -3.25, giving -3.
        return (int) ( (dp >= 0 ? 1 : -1) * .5f + dp * context.getResources().getDisplayMetrics().density);
    }
}
