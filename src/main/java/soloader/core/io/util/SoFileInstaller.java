package soloader.core.io.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把解压出来的动态库（.so）复制到应用的 libs 目录
 */
public class SoFileInstaller {
    public static void install(File soDir, File libsDir) throws IOException {
        File[] files = soDir.listFiles();
        if (files == null) {
            return;
        }
        libsDir.mkdirs();
        for (File file : files) {
            if (file.isDirectory()) {
                install(file, libsDir);
            } else if (file.getName().endsWith(".so")) {
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(new File(libsDir, file.getName()))) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
