/*
 * Sets up an Activity's status bar: transparency, content drawn beneath it, its color, and whether
 * its icons are dark. Dark icons are tried through three routes in a fixed order. First comes a
 * vendor LayoutParams class loaded by name, used with a setExtraFlags window method. Next are
 * vendor int fields on WindowManager.LayoutParams, and last the standard light-status-bar flag on
 * API 23 and above. The two reflective routes swallow every exception and report success as a
 * boolean, so callers move on to the next route.
 */
package com.obvadex.imsdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    private static StatusBarUtils sInstance;

    private StatusBarUtils() {

    }

    /**
     * Reads a static flag bit and an instance flags field from the window's LayoutParams by
     * reflection, sets or clears the bit, then reapplies the params. With bit 0b100 and flags
     * 0b001, dark gives 0b101 and light leaves 0b001. A missing field or any other exception
     * returns false before setAttributes, leaving the window unchanged.
     */
    private boolean FlymeSetStatusBarLightMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses double-checked locking to create one shared instance; the class keeps no other state.
     */
    public static StatusBarUtils instance() {
        if (sInstance == null) {
            synchronized (StatusBarUtils.class) {
                if (sInstance == null) {
                    sInstance = new StatusBarUtils();
                }
            }
        }
        return sInstance;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean setStatusBarLightMode(final Activity activity, boolean darkmode, boolean changestatus) {
        try {
            Class<?> clazz =
                    Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This is set before the extra flags. When changestatus is true, the block below
                // replaces it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            Method extraFlagField = activity.getWindow().getClass().getMethod("setExtraFlags", int.class, int.class);
            // getInt on a static field ignores its object argument, so passing clazz reads the
            // same value as passing null.
            int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && changestatus) {
                int flag = 0;
                if (darkmode) {
                    // setSystemUiVisibility replaces all visibility flags. Dark mode therefore
                    // drops LAYOUT_STABLE, and light mode drops the light-status-bar flag set
                    // above.
                    flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    activity.getWindow().getDecorView().setSystemUiVisibility(flag);
                } else {
                    flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    activity.getWindow().getDecorView().setSystemUiVisibility(flag);
                }

            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * If the platform has no status_bar_height dimen, getIdentifier returns 0 and
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().
                getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * On API 21+ the bar becomes transparent with content laid out beneath it, and on API 19–20
     * the translucent flag is used instead. statusBarLightMode then runs, and its routes may
     * overwrite the visibility flags set here.
     */
    public void initState(Activity activity, boolean darkmode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        statusBarLightMode(activity, darkmode);
    }

    @SuppressLint("NewApi")
    public void setStatusBarLightMode(final Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        boolean issupport = setStatusBarLightMode(activity, true, false);
        if (issupport || FlymeSetStatusBarLightMode(activity, true)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            } else {
                activity.getWindow().setStatusBarColor(color);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public void setStatusBarTransparent(Activity activity) {
        initState(activity, false);
    }

    @SuppressLint("NewApi")
    public int statusBarLightMode(Activity activity, boolean darkmode) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setStatusBarLightMode(activity, darkmode, true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity, darkmode)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                if (darkmode) {
                    flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                decorView.setSystemUiVisibility(flag);
                result = 3;
            }
        }
        return result;
    }
}
