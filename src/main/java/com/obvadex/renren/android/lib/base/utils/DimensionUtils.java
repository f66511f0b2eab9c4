/*
 * Converts dp to pixels and reads the status bar height from the system dimension resource.
 */
package com.obvadex.renren.android.lib.base.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class DimensionUtils {

    private static DimensionUtils sInstance;

    private DimensionUtils() {
    }

    public static DimensionUtils instance() {
        if (sInstance == null) {
            synchronized (DimensionUtils.class) {
                if (sInstance == null) {
                    sInstance = new DimensionUtils();
                }
            }
        }
        return sInstance;
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 状态栏高度
     */
    public int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, and then the height is 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
