package com.obvadex.renren.android.lib.base.presenters;

/**
 * 基础view，presenter 通过它回调界面
 */
public interface IBaseView {

    /**
     * 0 加载中，1 内容，2 无数据，3 错误
     */
    void showRootLayoutStatus(int status);
}
