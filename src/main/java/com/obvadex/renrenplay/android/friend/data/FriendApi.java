/*
 * Builds request parameters for friend-related server calls and hands each one to ApiClient:
 * deleting a friend, blocking a user, listing interaction notifications, reading a user's stranger
 * settings and reading the unread total. Each method starts from ApiClient.createDefaultParams,
 * adds its own fields, and sends a POST for changes or a GET for reads. Every call passes null as
 * the result class, so callers parse the raw reply themselves. No state is kept, and results come
 * back only through the callback passed in.
 */
package com.obvadex.renrenplay.android.friend.data;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

/**
 * 用户相关数据接口
 */

public class FriendApi {


    public static void deleteFriend(long friendId, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("friend_id", friendId);
        ApiClient.requestPostWithClass(ApiUrls.deleteFriend, params, null, callback);
    }


    public static void blockUser(long friendId, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("block_user_id", friendId);
        // Every block request sends block_type as the fixed string "4", whatever user is blocked.
        params.addParam("block_type", "4");
        ApiClient.requestPostWithClass(ApiUrls.blockUser, params, null, callback);
    }


    public static void getNotifyList(String date, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // Page size is fixed at 50.
        params.addParam("size", 50);
        // The date is added only when it is non-empty, so a null or empty date sends the request
        // with no date cursor; NotifyPresenter relies on this when refreshing.
        if(!TextUtils.isEmpty(date)) {
            params.addParam("date", date);
        }
        ApiClient.requestGetWithClass(ApiUrls.interactiveAll, params, null, callback);
    }

    public static void getUserInfo(long userId, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("user_id", userId);
        // User info here comes from the stranger-setting endpoint, keyed by user_id.
        ApiClient.requestGetWithClass(ApiUrls.getUserStrangerSetting, params, null, callback);
    }

    public static void getUnreadTotal(final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.interactiveUnreadTotal, params, null, callback);
    }
}
