/*
 * Requests one page of feed posts for a given user from the circle-messages endpoint, asking the
 * shared ApiClient to parse the reply as a DynamicListBean and pass it to the caller's callback.
 */
package com.obvadex.renrenplay.android.network.api;

import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

public class DynamicApi {
    public static void getDynamicList(long showUser,int currentPage, long lastSeq, ApiClient.ResultCallback callback) {
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.addParam("show_user", showUser);
        requestParams2.addParam("page", currentPage);
        requestParams2.addParam("size", 20);
        // lastSeq is sent as text, while show_user and page are added as numbers.
        requestParams2.addParam("lastSeq", String.valueOf(lastSeq));
        ApiClient.requestGetWithClass(ApiUrls.myCircleMessages, requestParams2, DynamicListBean.class, callback);
    }
}
