/*
 * Holds one prepared request (parameters, listener and GET/POST flag) assembled through a Builder.
 * It is either sent alone through ApiClient's requestPost or requestGet, or passed to
 * ApiClient.sendBatch, which keys answers by its id. The Builder starts from createDefaultParams,
 * every setter writes into that same params object, and build hands the object over as is.
 */
package com.obvadex.renrenplay.android.util;

import android.text.TextUtils;

import com.obvadex.renrenplay.android.net.api.HttpResultCallback;

import java.io.File;

import app.net.request.RequestParams2;

public class HttpRequest {
    private final RequestParams2 params;      //请求参数
    private final HttpResultCallback<?> listener;  //请求接口
    private boolean post;                  //请求方式

    /**
     * Taken from hashCode at construction. This class defines no hashCode of its own, so the value
     * is Object's identity hash, which sendBatch uses as its map key.
     */
    private final int id;

    private HttpRequest(RequestParams2 params, HttpResultCallback<?> listener, boolean post) {
        this.params = params;
        this.listener = listener;
        this.post = post;
        id = hashCode();
    }

    /**
     * 获取Builder的实例对象
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 获取请求的唯一标示
     */
    public int getId() {
        return id;
    }

    /**
     * 获取RequestParams2的参数
     */
    public RequestParams2 getParams() {
        return params;
    }

    /**
     * 接口回调
     */
    public HttpResultCallback<?> getListener() {
        return listener;
    }

    /**
     * 获取post/get标志
     */
    public boolean isPost() {
        return post;
    }

    /**
     * 发送网络请求
     */
    public void send() {
        // A missing URL or listener throws NullPointerException before any network call. Otherwise
        // the listener, passed as ApiClient.ResultCallback, receives the outcome.
        if (TextUtils.isEmpty(this.params.getUrl())) {
            throw new NullPointerException("请求地址不能为空。");
        }
        if (this.listener == null) {
            throw new NullPointerException("HttpResultListener不能为空。");
        }
        if (post) {
            ApiClient.requestPost(getParams().getUrl(), getParams(), getListener());
        } else {
            ApiClient.requestGet(getParams().getUrl(), getParams(), getListener());
        }
    }

    public static class Builder {
        /**
         * POST unless setPost(false).
         */
        private boolean post = true;
        /**
         * Created along with the builder, so the token header, version and channel are read at
         * builder() time. build() passes this same object on, so two builds from one builder share
         * params.
         */
        private RequestParams2 params = ApiClient.createDefaultParams();
        private HttpResultCallback<?> listener;

        private Builder() {

        }

        public RequestParams2 getParams() {
            return params;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setListener(HttpResultCallback<?> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            this.params.setUrl(url);
            return this;
        }

        public Builder addParam(String key, Object value) {
            this.params.addParam(key, value);
            return this;
        }

        public Builder addFile(String key, File f){
            this.params.addMultipartParam(key,f);
            return this;
        }

        public Builder addHeader(String key, String value) {
            this.params.addHeader(key, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(params, listener, post);
        }
    }
}
