package com.alnedex.android.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's stored user information (pid, token, profile), in its own preferences file.
 * init must run before any read or write.
 */
public class PiaXiSPUtils {
    private static final String FILE_NAME = "piaxi_user";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getInformain(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void setInformain(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
