/*
 * Caches the screen width, screen height and status bar height, in pixels, in static fields. The
 * getters return 0 until initMetrics has run with an activity.
 */
package com.obvadex.renrenplay.android.views.floating;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

public class ScreenUtils {

    private static int screenWidth;
    private static int screenHeight;
    private static int statusBarHeight;

    public static int getScreenWidth() { return screenWidth; }

    public static int getScreenHeight() { return screenHeight; }

    public static int getStatusBarHeight() { return statusBarHeight; }

    /**
     * Looks up the platform's internal status_bar_height dimen id by reflection and converts it to
     * pixels with the activity's resources. Any failure is printed and yields 0.
     */
    private static int readStatusBarHeight(Activity act) {
        int statusBarHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int temp = (Integer) field.get(obj);
            statusBarHeight = act.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static void initMetrics(Activity act) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics come from the default display at call time, so width and height follow the
        // orientation the screen had then.
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        statusBarHeight = readStatusBarHeight(act);
    }

}
