/*
 * Applies a successful like to local state. It marks the current play list entry liked and raises
 * its count by one, does the same to the cached detail for that entry's id, reports a like event,
 * and then tells the caller. The entry changed is whatever PlayerManager's currentIndex points to
 * when the response arrives, not when the request was sent. Failures pass the code and message
 * straight to the caller.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import com.alnedex.android.api.bean.playdetail.PiaXiPlayDetailModel;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.report.ReportConstant;
import com.alnedex.android.api.service.zan.ZanService;
import com.alnedex.library.piaxi.PiaXiPlayerFacade;
import com.alnedex.library.piaxi.audio.AudioState;
import com.alnedex.library.piaxi.report.ReportSenderHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ZanAddCallback implements ZanService.CallBack {
    /**
     * The fields hold the request's arguments until the response comes back; the token is compared
     * with the play user's pid before reporting.
     */
    final AudioState audioModel;
    final String token;
    final PiaXiPlayerFacade.AudioCallBack callback;

    ZanAddCallback(AudioState audioModel, String token, PiaXiPlayerFacade.AudioCallBack callback) {
        this.audioModel = audioModel;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void onFail(int i, @NotNull String msg) {
        callback.onFail(i, msg);
    }

    @Override
    public void onSuccess() {
        // If audioModel already shows liked, a success changes nothing and the caller's callback
        // is not called.
        if (!audioModel.isCompleted()) {
            //根据id找到当前数据并修改状态及赞的总数
            PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).setZan_status(1);
            int zanCount = PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getZan_count() + 1;
            PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).setZan_count(zanCount);

            PiaXiPlayDetailModel zanStatusDetail = AlnedexServiceContext.playDetailService().getCache().get(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
            if (zanStatusDetail != null) {
                zanStatusDetail.setZan_status(1);
            }
            PiaXiPlayDetailModel countItem = AlnedexServiceContext.playDetailService().getCache().get(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
            // Example: a cached count of 7 is written back as 8; on a cache miss the fallback is
            // 0, and the write below is skipped if the lookup misses again.
            int detailZanCount = countItem != null ? countItem.getZan_count() + 1 : 0;
            PiaXiPlayDetailModel zanCountDetail = AlnedexServiceContext.playDetailService().getCache().get(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId());
            if (zanCountDetail != null) {
                zanCountDetail.setZan_count(detailZanCount);
            }

            // The like is reported only when the entry has a pack and the play user's pid differs
            // from the login token; an entry with no play user compares null with the token.
            if (PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getPack() != null && !Intrinsics.areEqual(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getPlay_user()!=null ? PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getPlay_user().getPid():null, token)) {
                String click_key = ReportConstant.INSTANCE.getEVENT_ID_REPORT_LIKE() + AlnedexServiceContext.bacicParamService().getPid() + PlayerManager.instance.getReportSource() + PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getId();
                ReportSenderHolder.INSTANCE.getReportSender().reportLike(PlayerManager.instance.getPlayList().get(PlayerManager.instance.getCurrentIndex()).getPack(), click_key, PlayerManager.instance.getReportSource());
            }
            // The caller is told only after the list entry and the cache are updated, so it sees
            // the new status and count.
            callback.onSuccess();
        }

    }
}
