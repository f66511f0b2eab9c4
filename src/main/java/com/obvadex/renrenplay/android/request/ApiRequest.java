/*
 * Starts from ApiClient's default parameters, points them at ApiUrls.qrCode and issues the request
 * through the shared RequestClient.getWithRequest, with the caller's callback wrapped in a
 * CallbackHolder that gets null as its first argument.
 */
package com.obvadex.renrenplay.android.request;

import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.callback.ResponseCallback;
import app.net.client.RequestClient;
import app.net.response.CallbackHolder;
import app.net.request.RequestParams2;

public class ApiRequest {

    public static void send(ResponseCallback callback) {
        RequestParams2 requestParams2 = ApiClient.createDefaultParams();
        requestParams2.setUrl(ApiUrls.qrCode);

        RequestClient.getInstance().getWithRequest(requestParams2,
                new CallbackHolder(null, callback));
    }
}
