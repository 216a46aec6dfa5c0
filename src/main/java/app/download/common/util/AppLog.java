package app.download.common.util;

import android.util.Log;

/**
 * 下载模块的日志
 */
public class AppLog {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
