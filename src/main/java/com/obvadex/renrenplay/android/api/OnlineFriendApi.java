/*
 * Two GET lookups through ApiClient: one user's status, and the list of online friends. Each
 * result goes to the caller's callback.
 */
package com.obvadex.renrenplay.android.api;

import com.obvadex.renrenplay.android.find.beans.OnlineFriendBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

/**
 * @Description: 在线好友
 */
public class OnlineFriendApi {
    /**
     * 查询用户状态
     *
     * @param targetID 需要查询的用户ID
     * @param callback 回调
     */
    public static void loadFriendStatus(long targetID, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("user_id", targetID);
        // Sends only the target's "user_id", with no result class, to the blockedInfo endpoint.
        ApiClient.requestGetWithClass(ApiUrls.blockedInfo, params, null, callback);
    }

    //获取我的在线好友
    public static void loadOnlineFriends(ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // Adds nothing beyond the default params; the result is parsed as OnlineFriendBean.
        ApiClient.requestGetWithClass(ApiUrls.onlineFriends, params, OnlineFriendBean.class, callback);
    }

}
