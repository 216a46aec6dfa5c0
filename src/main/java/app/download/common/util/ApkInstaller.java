package app.download.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 下载完成的安装包交给系统安装界面（dir 为所在目录，baseName 为不带扩展名的文件名）
 */
public class ApkInstaller {

    public static void install(Context context, File file, String dir, String baseName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLog.error("ApkInstaller", e.toString());
        }
    }
}
