package com.obvadex.renren.android.lib.base.views.xrecyclerview;

import android.view.View;

/**
 * 刷新头：状态 0 普通 1 松手刷新 2 刷新中 3 刷新完成
 */
public interface BaseRefreshHeader {

    void onMove(float delta);

    /**
     * @return true when the release starts a refresh
     */
    boolean releaseAction();

    void setState(int state);

    int getState();

    void refreshComplete();

    View getView();

    void destroy();
}
