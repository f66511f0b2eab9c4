/*
 * Turns an OkHttp response into a call on a CommonResponseListener, taking the listener and target
 * class from a DisposeDataHandle. onResponse runs on OkHttp's thread: it stores any access_token
 * header through SPUtils, reads the whole body, and posts to a main-looper Handler either a
 * failure for an unsuccessful status or the body for handling. handlerResponse then runs on the
 * main thread and uses Gson to build an instance of clazz. A parse error or null result still ends
 * in onSuccess, with a null object and the raw body.
 */
package com.obvadex.imsdk.nets.responses;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.imsdk.nets.configs.NetWorkConstants;
import com.obvadex.imsdk.nets.exceptions.NetWorkException;
import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.util.SPUtils;

import java.io.IOException;

import com.google.gson.Gson;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：请求响应结果的回调类
 */
@SuppressWarnings("NullableProblems")
public class Response2JsonCallback implements Callback {

    /**
     * 请求需要处理的数据，最终处理成的Bean
     */
    private Class clazz;

    /**
     * 响应的监听
     */
    private CommonResponseListener mCommonResponseListener;

    /**
     * 请求对象
     */
    private Request request;

    /**
     * 子线程给主线程传递的handler
     */
    private Handler mHandler;

    public Response2JsonCallback(DisposeDataHandle handle, Request request) {
        this.request = request;
        this.mCommonResponseListener = handle.mCommonResponseListener;
        this.clazz = handle.clazz;
        // Every listener call goes through this main-looper Handler, so listeners run on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 描述：String 转化为 json 对象
     *
     * @param body 响应内容
     */
    private void handlerResponse(String body) {
        // An empty body is a failure only on this path; when clazz is null, onResponse sends even
        // an empty body straight to onSuccess.
        if (TextUtils.isEmpty(body)) {
            if (null != mCommonResponseListener) {
                mCommonResponseListener.onFailure(new NetWorkException(NetWorkConstants.NetWorkErrorCode.NET_WORK_ERROR, "响应的内容为空"));
            }
            return;
        }
        try {
            if (clazz != null) {
                // A body that Gson reads as JSON null gives null here, which ends in
                // onSuccess(null, body), not in a failure.
                Object responseObj = new Gson().fromJson(body, clazz);
                if (responseObj != null) {
                    if (null != mCommonResponseListener) {
                        mCommonResponseListener.onSuccess(responseObj, body);
                    }
                } else {
                    if (null == mCommonResponseListener) {
                        return;
                    } else {
                        mCommonResponseListener.onSuccess(null, body);
                    }
                }
            } else {
                if (null == mCommonResponseListener) {
                    return;
                } else {
                    mCommonResponseListener.onSuccess(null, body);
                }
            }
        } catch (Exception e) {
            // Malformed JSON is not reported as a failure: the stack trace is printed and the
            // listener still gets onSuccess with a null object and the raw body.
            e.printStackTrace();
            if (null != mCommonResponseListener) {
                mCommonResponseListener.onSuccess(null, body);
            }
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        //没有请求成功，更新界面需要使用主线程来进行更新。
        mHandler.post(() -> {
            if (null != mCommonResponseListener) {
                mCommonResponseListener.onFailure(new NetWorkException(NetWorkConstants.NetWorkErrorCode.NET_WORK_ERROR, e));
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        //请求成功 从响应头中获取token
        String jwtToken = response.header("access_token");
        //不为空则保存

        if (!TextUtils.isEmpty(jwtToken)) {
            // The token is stored before the status check, so an error response that carries
            // access_token still replaces the saved value.
            SPUtils.putString("access_token", jwtToken);
        }

        //请求成功
        final String body = response.body().string();
        if (!response.isSuccessful()) {
            // The status code is copied into a final local for the lambda; the error body read
            // above is not passed to the listener.
            final int statusCode = response.code();
            mHandler.post(() -> {
                if (null != mCommonResponseListener) {
                    mCommonResponseListener.onFailure(new NetWorkException(NetWorkConstants.NetWorkErrorCode.NET_WORK_ERROR, "请求失败，状态码：" + statusCode));
                }
            });
            return;
        }
        //使用主线程处理body，并回调结果
        if (clazz != null) {
            mHandler.post(() -> handlerResponse(body));
        } else {
            mHandler.post(() -> {
                if (null != mCommonResponseListener) {
                    mCommonResponseListener.onSuccess(null, body);
                }
            });
        }
    }

}
