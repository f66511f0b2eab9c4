/*
 * Caches display metrics in static fields that other code, such as DisplayUtils, reads. init fills
 * them from the activity's default display only on first use, detected by density still being 0,
 * or when forceUpdate is set. highRes is derived from the pixel area.
 */
package com.obvadex.renrenplay.android.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.obvadex.imsdk.util.StatusBarUtils;
import com.obvadex.renrenplay.android.PlayApplication;

public class ScreenMetrics {

    public static float density;
    public static float scaledDensity;
    public static int   pixelArea;
    public static int   shortSide;
    public static int   longSide;
    public static int   statusBarHeight;
    public static String resolution = "";
    public static final char SEPARATOR = '*';

    public static boolean highRes;

    public static String formatResolution(int width, int height) {
        return width + "*" + height;
    }

    public static void init(Activity activity, boolean forceUpdate) {
        if( activity == null ) {
            return;
        }

        if(density == 0 || forceUpdate) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density =  metrics.density;
            scaledDensity = metrics.scaledDensity;
            pixelArea =  metrics.widthPixels * metrics.heightPixels;

            // Sides are sorted by length so they do not depend on orientation. A 1080 by 2340
            // display gives shortSide 1080 in either orientation.
            if( metrics.heightPixels >= metrics.widthPixels ) {
                shortSide = metrics.widthPixels;
                longSide = metrics.heightPixels;
            } else {
                shortSide = metrics.heightPixels;
                longSide = metrics.widthPixels;
            }
            StatusBarUtils statusBarUtils = StatusBarUtils.instance();
            statusBarHeight = statusBarUtils.getStatusBarHeight(PlayApplication.getInstance());
            resolution = formatResolution(metrics.widthPixels, metrics.heightPixels);
            updateHighResFlag();
        }
    }

    public static void updateHighResFlag() {
        // The threshold is 384000 pixels. A 480x800 display, exactly 384000, counts as high-res,
        // while 480x640 does not.
        highRes = pixelArea >= 640 * 600;
    }
}
