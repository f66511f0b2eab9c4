/*
 * Callbacks for a playmate list: showing, hiding or emptying it, and entering a game room with
 * everything needed to join.
 */
package com.obvadex.renrenplay.android.game.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;

import java.util.List;

public interface PlayMateView extends IBaseView {
    /**
     * The server's total count arrives with each batch.
     */
    void showPlayMates(int total, List<PlayMateBean> playMateBeans);
    void hidePlayMates();

    /**
     * Takes the same arguments, in the same order, as GameRoomView.enterGameRoomSuccess.
     */
    void enterGameRoomSuccess(long roomId, String href, long groupId, String fullName, String name, int type);

    void showEmptyPlayMates();
}
