/*
 * Reports the display size from a context's metrics and the system bar heights, all in pixels. The
 * bar heights are looked up by name in the platform's own dimen resources.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸、状态栏和导航栏高度（像素）
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getStatusBarHeight(Activity activity) {
        // The activity is ignored; the value comes from system resources.
        return getStatusBarHeight();
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    private static int systemDimen(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, giving 0. The value is the resource size,
        // whether or not the bar is shown.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
