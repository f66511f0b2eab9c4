/*
 * Contract for the load-more footer that XRecyclerView shows as its last row, driven through
 * setState.
 */
package com.obvadex.renren.android.lib.base.views.xrecyclerview;

import android.view.View;

/**
 * 加载更多：状态 0 加载中 1 加载完成 2 没有更多
 */
public interface BaseLoadingMoreFooter {

    int getState();

    void setState(int state);

    void setHint(String loading, String noMore, String complete);

    void destroy();

    View getView();
}
