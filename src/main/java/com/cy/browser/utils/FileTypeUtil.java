package com.cy.browser.utils;

import android.os.Message;
import android.text.TextUtils;

import com.cy.browser.entity.SearchHint;
import com.cy.browser.ui.ControllerHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import app.download.storage.DownloadDatabase;

/**
 * 按文件名或网址判断文件类型；保存网页图片
 */
public class FileTypeUtil {
    private static final String[] VIDEO = {".mp4", ".3gp", ".avi", ".mkv", ".mov", ".flv", ".wmv", ".rmvb", ".rm", ".webm", ".m3u8", ".ts", ".mpg", ".mpeg", ".m4v"};
    private static final String[] AUDIO = {".mp3", ".wav", ".aac", ".flac", ".ogg", ".m4a", ".amr", ".wma", ".ape"};
    private static final String[] DOCUMENT = {".txt", ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".epub", ".htm", ".html"};
    private static final String[] ARCHIVE = {".zip", ".rar", ".7z", ".tar", ".gz"};
    private static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private static DownloadDatabase database;

    public static void setDatabase(DownloadDatabase downloadDatabase) {
        database = downloadDatabase;
    }

    private static boolean endsWith(String name, String[] suffixes) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private static String urlPath(String url) {
        return url == null ? null : url.split("\\?")[0];
    }

    public static boolean isVideoFile(String name) {
        return endsWith(name, VIDEO);
    }

    public static boolean isVideo(String name) {
        return isVideoFile(name);
    }

    public static boolean isVideoUrl(String url) {
        return endsWith(urlPath(url), VIDEO);
    }

    public static boolean isAudioFile(String name) {
        return endsWith(name, AUDIO);
    }

    public static boolean isAudio(String name) {
        return isAudioFile(name);
    }

    public static boolean isAudioUrl(String url) {
        return endsWith(urlPath(url), AUDIO);
    }

    public static boolean isApkFile(String name) {
        return endsWith(name, new String[]{".apk"});
    }

    public static boolean isApk(String name) {
        return isApkFile(name);
    }

    public static boolean isDocumentFile(String name) {
        return endsWith(name, DOCUMENT);
    }

    public static boolean isDocument(String name) {
        return isDocumentFile(name);
    }

    public static boolean isArchiveFile(String name) {
        return endsWith(name, ARCHIVE);
    }

    public static boolean isArchive(String name) {
        return isArchiveFile(name);
    }

    public static boolean isImage(String name) {
        return endsWith(name, IMAGE);
    }

    /**
     * 下载图片到 path，成功后通知 ControllerHandler（提示、媒体扫描、角标）
     */
    public static void saveImage(ControllerHandler handler, String pageUrl, String imageUrl, String path) {
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            try {
                File file = new File(path);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (imageUrl.startsWith("data:")) {
                        out.write(Base64Utils.decodeBytes(imageUrl.substring(imageUrl.indexOf(',') + 1)));
                    } else {
                        java.net.URLConnection connection = new URL(imageUrl).openConnection();
                        connection.setRequestProperty("Referer", pageUrl);
                        try (InputStream in = connection.getInputStream()) {
                            byte[] buffer = new byte[4096];
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }
                        }
                    }
                }
                SearchHint hint = new SearchHint();
                hint.setQuery(file.getName());
                Message msg = Message.obtain();
                msg.what = 2131361798; // ControllerHandler: image saved
                msg.obj = hint;
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
