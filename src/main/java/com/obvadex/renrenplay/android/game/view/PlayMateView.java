package com.obvadex.renrenplay.android.game.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.PlayMateBean;

import java.util.List;

public interface PlayMateView extends IBaseView {
    /**
     * The page number arrives with each batch, so the view knows which page the list belongs to.
     */
    void showPlayMates(int page, List<PlayMateBean> playMateBeans);
    void hidePlayMates();

    void enterGameRoomSuccess(long id, String name, long websocketAPPID, String websocketApiKey, String websocketAPPName, int voiceType);

    void showEmptyPlayMates();
}
