/*
 * Callback a room action uses to tell its view that it succeeded.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface RoomActionView extends IBaseView {
    void onActionSuccess();
}
