package com.obvadex.renrenplay.android.game.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;

import java.util.List;

/**
 * Screen callbacks for the room list and for creating, finding and entering a game room.
 */
public interface GameRoomView extends IBaseView {
    void showGameRoomList(List<GameRoomBean> list);

    void showRoomCreated(CreateGameRoomBean roomBean, String href, String fullName, String name, int type);

    /**
     * Carries everything needed to join: room id, the game's link, group id, the game's full
     * name, the room name and the room type.
     */
    void enterGameRoomSuccess(long roomId, String href, long groupId, String fullName, String name, int type);

    void onRoomFoundByCode(CreateGameRoomBean roomBean);

    void onRoomDetailLoaded(CreateGameRoomBean roomBean);
}
