package com.obvadex.renrenplay.android.game.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;

/**
 * Screen callbacks for room settings: the level range, room details and the saved settings.
 */
public interface CreateRoomView extends IBaseView {
    void showLevelRange(int maxLevel, int minLevel);

    void showRoomDetail(CreateGameRoomBean roomBean);

    void onRoomSettingsSaved();
}
