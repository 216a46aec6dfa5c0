package app.download.core.storage;

import android.content.Context;
import android.os.Environment;

import com.tormetra.publiccode.util.AppConfig;

import java.io.File;

/**
 * 存储根目录：下载文件在 rootDir + SUB_DIR + "/" + 包名 + "/"，数据库在其下的 .Db 目录。
 * rootDir 与 DeviceInfo.sdcardRoot 同值，存储权限变化时由界面重新设置。
 */
public class StoragePaths {

    public static String rootDir = Environment.getExternalStorageDirectory().getPath() + File.separator;

    public static final String SUB_DIR = AppConfig.folderName;

    /**
     * 数据库文件路径：外部存储可用时为 root/SUB_DIR/包名/.Db/name（目录不存在则创建），否则只用 name（应用私有目录）
     */
    public static String dbPath(String root, Context context, String name) {
        if (root == null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return name;
        }
        String dir = root + SUB_DIR + File.separator + context.getPackageName() + File.separator + ".Db" + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir + name;
    }
}
