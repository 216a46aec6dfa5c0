package app.download.core.common;

/**
 * 保存下载模块用的应用信息（存储位置变化时由 BrowserUtils.reportAppInfo 重新设置）
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    private AppInfoProvider appInfoProvider;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void setAppInfoProvider(AppInfoProvider provider) {
        this.appInfoProvider = provider;
    }

    public AppInfoProvider getApp() {
        return appInfoProvider;
    }
}
