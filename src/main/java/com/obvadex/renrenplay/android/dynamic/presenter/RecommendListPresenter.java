/*
 * Loads the recommend and follow dynamics lists and topic cards for RecommendListView. It also
 * opens picture previews and a mini profile dialog. Each list request goes through a ListCallback,
 * which sends a non-empty page to the view's recommend or follow handler and reports an empty page
 * or a failure as the end of loading. Every callback first checks getBaseView(), so results that
 * arrive with no view attached are dropped. showMiniProfile must run before showDialog, which
 * shows nothing until a dialog has been built.
 */
package com.obvadex.renrenplay.android.dynamic.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.api.DynamicListApi;
import com.obvadex.renrenplay.android.api.PostApi;
import com.obvadex.renrenplay.android.dynamic.view.RecommendListView;
import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.find.beans.TopicListBean;
import com.obvadex.renrenplay.android.find.presenter.DynamicListPresenter;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;
import com.obvadex.renrenplay.android.mine.views.MiniProfileDialog;
import com.obvadex.renrenplay.android.util.ApiClient.ResultCallback;
import com.google.gson.Gson;

/**
 * 推荐列表：推荐动态、关注动态、话题卡片、图片预览与迷你资料卡
 */
public class RecommendListPresenter extends BasePresenter<RecommendListView> {

    public RecommendListPresenter(@NonNull Context context, RecommendListView view, String TAG) {
        super(context, view, TAG);
    }

    /**
     * 推荐动态
     */
    public void getRecommendDynamicList(int page, long lastId) {
        // Results go to onRecommendDynamicListResult.
        DynamicListApi.loadFriendDynamics(page, lastId, new ListCallback(true));
    }

    /**
     * 关注的动态
     */
    public void getFollowDynamicList(int page, long lastId) {
        // Results go to onFollowDynamicListResult.
        DynamicListApi.loadDynamicList(page, lastId, new ListCallback(false));
    }

    /**
     * 从第一页重新加载（游标为字符串）
     */
    public void getDynamicList(int page, String lastSeq) {
        // Uses a string cursor, and its page is delivered through the recommend handler.
        DynamicListApi.loadDynamicListByStringSeq(page, lastSeq, new ListCallback(true));
    }

    /**
     * 话题卡片
     */
    public void loadTopicList(int location) {
        // Asks for 20 posts for the given location.
        PostApi.loadLocationPosts(location, 20, new ResultCallback() {
            @Override
            public void onSuccess(Object obj, String response) {
                // Parses the raw response text with Gson rather than using the obj argument.
                TopicListBean topicListBean = new Gson().fromJson(response, TopicListBean.class);
                // A null result or an empty list is dropped, and the view hears nothing.
                if (getBaseView() != null && topicListBean != null && !ListUtils.isEmpty(topicListBean.data)) {
                    getBaseView().onTopicListResult(topicListBean);
                }
            }

            @Override
            public void onFail(int code, String msg, String response) {
            }
        });
    }

    /**
     * 非空的一页交给列表，空页与失败结束加载状态
     */
    private class ListCallback implements ResultCallback {
        /**
         * Chooses which view handler a non-empty page goes to: the recommend one if true, the
         * follow one if false.
         */
        private final boolean recommend;

        ListCallback(boolean recommend) {
            this.recommend = recommend;
        }

        @Override
        public void onSuccess(Object obj, String response) {
            if (getBaseView() == null) {
                return;
            }
            // A page counts only if obj is a DynamicListBean with a non-empty list.
            if (obj instanceof DynamicListBean && !ListUtils.isEmpty(((DynamicListBean) obj).data)) {
                DynamicListBean bean = (DynamicListBean) obj;
                if (recommend) {
                    getBaseView().onRecommendDynamicListResult(bean.lastSeq, bean.data);
                } else {
                    getBaseView().onFollowDynamicListResult(bean.lastSeq, bean.data);
                }
            } else {
                // An empty page, or an obj of another type, means there is nothing more to add.
                getBaseView().onLoadFinished();
            }
        }

        @Override
        public void onFail(int code, String msg, String response) {
            // Failure is reported separately from an empty page, so the view can tell the two
            // apart.
            if (getBaseView() != null) {
                getBaseView().onLoadFailed();
            }
        }
    }

    public void previewPicture(Activity activity, DynamicBean current, ImageView imageView, int position, int type) {
        // Hands off to DynamicListPresenter's static preview with the same arguments.
        DynamicListPresenter.previewPhotos(activity, current, imageView, position, type);
    }

    /**
     * Holds the most recent dialog built by showMiniProfile, for showDialog to show.
     */
    private MiniProfileDialog profileDialog;

    public void showMiniProfile(ProfileBean infoBean, MiniProfileDialog.FriendActionListener listener) {
        // Builds a new dialog each time, replacing the one held before, but does not show it.
        profileDialog = new MiniProfileDialog(context, infoBean);
        profileDialog.setListener(listener);
    }

    public void showDialog() {
        // Does nothing until showMiniProfile has built a dialog.
        if (profileDialog != null) {
            profileDialog.show();
        }
    }
}
