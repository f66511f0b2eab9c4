/*
 * Callback for the works list request that PlayerManager.loadMoreList sends when listSource is 0;
 * both handlers are empty, so the play list is not extended.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import com.alnedex.android.api.bean.works.RecommendBean;
import com.alnedex.android.api.service.works.WorksListService;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class WorksListCallback implements WorksListService.WorksListRequestCallBack {
    WorksListCallback() {
    }

    @Override
    public void onFail(@Nullable Integer errCode, @Nullable String errMsg) {
    }

    @Override
    public void onSuccess(@Nullable List<RecommendBean> dataList) {
    }
}
