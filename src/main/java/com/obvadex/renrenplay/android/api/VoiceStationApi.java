/*
 * Sends GET requests for the voice station's two playlists through ApiClient with its default
 * parameters. One list is paged by a date cursor with a fixed page size of 20, and the other adds
 * no parameters; each result goes to the caller's callback.
 */
package com.obvadex.renrenplay.android.api;

import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

public class VoiceStationApi {

    public static void fetchVoiceStation(String datatime,
                                      ApiClient.ResultCallback resultCallback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        params.addParam("datetime", datatime);
        params.addParam("size", 20);
        ApiClient.requestGetWithClass(ApiUrls.circlePlayVoicesLike, params, null, resultCallback);
    }

    public static void fetchRecommendList(ApiClient.ResultCallback resultCallback) {
        RequestParams2 params = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.circlePlayVoices, params, null, resultCallback);
    }
}
