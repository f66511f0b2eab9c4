/*
 * Forwards each typed put and get, and remove, to the same-named static method in SPUtils, so
 * storage, defaults and write timing are whatever SPUtils does.
 */
package com.obvadex.renren.android.lib.base.utils;

import com.obvadex.imsdk.util.SPUtils;

/**
 * 偏好存储：与 SPUtils 同一个文件，一边写入的值另一边读得到
 */
public class SPUtil {

    private SPUtil() {
    }

    public static void putString(String key, String value) {
        SPUtils.putString(key, value);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.putInt(key, value);
    }

    public static int getInt(String key, int defValue) {
        return SPUtils.getInt(key, defValue);
    }

    /**
     * Named putlong, with a lowercase l, to match the SPUtils method it forwards to.
     */
    public static void putlong(String key, long value) {
        SPUtils.putlong(key, value);
    }

    public static long getLong(String key, long defValue) {
        return SPUtils.getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getBoolean(key, defValue);
    }

    public static void remove(String key) {
        SPUtils.remove(key);
    }
}
