package com.lanbeno.base;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.List;

/**
 * 本地键值缓存（MMKV，由 App 初始化）
 */
public final class CacheHelper {

    private static final String LOGIN_KEY = "is_login";
    /**
     * Kept by clearNotLogin, so clearing the cache does not log the user out.
     */
    private static final List<String> LOGIN_KEYS = Arrays.asList(LOGIN_KEY, "token", "user_info", "user_info_mine");

    private static MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }

    public static String getValue(String key) {
        return getMMKV().decodeString(key);
    }

    public static String getValue(String key, String defaultValue) {
        return getMMKV().decodeString(key, defaultValue);
    }

    public static void setValue(String key, String value) {
        getMMKV().encode(key, value);
    }

    public static void removeValue(String key) {
        getMMKV().removeValueForKey(key);
    }

    public static boolean isLogin() {
        return getMMKV().decodeBool(LOGIN_KEY);
    }

    public static void setLogin(boolean login) {
        getMMKV().encode(LOGIN_KEY, login);
    }

    /**
     * The value expires after the given number of days.
     */
    public static void saveExpiresValue(String key, String value, int days) {
        getMMKV().encode(key, value, days * 24 * 60 * 60);
    }

    /**
     * Null when the value is missing or has expired.
     */
    public static String getExpiresValue(String key) {
        return getValue(key);
    }

    public static void clearAll() {
        getMMKV().clearAll();
    }

    public static void clearNotLogin() {
        for (String key : getMMKV().allKeys()) {
            if (!LOGIN_KEYS.contains(key)) {
                removeValue(key);
            }
        }
    }
}
