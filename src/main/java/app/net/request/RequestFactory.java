/*
 * Turns a RequestParams2 into an OkHttp Request for four kinds of call: GET with the params in the
 * query string, form POST, JSON POST and multipart upload. Each builder first rejects null params
 * or an empty url with a RequestException, then copies the headers map into OkHttp Headers and
 * attaches a body that depends on the kind of call. An upload body is wrapped in
 * ProgressRequestBody when the holder's callback is an UploadCallback, which is how upload
 * progress reaches the caller. RequestClient calls these methods through the lazily created
 * singleton.
 */
package app.net.request;

import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.L;

import app.net.callback.ResponseCallback;
import app.net.callback.UploadCallback;
import app.net.constants.RequestConstants;
import app.net.error.RequestException;
import app.net.response.CallbackHolder;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 创建真正的 Request 请求
 *
 */
public final class RequestFactory {
    /**
     * Content type given to every file part of an upload, whatever the file holds.
     */
    private static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");
    /**
     * Content type for the Gson-serialized body that buildPostJson sends.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");


    private static RequestFactory instance = null;

    private RequestFactory() {
    }

    public static RequestFactory getInstance() {
        // The same class-locked lazy singleton as RequestClient; the factory keeps no state
        // between requests, since each builder works only on locals.
        synchronized (RequestFactory.class) {
            if (instance == null) {
                instance = new RequestFactory();
            }
        }
        return instance;
    }

    /*构建get请求的方法*/
    public Request buildGet(RequestParams2 params) throws RequestException {
        //检查参数非空
        if (params == null) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_GET,
                    RequestConstants.ErrorMessages.paramsEmptyMessage);
        }

        String url = params.getUrl();
        //检查url非空
        if (TextUtils.isEmpty(url)) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_POST,
                    RequestConstants.ErrorMessages.urlEmptyMessage);
        }

        // Each entry is appended as key=value&, where the value goes through String.valueOf and is
        // URL-encoded as UTF-8 while the key is used as it stands; for url U and {q: "a b"} the
        // result is U?q=a+b&. Entries follow HashMap iteration order, so parameter order is not
        // fixed.
        if (!params.getParams().isEmpty()) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(url).append("?");
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                try {
                    urlBuilder.append(entry.getKey()).append("=")
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append("&");
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch only converts the
                    // checked exception into an unchecked one.
                    throw new IllegalStateException(e);
                }
            }
            url = urlBuilder.toString();
        }
        Headers.Builder builder = new Headers.Builder();
        // Headers are copied one by one with add, and they appear in the log as JSON only when
        // there are any.
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            L.i("请求参数",url+"\n"+"请求头"+ new Gson().toJson(params.getHeaders()));
        }else{
            L.i("请求参数",url);
        }
        Headers headers = builder.build();
        return new Request.Builder().url(url).headers(headers).get().build();
    }

    /*构建一个文件上传的请求*/
    public Request buildUpload(RequestParams2 params,
                          CallbackHolder callbackHolder) throws RequestException {
        //检查参数非空
        if (params == null) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_GET,
                    RequestConstants.ErrorMessages.paramsEmptyMessage);
        }
        //检查url非空
        String url = params.getUrl();
        if (TextUtils.isEmpty(url)) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_POST,
                    RequestConstants.ErrorMessages.urlEmptyMessage);
        }
        //post方法的body
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives the body the multipart/form-data type used for file fields.
        builder.setType(MultipartBody.FORM);

        if (!params.getMultipartParams().isEmpty()) {
            for (Map.Entry<String, Object> entry : params.getMultipartParams().entrySet()) {
                // Only File and String values become parts, and values of any other type are
                // skipped without error. A File becomes a part named after the file itself, with
                // its content sent as octet-stream.
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    RequestBody fileBody = RequestBody.create(OCTET_STREAM_TYPE, file);
                    builder.addFormDataPart(entry.getKey(), file.getName(), fileBody);
                } else if (entry.getValue() instanceof String) {
                    builder.addFormDataPart(entry.getKey(), (String) entry.getValue());
                }
            }
        }

        Headers.Builder headersBuilder = new Headers.Builder();
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                headersBuilder.add(entry.getKey(), entry.getValue());
            }
        }


        // A plain multipart body, used as it is when no UploadCallback is present.
        RequestBody body = builder.build();

        // A null holder or a callback of another type leaves the body unwrapped, so no progress is
        // reported.
        if (callbackHolder != null) {
            ResponseCallback callback = callbackHolder.callback;
            //只有上传回调才包装成带进度的请求体
            if (callback != null && callback instanceof UploadCallback) {
                // The wrapper gets a second body built from the same builder, and
                // ProgressRequestBody's cast to UploadCallback holds because of the instanceof
                // check above.
                body = new ProgressRequestBody(builder.build(), callbackHolder.callback);
            }
        }

        return new Request.Builder().url(url).headers(headersBuilder.build()).post(body).build();
    }

    /*构建一个基本的表单提交*/
    public Request buildPostForm(RequestParams2 params) throws RequestException {
        //检查参数非空
        if (params == null) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_GET,
                    RequestConstants.ErrorMessages.paramsEmptyMessage);
        }
        //检查url非空
        String url = params.getUrl();
        if (TextUtils.isEmpty(url)) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_POST,
                    RequestConstants.ErrorMessages.urlEmptyMessage);
        }

        FormBody.Builder builder = new FormBody.Builder();

        // Every value must be a String; the cast throws ClassCastException for anything else, and
        // RequestClient catches it and reports it as a failure.
        if (!params.getParams().isEmpty()) {
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                builder.add(entry.getKey(), (String) entry.getValue());
            }
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                headersBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        // FormBody sends the fields as application/x-www-form-urlencoded.
        return new Request.Builder().url(url).headers(headersBuilder.build()).post(builder.build()).build();
    }

    /*构建一个post json 的请求*/
    public Request buildPostJson(RequestParams2 params) throws RequestException {
        //检查参数非空
        if (params == null) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_GET,
                    RequestConstants.ErrorMessages.paramsEmptyMessage);
        }
        //检查url非空
        String url = params.getUrl();
        if (TextUtils.isEmpty(url)) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_POST,
                    RequestConstants.ErrorMessages.urlEmptyMessage);
        }

        RequestBody body = null;
        // Gson serializes the whole params map into one JSON object, so {a=1, b=x} becomes
        // {"a":1,"b":"x"}, with keys in the map's iteration order.
        if (params.getParams() != null) {
            /*这里不考虑base64 转码*/
            String json = new Gson().toJson(params.getParams());
            body = RequestBody.create(JSON_TYPE, json);
        } else {
            body = RequestBody.create(JSON_TYPE, "");
        }
        Headers.Builder builder = new Headers.Builder();
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            // Unlike buildGet, this log prints the params through the map's toString rather than
            // as JSON.
            L.i("请求路径"+params.getUrl(), "\n请求参数" +params.getParams()+ "\n请求头" + new Gson().toJson(params.getHeaders()));
        }else{
            L.i("请求路径"+params.getUrl(), "\n请求参数" +params.getParams());
        }

        // The JSON_TYPE attached to the body sets the request's Content-Type.
        return new Request.Builder().url(url).headers(builder.build()).post(body).build();
    }



}
