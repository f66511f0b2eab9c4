/*
 * Results the recommend and follow dynamics screen receives from its presenter: pages of dynamics,
 * topic cards, activities, like states, and the end or failure of loading.
 */
package com.obvadex.renrenplay.android.dynamic.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;

import java.util.List;

/**
 * 推荐/关注动态列表
 */
public interface RecommendListView extends IBaseView {

    /**
     * Receives the response's lastSeq with a page that is never empty.
     */
    void onRecommendDynamicListResult(long lastId, List<DynamicBean> list);

    void onFollowDynamicListResult(long lastId, List<DynamicBean> list);

    void onTopicListResult(TopicListBean bean);

    void onActivitiesResult(ActivitiesBean bean);

    void onLikeResult(String state, int position);

    /**
     * 没有更多数据
     */
    void onLoadFinished();

    /**
     * Called when a list request fails, as opposed to returning an empty page.
     */
    void onLoadFailed();
}
