/*
 * Undoes a like in local state after the service confirms it. On success, if audioModel shows
 * liked, it sets the current entry's zan_status to 0, lowers its count by one, applies the same to
 * the cached detail and then tells the caller; unlike adding, no event is reported.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.zan.ZanService;
import com.alnedex.library.piaxi.PiaXiPlayerFacade;
import com.alnedex.library.piaxi.audio.AudioState;

import org.jetbrains.annotations.NotNull;

public final class ZanCancelCallback implements ZanService.CallBack {
    final AudioState audioModel;
    final PiaXiPlayerFacade.AudioCallBack callback;

    ZanCancelCallback(AudioState audioModel, PiaXiPlayerFacade.AudioCallBack callback) {
        this.audioModel = audioModel;
        this.callback = callback;
    }

    @Override
    public void onFail(int i, @NotNull String msg) {
        // Failures go straight to the caller with the service's code and message.
        callback.onFail(i, msg);
    }

    @Override
    public void onSuccess() {
        // When audioModel is not liked, a success changes nothing and the caller is not notified.
        if (audioModel.isCompleted()) {
            //根据id找到当前数据并修改状态及赞的总数
            PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).setZan_status(0);
            int zanCount = PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getZan_count() - 1;
            PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).setZan_count(zanCount);

            PiaXiPlayDetailModel zanStatusDetail = AlnedexServiceContext.playDetailService().getCache().get(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
            if (zanStatusDetail != null) {
                zanStatusDetail.setZan_status(0);
            }
            PiaXiPlayDetailModel countItem = AlnedexServiceContext.playDetailService().getCache().get(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
            // Example: a cached count of 3 is written back as 2; on a cache miss the fallback is
            // 0, and the write below is skipped if the lookup misses again.
            int detailZanCount = countItem != null ? countItem.getZan_count() - 1 : 0;
            PiaXiPlayDetailModel zanCountDetail = AlnedexServiceContext.playDetailService().getCache().get(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
            if (zanCountDetail != null) {
                zanCountDetail.setZan_count(detailZanCount);
            }
            callback.onSuccess();
        }

    }
}
