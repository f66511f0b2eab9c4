/*
 * Static wrappers for the post (动态) endpoints: detail, comments, likes, replying, and deleting
 * comments or posts. Each method starts from ApiClient.createDefaultParams, adds its own fields,
 * and sends a GET or POST through ApiClient. The caller's ResultCallback receives the outcome.
 * Reads pass a bean class for the response; writes pass null.
 */
package com.obvadex.renrenplay.android.api;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.find.beans.CommentBean;
import com.obvadex.renrenplay.android.find.beans.DynamicDetailBean;
import com.obvadex.renrenplay.android.find.beans.DynamicLikeListBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;
import com.obvadex.renrenplay.android.util.Logger;

import app.net.request.RequestParams2;

/**
 * @Description: 动态 接口
 */
public class DynamicApi {

    /**
     * 加载动态详情
     */
    public static void loadDynamicDetail(long dynamicID, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("message_id", dynamicID);
        // The response is requested as a DynamicDetailBean.
        ApiClient.requestGetWithClass(ApiUrls.circleMessageDetail, params, DynamicDetailBean.class, callback);
    }

    /**
     * 加载动态评论
     */
    public static void loadCommentList(long dynamicID, int page, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("message_id", dynamicID);
        // The page size is fixed at 10 comments per request.
        params.addParam("page", page);
        params.addParam("size", 10);
        // Page numbers are passed through unchanged; the callback gets CommentBean results.
        ApiClient.requestGetWithClass(ApiUrls.circleMessageComments, params, CommentBean.class, callback);
    }

    /**
     * 动态点赞
     *
     * @param messageId  动态ID
     * @param likeUserId 统计上报的用户ID
     * @param type       "1" 点赞,其他为取消点赞
     */
    public static void likeDynamic(long messageId, long likeUserId, String type, ApiClient.ResultCallback callback) {
        // TextUtils.equals also accepts null, so any type other than "1", including null, is
        // logged as an unlike. The same type string is still sent unchanged as "like".
        if (TextUtils.equals("1", type)) {
            Logger.log("ugc_like", "shequ", String.valueOf(messageId), String.valueOf(likeUserId));
        } else {
            Logger.log("ugc_unlike", "shequ", String.valueOf(messageId), String.valueOf(likeUserId));
        }
        RequestParams2 params = ApiClient.createDefaultParams();
        //点赞对象
        params.addParam("message_id", messageId);
        //点赞
        params.addParam("like", type);
        // No result class is passed, unlike the GET loaders.
        ApiClient.requestPostWithClass(ApiUrls.circleLike, params, null, callback);
    }

    /**
     * 发表评论
     */
    public static void replyComment(long dynamicID, String content, long replyUserID, String[] atUsers, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("message_id", dynamicID);
        params.addParam("content", content);
        // A replyUserID of 0 means a plain comment, and "reply_user_id" is left out of the
        // request.
        if (replyUserID != 0) {
            params.addParam("reply_user_id", replyUserID);
        }
        // atUsers must not be null here. An empty array simply leaves out the "at" field.
        if (atUsers.length > 0) {
            params.addParam("at", atUsers);
        }
        ApiClient.requestPostWithClass(ApiUrls.circleComment, params, null, callback);
    }

    /**
     * 删除评论
     */
    public static void deleteComment(long commentId, ApiClient.ResultCallback stringResultCallback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("comment_id", commentId);
        // Sends only the comment ID; the post it belongs to is not part of the request.
        ApiClient.requestPostWithClass(ApiUrls.deleteCircleComment, params, null, stringResultCallback);
    }

    /**
     * 动态点赞列表
     *
     * @param page     分页加载
     * @param id       动态ID
     */
    public static void loadLikeList(long id, int page, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("message_id", id);
        // Likes are fetched 20 per page, comments 10.
        params.addParam("page", page);
        params.addParam("size", 20);
        // The callback gets DynamicLikeListBean results.
        ApiClient.requestGetWithClass(ApiUrls.circleMessageLikes, params, DynamicLikeListBean.class, callback);
    }

    /**
     * 删除动态
     *
     * @param id 动态ID
     */
    public static void deleteDynamic(long id, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("message_id", id);
        // Uses the same "message_id" key as the loaders, but posts to the delete endpoint with no
        // result class.
        ApiClient.requestPostWithClass(ApiUrls.deleteCircle, params, null, callback);
    }

}
