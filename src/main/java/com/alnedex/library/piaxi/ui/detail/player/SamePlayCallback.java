/*
 * Callback for the same-play list request that PlayerManager.loadMoreList sends when listSource is
 * 1; both handlers are empty, so the play list stays as it was.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.service.sameplay.SamePlayService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SamePlayCallback implements SamePlayService.CallBack {
    SamePlayCallback() {
    }

    @Override
    public void onFail(int code, @NotNull String msg, int isRefresh) {
    }

    @Override
    public void onSuccess(int pageNumberFromServer, @NotNull List<RecommendBean> data, int isRefresh) {
    }
}
