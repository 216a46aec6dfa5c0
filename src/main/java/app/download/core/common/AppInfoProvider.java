package app.download.core.common;

/**
 * 下载用到的应用信息：包名（下载子目录名）、自定义下载目录（null 表示没有）、外置卡下载目录
 */
public interface AppInfoProvider {

    String getPackageName();

    String getExtra();

    String getDownloadDir();
}
