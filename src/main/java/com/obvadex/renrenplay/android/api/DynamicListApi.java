/*
 * Loads pages of posts from four different list endpoints, each parsed into DynamicListBean. Every
 * method sends a page number, a fixed size of 20, and a "lastSeq" marker for the last item already
 * shown, then hands the result to the caller's callback. The methods differ only in the endpoint
 * and in whether lastSeq is a long or a String.
 */
package com.obvadex.renrenplay.android.api;

import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

/**
 * @Description: 动态列表
 */
public class DynamicListApi {

    /**
     * 加载动态列表
     *
     * @param num    分页加载
     * @param seqNum 最后一条的标识
     */
    public static void loadFriendDynamics(int num, long seqNum, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", num);
        // Page size is fixed at 20 for every list here.
        params.addParam("size", 20);
        // Sent together with the page number; the method does not check that the two agree.
        params.addParam("lastSeq", seqNum);
        ApiClient.requestGetWithClass(ApiUrls.recommendCircle, params, DynamicListBean.class, callback);
    }

    /**
     * 加载动态列表
     *
     * @param num          分页加载
     * @param lastSequence 最后一条的标识
     */
    public static void loadDynamicListByStringSeq(int num, String lastSequence, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", num);
        params.addParam("size", 20);
        // The only variant that sends lastSeq as a String, to the circleMessage endpoint.
        params.addParam("lastSeq", lastSequence);
        ApiClient.requestGetWithClass(ApiUrls.circleMessage, params, DynamicListBean.class, callback);
    }

    /**
     * 加载动态列表
     *
     * @param num          分页加载
     * @param lastSequence 最后一条的标识
     */
    public static void loadDynamicList(int num, long lastSequence, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", num);
        params.addParam("size", 20);
        params.addParam("lastSeq", lastSequence);
        // Same parameters as loadFriendDynamics, sent to the myCircle endpoint.
        ApiClient.requestGetWithClass(ApiUrls.myCircle, params, DynamicListBean.class, callback);
    }

    /**
     * 加载动态列表
     *
     * @param num    分页加载
     * @param seqNum 最后一条的标识
     */
    public static void loadNearbyDynamics(int num, long seqNum, ApiClient.ResultCallback callback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("page", num);
        params.addParam("size", 20);
        params.addParam("lastSeq", seqNum);
        // Same parameters again, sent to the circleVoices endpoint.
        ApiClient.requestGetWithClass(ApiUrls.circleVoices, params, DynamicListBean.class, callback);
    }
}
