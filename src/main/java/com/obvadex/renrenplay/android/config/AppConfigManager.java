package com.obvadex.renrenplay.android.config;

/**
 * 应用配置，随 SDK 一起在启动时初始化
 */
public class AppConfigManager {

    private static final AppConfigManager instance = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return instance;
    }

    /**
     * Nothing in the app reads a setting from here, so there is nothing to load yet.
     */
    public void init() {
    }
}
