/*
 * Builds parameters for friend-request and user-search calls and sends them through ApiClient:
 * answering a request, reading the new-request count, paging request records, listing a group's
 * contacts and searching users. Only the search names a result class (SearchFriendListBean); the
 * other calls pass null, so their callers parse the raw reply. No state is kept between calls.
 */
package com.obvadex.renrenplay.android.friend.data;

import com.obvadex.renrenplay.android.chat.bean.SearchFriendListBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

/**
 * 用户相关数据接口
 */

public class FriendRequestApi {


    public static void handleFriendRequest(long record_id, boolean agree, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("record_id", record_id);
        // The boolean is sent as the string "agree" or "refuse".
        params.addParam("operate", agree ? "agree" : "refuse");
        ApiClient.requestPostWithClass(ApiUrls.operateFriend, params, null, callback);
    }


    public static void getRequests(final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.newFriendCount, params, null, callback);
    }


    public static void getRequestPage(int page, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", page);
        // Page size is fixed at 20; the page number is sent exactly as given.
        params.addParam("size", 20);
        ApiClient.requestGetWithClass(ApiUrls.friendRecord, params, null, callback);
    }


    public static void getFriendDetail(String group, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        // The group name is sent under the key "friend".
        params.addParam("friend", group);
        ApiClient.requestGetWithClass(ApiUrls.circleContacts, params, null, callback);
    }


    public static void searchFriendRequests(String keyword, final ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("keyword", keyword);
        // Search always asks for the first page of at most 100 results. The URL is set on the
        // params and also passed to requestGetWithClass.
        params.addParam("page", 1);
        params.addParam("size", 100);
        params.setUrl(ApiUrls.searchUser);
        ApiClient.requestGetWithClass(ApiUrls.searchUser, params, SearchFriendListBean.class, callback);
    }
}
