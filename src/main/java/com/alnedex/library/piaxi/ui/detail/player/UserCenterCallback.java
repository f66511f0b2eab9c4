/*
 * Callback for the user center list request that PlayerManager.loadMoreList sends for any
 * listSource other than 0 or 1; a failure is only logged and a success leaves the play list
 * unchanged.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import android.util.Log;

import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.service.usercenter.UserCenterListService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserCenterCallback implements UserCenterListService.CallBack {
    UserCenterCallback() {
    }

    @Override
    public void onFail(int code, @NotNull String msg, @NotNull String viewPid) {
        Log.i("test", "onFail");
    }

    @Override
    public void onSuccess(int pageNumberFromServer, @NotNull List<RecommendBean> data, @NotNull String viewPid) {
    }
}
