/*
 * View callbacks for a topic screen: the topic detail, its dynamic list, and separate error and
 * empty states.
 */
package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.TopicBean;

public interface TopicView extends IBaseView {

    void showTopicDetail(TopicBean topicDetail);

    void getDynamicListSuccess(DynamicListBean bean);

    void showTopicError();

    void showTopicEmpty();
}
