package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

/**
 * Passes either the saved notice text or the failure message.
 */
public interface RoomNoticeView extends IBaseView {
    /**
     * 修改房间信息成功
     */
    void onNoticeSaved(String notice);

    /**
     * 修改房间信息失败
     */
    void onNoticeFailed(String msg);
}
