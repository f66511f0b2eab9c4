/*
 * Static logging wrappers over android.util.Log that use the tag ObvaDex unless one is given. The
 * debug flag from ObvaDexBaseModuleHelper is read on every call, so a change to it takes effect at
 * once.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.util.Log;

import com.obvadex.renren.android.lib.base.config.ObvaDexBaseModuleHelper;

/**
 * 日志，只在 debug 时输出
 */
public class L {

    private static final String TAG = "ObvaDex";

    private L() {
    }

    private static boolean on() {
        return ObvaDexBaseModuleHelper.instance().isDebug();
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (on()) {
            // String.valueOf turns a null message into the text null, so Log is never given null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (on()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (on()) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (on()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
