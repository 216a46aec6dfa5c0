package app.download.core.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下载过的安装包记录（文件名以逗号分隔），以及应用更新的开关与最新版本号
 */
public class VersionUtils {

    private static final String PREFS = "download_version";

    public static void saveRecord(Context context, String record) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString("record", prefs.getString("record", "") + record).apply();
    }

    public static int getUpdateFlag(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("update_flag", 0);
    }

    public static String getLatestVersion(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("latest_version", "0");
    }
}
