/*
 * Display helpers: dp-to-pixel conversion using ScreenMetrics' cached density, and an SDK level
 * check.
 */
package com.obvadex.renrenplay.android.screen;

import android.os.Build;

import com.obvadex.renrenplay.android.PlayApplication;

public class DisplayUtils {
    /**
     * 根据手机的分辨率从 dp(dip) 的单位 转成为 px(像素)
     *
     * @param dpValue Dp 值
     * @return 对应的像素
     */
    public static int dpToPx(int dpValue) {
        float selfDpi = ScreenMetrics.density;
        // A density of 0 means ScreenMetrics.init has not filled it, so the application's
        // resources supply it. Adding 0.5 before the cast rounds the result: 10 dp at density 2.75
        // gives 28.
        if (selfDpi == 0) {
            selfDpi = PlayApplication.getInstance().getResources().getDisplayMetrics().density;
        }
        return (int) (dpValue * selfDpi + 0.5);
    }

    /**
     * 检查系统版本 是否大于等于指定版本
     */
    public static boolean isSdkAtLeast(int sdkVersion) {
        try {
            if (Build.VERSION.SDK_INT >= sdkVersion) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
