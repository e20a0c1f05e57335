/*
 * Lazy singleton of in-memory launch flags: whether the app version was checked and whether first
 * login and first launch still need reporting. Values last only as long as the instance; destroy
 * makes the next obtain return fresh defaults.
 */
package com.cylavo.geego.base;

/**
 * 应用级别数据缓存池
 * <br/>
 * 存储appVersion是否被检测过（仅且一次），等.
 */
public class AppLaunchCache {

    /**
     * 当前页面启动后，做了Version Check
     */
    private boolean hasCheckAppVersion = false;

    /**
     * 是否需要上报首次登录
     */
    private boolean shouldReportFirstLogin = false;

    /**
     * 是否需要上报首次启动
     */
    private boolean shouldReportFirstLaunch = true;

    private static AppLaunchCache sInstance;

    private AppLaunchCache() {
    }

    public static AppLaunchCache obtain() {
        if (sInstance == null) {
            synchronized (AppLaunchCache.class) {
                if (sInstance == null) {
                    sInstance = new AppLaunchCache();
                }
            }
        }
        return sInstance;
    }

    public static void destroy() {
        if (sInstance != null) {
            synchronized (AppLaunchCache.class) {
                sInstance = null;
            }
        }
    }

    public boolean hasCheckAppVersion() {
        return hasCheckAppVersion;
    }

    public void setHasCheckAppVersion() {
        // Only sets true; the flag goes back to false only through destroy and a new instance.
        hasCheckAppVersion = true;
    }

    public boolean shouldReportFirstLogin() {
        return shouldReportFirstLogin;
    }

    public void setShouldReportFirstLogin(boolean shouldReportFirstLogin) {
        this.shouldReportFirstLogin = shouldReportFirstLogin;
    }

    public boolean shouldReportFirstLaunch() {
        // Starts true, so a fresh instance reports first launch until a caller sets it false.
        return shouldReportFirstLaunch;
    }

    public void setShouldReportFirstLaunch(boolean shouldReportFirstLaunch) {
        this.shouldReportFirstLaunch = shouldReportFirstLaunch;
    }
}
