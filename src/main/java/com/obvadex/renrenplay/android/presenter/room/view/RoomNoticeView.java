package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

/**
 * Passes the raw answer or the failure message of a gift PK or vote PK start request.
 */
public interface RoomNoticeView extends IBaseView {
    /**
     * 礼物PK请求结束
     */
    void onGiftPkRequestDone(String response);

    /**
     * 投票PK请求结束
     */
    void onVotePkRequestDone(String response);
}
