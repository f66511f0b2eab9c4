/*
 * Signals that the seats were refreshed or reset, without passing any seat data.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface RoomSeatView extends IBaseView {
    void onSeatsRefreshed();

    void onSeatsReset();
}
