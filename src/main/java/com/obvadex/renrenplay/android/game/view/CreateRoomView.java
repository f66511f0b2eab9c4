package com.obvadex.renrenplay.android.game.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;

/**
 * Screen callbacks for room creation: task progress, room details and a loading state.
 */
public interface CreateRoomView extends IBaseView {
    void showTaskProgress(int signCount, int list);

    void showRoomDetail(CreateGameRoomBean roomBean);

    void showLoadingStatus();
}
