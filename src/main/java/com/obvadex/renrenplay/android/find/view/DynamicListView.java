/*
 * Callbacks for DynamicListPresenter's feed, topic and activity loads. Empty or failed results
 * from the main loaders arrive as showEmptyDynamics, while those from loadMoreDynamics arrive as
 * showDynamicError.
 */
package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.home.beans.ActivitiesBean;

import java.util.List;

public interface DynamicListView extends IBaseView {

    void showEmptyDynamics();

    void showDynamics(long lastSeq, List<DynamicBean> beans);

    void showMoreDynamics(long lastSeq,List<DynamicBean> beans);

    void showDynamicError();

    void showActivities(ActivitiesBean activitiesBean);

    void showTopics(TopicListBean topicList);

    void onStateChanged(String likeFlag, int position);
}
