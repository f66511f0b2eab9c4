/*
 * Reports a room status refresh, and a room info update carrying the new name and avatar.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface RoomStatusView extends IBaseView {
    /**
     * 刷新房间状态
     */
    void onRoomStatusRefreshed();

    /**
     * 刷新成功
     */
    void onRoomInfoUpdated(String name, String avatar);
}
