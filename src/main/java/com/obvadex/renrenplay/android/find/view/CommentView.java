/*
 * Callbacks through which CommentPresenter reports detail, comment, like, delete and block results
 * to the screen; each is called only while the presenter's getBaseView() is non-null.
 */
package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.CommentBean;
import com.obvadex.renrenplay.android.find.beans.DynamicDetailBean;
import com.obvadex.renrenplay.android.find.beans.DynamicLikeListBean;

public interface CommentView extends IBaseView {

    void showCommentError();

    void showDynamicDetail(DynamicDetailBean dynamicDetailBean);

    void showComment(CommentBean commentBean);

    /**
     * Receives the list position the caller passed to deleteComment.
     */
    void onCommentDeleted(int position);

    void showSubmitFailed();

    void showNewComment(CommentBean.DataBean newComment);

    void onUserShielded();

    void showDeleted();

    void showLikes(DynamicLikeListBean dynamicLikeListBean);

    void onDynamicDeleted();

    /**
     * Receives the exact likeFlag string that was sent to likeDynamic, not a value read from the
     * server.
     */
    void onLikeChanged(String likeFlag);
}
