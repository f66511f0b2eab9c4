/*
 * Stores simple int and string settings in one private preferences file; init must run before any
 * read or write, since every other method uses the static prefs it sets.
 */
package com.alnedex.library.piaxi.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    private static SharedPreferences prefs;
    private static String settingsName = "piaxi_settings";

    // 初始化
    public static void init(Context ctx){

        prefs = ctx.getSharedPreferences(settingsName, Context.MODE_PRIVATE);
    }

    // 读Int型配置
    public static int getInt(String key, int defaultReturn){

        try{
            // A key stored with another type throws ClassCastException, which is turned into the
            // default value.
            return prefs.getInt(key, defaultReturn);

        }catch(ClassCastException cce){
            return defaultReturn;
        }
    }

    // 读String型配置
    public static String getString(String key, String defaultReturn){

        try{
            return prefs.getString(key, defaultReturn);

        }catch(ClassCastException cce){
            return defaultReturn;
        }
    }

    // 写Int型配置
    public static void putInt(String key, int value){

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    // 写String型配置
    public static void putString(String key, String value){

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
