package com.obvadex.renrenplay.android.game.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.CreateGameRoomBean;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;

import java.util.List;

/**
 * Screen callbacks for the room list and for creating, updating and entering a game room.
 */
public interface GameRoomView extends IBaseView {
    void showGameRoomList(List<GameRoomBean> list);

    void showRoomCreated(CreateGameRoomBean roomBean, String streamId, String streamName, String password, int dataRole);

    /**
     * Carries everything needed to join: room id and name, the websocket app id, key and name, and
     * the voice type.
     */
    void enterGameRoomSuccess(long id, String name, long websocketAPPID, String websocketApiKey, String websocketAPPName, int voiceType);

    void onRoomUpdated(CreateGameRoomBean roomBean);

    void onRoomCreated(CreateGameRoomBean roomBean);
}
