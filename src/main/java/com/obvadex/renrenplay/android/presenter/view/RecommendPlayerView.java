/*
 * A view callback that receives the recommended-player list. SplashPresenter calls it with today's
 * cached list, and only when that list is non-empty.
 */
package com.obvadex.renrenplay.android.presenter.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.home.beans.RecommendPlayerBean;

import java.util.List;

public interface RecommendPlayerView extends IBaseView {


    /**
     * 推荐好友列表
     * @param list
     */
    void showRecommendPlayers(List<RecommendPlayerBean> list);
}
