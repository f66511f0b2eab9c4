/*
 * Reads colors, strings and pixel dimensions from an activity's resources by id. Each call goes
 * straight to getResources, so the values follow that activity's current configuration, such as
 * locale and screen density.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

/**
 * 资源工具类
 */
public class ResourceUtils {

    /**
     * 获取color
     *
     * @param colorResId
     */
    public static int getColor(Activity context, @ColorRes int colorResId) {
        return context.getResources().getColor(colorResId);
    }

    /**
     * 获取字符串
     *
     * @param strResId
     */
    public static String getString(Activity context, @StringRes int strResId) {
        return context.getResources().getString(strResId);
    }

    /**
     * 获取尺寸像素偏移
     *
     * @param dimenResId
     */
    public static int getDimensionPixelOffset(Activity context, @DimenRes int dimenResId) {
        // getDimensionPixelOffset truncates the scaled value to an int, so 10.5 px becomes 10.
        return context.getResources().getDimensionPixelOffset(dimenResId);
    }

}
