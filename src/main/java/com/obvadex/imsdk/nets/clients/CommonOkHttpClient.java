/*
 * Sends GET and JSON POST requests through one shared OkHttp client. Each public method asks
 * CommonRequest to build the request, then enqueues it with a Response2JsonCallback that wraps the
 * caller's DisposeDataHandle. If building the request throws NetWorkException, nothing is sent and
 * the error goes to the handle's listener on the main thread.
 */
package com.obvadex.imsdk.nets.clients;

import android.os.Handler;
import android.os.Looper;

import com.obvadex.imsdk.nets.configs.NetWorkConstants;
import com.obvadex.imsdk.nets.exceptions.NetWorkException;
import com.obvadex.imsdk.nets.requests.CommonRequest;
import com.obvadex.imsdk.nets.requests.RequestParams;
import com.obvadex.imsdk.nets.responses.DisposeDataHandle;
import com.obvadex.imsdk.nets.responses.Response2JsonCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 发送请求的客户端，共用一个 OkHttpClient，结果经 Response2JsonCallback 在主线程回调
 */
public class CommonOkHttpClient {
    private static CommonOkHttpClient instance;
    /**
     * Every request shares this single client, so they share its connection pool and the connect,
     * read and write timeouts, which NetWorkConstants gives in seconds.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(NetWorkConstants.NetWorkConfig.CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(NetWorkConstants.NetWorkConfig.READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(NetWorkConstants.NetWorkConfig.WRITE_TIME_OUT, TimeUnit.SECONDS)
            .build();

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized CommonOkHttpClient getInstance() {
        if (instance == null) {
            instance = new CommonOkHttpClient();
        }
        return instance;
    }

    /**
     * get请求
     */
    public void get(RequestParams params, DisposeDataHandle handle) {
        try {
            // If the builder throws, send is never reached and the error goes to fail instead.
            send(CommonRequest.getInstance().createGetRequest(params), handle);
        } catch (NetWorkException e) {
            fail(handle, e);
        }
    }

    /**
     * json类型的post请求
     */
    public void postJson(RequestParams params, DisposeDataHandle handle) {
        try {
            send(CommonRequest.getInstance().createPostJsonRequest(params), handle);
        } catch (NetWorkException e) {
            fail(handle, e);
        }
    }

    private void send(Request request, DisposeDataHandle handle) {
        // enqueue returns at once and runs the call on OkHttp's own threads; the callback is also
        // given the request.
        client.newCall(request).enqueue(new Response2JsonCallback(handle, request));
    }

    private void fail(DisposeDataHandle handle, NetWorkException e) {
        // With no listener the build error is dropped; otherwise it is posted to the main looper,
        // so onFailure runs on the UI thread even when get or postJson was called from another
        // thread.
        if (handle.mCommonResponseListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> handle.mCommonResponseListener.onFailure(e));
        }
    }
}
