/*
 * Receives the result of the detail request that PlayerManager.loadDetail sends when the detail
 * cache has no entry. A success stores the model as the current detail and plays its url if that
 * url is non-empty; a failure is only logged.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import android.text.TextUtils;
import android.util.Log;

import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.service.playdetail.PlayDetailService;

import org.jetbrains.annotations.NotNull;

public final class DetailCallback implements PlayDetailService.CallBack {

    DetailCallback() {
    }

    @Override
    public void onFail(int code, @NotNull String msg) {
        Log.i("test", "onFail   code:" + code + "  msg:" + msg);
    }

    @Override
    public void onSuccess(@NotNull PiaXiPlayDetailModel model) {
        PlayerManager.instance.setCurrentDetail(model);
        // An empty url leaves the detail stored but starts nothing.
        if (!TextUtils.isEmpty(PlayerManager.instance.getCurrentDetail().getUrl())) {
            PlayerManager.instance.play(
                    model.getUrl(),
                    model.getPlayId(),
                    PlayerManager.instance.getCurrentDetail()
            );
        }
    }
}
