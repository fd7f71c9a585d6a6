/*
 * Exposes the app module's generated BuildConfig constants through static getters, so other code
 * reads debug, logging, version and package values from one place.
 */
package com.lanbeno.base;

import com.lanbeno.mall.BuildConfig;

/**
 * 应用配置，取自构建配置
 */
public final class AppConfig {

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean isLogEnable() {
        return BuildConfig.LOG_ENABLE;
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getPackageName() {
        return BuildConfig.APPLICATION_ID;
    }
}
