/*
 * Callbacks a game home screen receives: the home data or its empty state, one game's detail,
 * recommended games and a single record.
 */
package com.obvadex.renrenplay.android.game.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.GameBean;
import com.obvadex.renrenplay.android.home.beans.GameHomeBean;

public interface GameHomeView extends IBaseView {
    void showGameHome(GameHomeBean gameHomeBean);

    void showHomeEmpty();

    void showGameDetail(GameBean data);

    void showGameHomeRecommend(GameHomeBean data);

    void showRecord(GameHomeBean.Record record);
}
