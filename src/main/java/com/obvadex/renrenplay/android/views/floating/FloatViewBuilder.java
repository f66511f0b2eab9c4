package com.obvadex.renrenplay.android.views.floating;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.DrawableRes;

/**
 * Chained configuration for the floating view. Every method except getView returns the manager.
 */
public interface FloatViewBuilder {

    /**
     * 附着当前activity
     * @param activity 当前activity
     */
    FloatViewManager attach(Activity activity);


    /**
     * Drawable resource id, applied only when the float view is created.
     */
    FloatViewManager setIconRes(@DrawableRes int iconRes);

    /**
     * 从当前layout移除
     * @param layout 当前activity正在使用的根布局
     */
    FloatViewManager removeFromLayout(FrameLayout layout);

    /**
     * 头像URL
     * @param headUrl 图片url
     */
    FloatViewManager setHeadImageUrl(String headUrl);

    /**
     * 设置浮窗视图
     * @param magnetView 浮窗视图
     */
    FloatViewManager setFloatView(MagnetView magnetView);

    /**
     * 移除参数activity中的对应layout
     */
    FloatViewManager detach(Activity activity);

    /**
     * 显示
     */
    FloatViewManager show();

    /**
     * 获取当前视图
     *
     * @return 返回浮窗视图
     */
    MagnetView getView();

    /**
     * 设置磁场监听
     * @param listener 监听接口
     */
    FloatViewManager setMagnetListener(MagnetViewListener listener);

    /**
     * 移除activity 上所有视图
     */
    FloatViewManager removeFromActivity(Activity activity);

    /**
     * 设置麦权限
     */
    FloatViewManager setProgress(int progress);

    /**
     * 设置title（当前不生效）
     */
    FloatViewManager setTitleRes(@LayoutRes int titleRes);

    /**
     * 设置tag
     */
    FloatViewManager setTag(String tag);

    /**
     * 附着在指定layout
     */
    FloatViewManager attachToLayout(FrameLayout layout);

    /**
     * 附着电台拖动浮窗
     */
    FloatViewManager attachScrollDragView(Activity activity);

    /**
     * 视图位置设置
     * @param layoutParams 布局参数
     */
    FloatViewManager setLayoutParams(ViewGroup.LayoutParams layoutParams);

    /**
     * 从界面移除该浮窗
     */
    FloatViewManager remove();

}
