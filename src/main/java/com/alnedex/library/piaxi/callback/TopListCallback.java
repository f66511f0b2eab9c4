/*
 * Delivers a loaded list of top-list entries with status and message, or a failure's status and
 * message.
 */
package com.alnedex.library.piaxi.callback;

import com.alnedex.android.api.bean.usercenter.PiaXiUserTopListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface TopListCallback {
    void onTopListLoaded(int statusCode, @NotNull String msg, @NotNull List<PiaXiUserTopListBean> topListBeans);
    void onFail(int statusCode, @NotNull String msg);
}
