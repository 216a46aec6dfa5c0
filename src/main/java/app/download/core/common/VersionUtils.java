package app.download.core.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下载过的安装包记录（文件名以逗号分隔）
 */
public class VersionUtils {

    private static final String PREFS = "download_version";

    public static void saveRecord(Context context, String record) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putString("record", prefs.getString("record", "") + record).apply();
    }
}
