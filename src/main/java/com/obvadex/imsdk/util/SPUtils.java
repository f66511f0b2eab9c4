/*
 * Wraps one private SharedPreferences file behind static typed getters and putters; the file is
 * named from a fixed prefix plus the app's package name. Most methods fetch the preferences once,
 * cache them in sp, and then read or write through that cache. clear, contains and remove look the
 * file up on every call, and getAll uses the caller's Context. Typed puts write through
 * Editor.apply. clear and remove go through the nested helper, which prefers apply and falls back
 * to commit.
 */
package com.obvadex.imsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvadex.imsdk.IMSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public class SPUtils {
    /**
     * Filled by the first getter or putter that finds it null, then reused. The file name is
     * constant, so every caller shares the same file.
     */
    private static SharedPreferences sp;
    /**
     * Computed once when the class initializes, so IMSDK.getInstance().getContext() is called on
     * the first access to any SPUtils member.
     */
    private static final String SP_NAME = "BaseObvaDex" + AppUtils.instance().getPackageName(IMSDK.getInstance().getContext());


    public static void clear() {
        SharedPreferences.Editor editor = IMSDK.getInstance().getContext().
                getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(String key) {
        return IMSDK.getInstance().getContext().
                getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).contains(key);
    }


    /**
     * Reads the same file through the given Context instead of the IMSDK one, returning every
     * stored key with its value.
     */
    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getAll();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, defValue);
    }

    /**
     * Returns defValue only when the key is absent. A key stored with another type throws
     * ClassCastException instead.
     */
    public static int getInt(String key, int defValue) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static Set getStringSetn(String key, Set defValues) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getStringSet(key, defValues);
    }

    public static void putBoolean(String key, boolean value) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // apply updates the in-memory map at once and writes to disk in the background. A getter
        // called right after therefore already sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, value).apply();
    }

    public static void putInt(String key, int value) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).apply();
    }

    public static void putStringSet(String key, Set values) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putStringSet(key, values).apply();
    }

    public static void putlong(String key, long value) {
        if (sp == null) {
            sp = IMSDK.getInstance().getContext().
                    getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = IMSDK.getInstance().getContext().
                getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the helper is first used, and null if Editor has no public apply
         * method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<?> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /**
         * Tries apply by reflection. If the method was not found, or invoke throws one of the
         * caught exceptions, control falls through to commit, which writes synchronously. A
         * successful invoke returns before commit, so the edit is never applied twice.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
