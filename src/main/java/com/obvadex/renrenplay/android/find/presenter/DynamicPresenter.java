/*
 * Presenter that loads a topic's details and its paged post list through PostApi, passes each
 * outcome to a TopicView, and opens the photo preview for a single post. Every callback checks
 * getBaseView() before use, so replies that arrive after the view is gone are dropped. Error code
 * 430 sends the view to its error state. List loads fall back to the empty state on any other
 * outcome, while detail loads stay silent.
 */
package com.obvadex.renrenplay.android.find.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.api.PostApi;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.TopicBean;
import com.obvadex.renrenplay.android.find.view.TopicView;
import com.obvadex.renrenplay.android.photo.activitys.CommonPhotoActivity;
import com.obvadex.renrenplay.android.util.ApiClient;

import java.util.ArrayList;

public class DynamicPresenter extends BasePresenter<TopicView> {
    public DynamicPresenter(@NonNull Context context, TopicView baseView, String tag) {
        super(context, baseView, tag);
    }

    /**
     * 分页加载主题的列表
     */
    public void loadDynamicList(final long topicId, final int page, long cursor) {
        // Page 1 always requests from cursor 0. Other pages continue from the given cursor.
        PostApi.loadTopicPosts(topicId, page, page == 1 ? 0L : cursor, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String oriData) {
                // Any success payload that is not a DynamicListBean, including null, is shown as
                // an empty topic rather than as an error.
                if (data != null && data instanceof DynamicListBean) {
                    if (getBaseView() != null) {
                        getBaseView().getDynamicListSuccess((DynamicListBean) data);
                    }
                } else {
                    if (getBaseView() != null) {
                        getBaseView().showTopicEmpty();
                    }
                }
            }

            @Override
            public void onFail(int errCode, String msg, String oriData) {
                // Only code 430 shows the error state. Every other failure code shows the same
                // empty state as a missing payload.
                if (errCode == 430) {
                    if (getBaseView() != null) {
                        getBaseView().showTopicError();
                    }
                } else {
                    if (getBaseView() != null) {
                        getBaseView().showTopicEmpty();
                    }
                }
            }
        });
    }

    /**
     * 获取主题的详情
     */
    public void loadTopic(final long topicId) {
        PostApi.loadTopic(topicId, new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String oriData) {
                // A payload of any other type is ignored and the view is left unchanged.
                if (data != null && data instanceof TopicBean) {
                    if (getBaseView() != null) {
                        getBaseView().showTopicDetail((TopicBean) data);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String msg, String oriData) {
                // Failures other than 430 trigger no view callback at all, unlike loadDynamicList,
                // which falls back to the empty state.
                if (errCode == 430) {
                    if (getBaseView() != null) {
                        getBaseView().showTopicError();
                    }
                }
            }
        });
    }

    /**
     * 跳转到动态的大图预览，并按动态类型拼接展示用的内容
     */
    public void openDynamicPreview(Activity activity, DynamicBean bean, ImageView imageView, int position, int sourePage) {
        if (bean == null) {
            return;
        }
        // The label is '@', the nickname, the user id in parentheses and a trailing space; for
        // example, nickname Ann with id 42 gives '@Ann(42) '.
        String reportDynamicName = "@" + bean.create_user.nick_name + "(" + bean.create_user_id + ") ";
        String reportDynamicContent = bean.content;
        // Types 2, 3 and 5 append a fixed bracketed tag to the content. Type 4 replaces the
        // content with a fixed text only when the content is empty. Any other type keeps the
        // content unchanged.
        if (bean.type == 2) {
            reportDynamicContent += "[图片]";
        } else if (bean.type == 3) {
            reportDynamicContent += "[语音]";
        } else if (bean.type == 4) {
            if (TextUtils.isEmpty(reportDynamicContent)) {
                reportDynamicContent = "转发了动态";
            }
        } else if (bean.type == 5) {
            reportDynamicContent += "[链接]";
        }
        // The pictures list is cast to a raw ArrayList and passed with the tapped position, the
        // ImageView and the two labels built above.
        CommonPhotoActivity.startPhotoActivity(activity, (ArrayList) bean.pictures, position,
                bean.id, bean.create_user_id, sourePage, imageView,reportDynamicName,reportDynamicContent);
    }
}
