/*
 * Declares the image-loading operations the app uses: a host is bound with init, and requests are
 * issued with showImage from an ImageLoaderOptions. Requests for a given Activity, Fragment or
 * Context can be paused and resumed. It also covers clearing the in-memory cache and setting an
 * image view's visibility.
 */
package com.obvadex.renren.android.lib.base.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 *
 * @Description Glide 加载策略
 */
public interface IImageLoaderstrategy {

    /**
     * Glide 请求加载
     */
    void showImage(@NonNull ImageLoaderOptions options);

    /**
     * 设置图片控件的可见性
     */
    void hideImage(@NonNull View view, int visible);

    /**
     * 清除内存缓存
     */
    void cleanMemory(Context context);

    /**
     * 恢复 Activity 的图片请求
     */
    void resume(Activity activity);

    /**
     * 恢复 FragmentActivity 的图片请求
     */
    void resume(FragmentActivity activity);

    /**
     * 恢复 Fragment 的图片请求
     */
    void resume(Fragment fragment);

    /**
     * 恢复 Context 的图片请求
     */
    void resume(Context context);

    void init(Activity activity);

    void init(Fragment fragment);

    void init(FragmentActivity activity);

    void init(Context context);

    void pause(Activity activity);

    void pause(FragmentActivity activity);

    void pause(Fragment fragment);

    void pause(Context context);


}
