/*
 * Builds OkHttp Request objects from a RequestParams holder: a GET with a URL-encoded query
 * string, a multipart form upload, a URL-encoded form POST, or a JSON POST. Each builder first
 * rejects a null holder or an empty URL with a NetWorkException. It then copies the holder's
 * headers onto the request. The class keeps no per-request state, so one lazily created instance
 * can be shared. Callers obtain it through getInstance and pass the returned Request to their own
 * client.
 */
package com.obvadex.imsdk.nets.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.obvadex.imsdk.nets.configs.NetWorkConstants;
import com.obvadex.imsdk.nets.exceptions.NetWorkException;
import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.nets.listeners.UploadFileListener;
import com.obvadex.imsdk.nets.responses.DisposeDataHandle;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 创建OKHTTP请求的工厂
 */

public final class CommonRequest {
    //文件MIME类型
    private static final MediaType FILE_TYPE =
            MediaType.parse("application/octet-stream");
    /**
     * json请求体的类型
     */
    private static final MediaType JSON_TYPE = MediaType
            .parse("application/json; charset=utf-8");
    /**
     * Set lazily by getInstance and never reset afterwards.
     */
    private static CommonRequest mCommonRequest = null;


    private CommonRequest() {
    }

    /**
     * 获取创建OKhttp请求的工厂
     * @return
     */
    public static CommonRequest getInstance() {
        // The lock makes concurrent first calls create only one instance; every call takes the
        // lock, not just the first.
        synchronized (CommonRequest.class) {
            if (mCommonRequest == null) {
                mCommonRequest = new CommonRequest();
            }
        }
        return mCommonRequest;
    }

    /**
     * 创建get的请求
     * @param requestParams 请求参数的列表
     * @return
     */
    public Request createGetRequest(RequestParams requestParams) throws NetWorkException {
        // A null holder yields REQUEST_PARAMS_EMPTY before the URL is read; a null or empty URL
        // then yields URL_EMPTY.
        if (requestParams == null) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.REQUEST_PARAMS_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.REQUEST_PARAMS_EMPTY_MSG);
        }
        String url = requestParams.getUrl();
        if (TextUtils.isEmpty(url)) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.URL_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.URL_EMPTY_MSG);
        }
        //拼接get请求的url
        if (!requestParams.getParams().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("?");
            // Pairs follow HashMap iteration order, so their order in the query string is
            // unspecified.
            for (Map.Entry<String, Object> entry : requestParams.getParams().entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                // String.valueOf turns a null value into the text "null" before encoding.
                sb.append(Uri.encode(String.valueOf(entry.getValue())));
                sb.append("&");
            }
            url = sb.toString();
        }
        //创建Header信息
        Headers.Builder headerBuilder = new Headers.Builder();
        // Headers.Builder.add validates names and values, so invalid header characters make OkHttp
        // throw here.
        if (!requestParams.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : requestParams.getHeaders().entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url).headers(headerBuilder.build()).get().build();
    }

    /**
     * 把请求的响应和进度条包装
     * @param requestParam 请求的参数
     * @param handle 处理响应的数据和进度条
     * @return
     */
    public Request createMultipartRequest(RequestParams requestParam, DisposeDataHandle handle) throws NetWorkException {
        if (requestParam == null) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.REQUEST_PARAMS_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.REQUEST_PARAMS_EMPTY_MSG);
        }
        String url = requestParam.getUrl();
        if (TextUtils.isEmpty(url)) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.URL_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.URL_EMPTY_MSG);
        }
        //创建多段类型的请求参数的包装对象
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //添加上传文件和字符串
        if (!requestParam.getFileParams().isEmpty()) {
            // Only fileParams are read here; entries added with addParams are not sent in the
            // multipart body.
            for (Map.Entry<String, Object> entry : requestParam.getFileParams().entrySet()) {
                RequestBody fileBody = null;
                Headers headers = null;
                // A File value becomes a file part with a filename attribute. Only File.getName()
                // is used, so directories in the path are not sent.
                if (entry.getValue() instanceof File) {
                    //文件对象
                    headers = Headers.of("Content-Disposition", "form-data; name=" + "\"" + entry.getKey() + "\""
                            + "; filename=" + "\"" + ((File) entry.getValue()).getName() + "\"");
                    // The part is typed application/octet-stream whatever the file's real type.
                    // Its bytes are read when the body is written, not here.
                    fileBody = RequestBody.create(FILE_TYPE, (File) entry.getValue());
                } else if (entry.getValue() instanceof String) {
                    headers = Headers.of("Content-Disposition", "form-data; name=" + "\"" + entry.getKey() + "\"");
                    // A String value becomes a plain form field; the null media type leaves the
                    // part without a Content-Type header.
                    fileBody = RequestBody.create(null, (String) entry.getValue());
                } else {
                    // Values that are neither File nor String are dropped without error.
                    continue;
                }
                multipartBodyBuilder.addPart(headers, fileBody);
            }
        }

        Headers.Builder headerBuilder = new Headers.Builder();
        if (!requestParam.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : requestParam.getHeaders().entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        // MultipartBody.Builder requires at least one part, so an empty or fully skipped
        // fileParams throws IllegalStateException. The body type is set to
        // multipart/form-data.
        RequestBody requestBody = multipartBodyBuilder.build();
        //上传文件的监听器时包装请求体以回调上传进度
        if (null != handle && handle.mCommonResponseListener != null) {
            // Only an UploadFileListener gets the wrapped body. Any other listener type, or a null
            // handle, keeps the plain multipart body.
            if (handle.mCommonResponseListener instanceof UploadFileListener) {
                // The builder is built a second time here, giving a body with the same parts for
                // MultipartRequestBody to wrap.
                requestBody = new MultipartRequestBody(multipartBodyBuilder.build(), handle.mCommonResponseListener);
            }
        }
        // The POST carries either the plain or the wrapped body; headers come only from the
        // holder.
        return new Request.Builder().url(url).headers(headerBuilder.build()).post(requestBody).build();
    }

    /**
     * 创建传递数据的请求类
     * @param requestParam 请求参数的列表
     * @return
     */
    public Request createPostFormRequest(RequestParams requestParam) throws NetWorkException {
        if (requestParam == null) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.REQUEST_PARAMS_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.REQUEST_PARAMS_EMPTY_MSG);
        }
        String url = requestParam.getUrl();
        if (TextUtils.isEmpty(url)) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.URL_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.URL_EMPTY_MSG);
        }

        //创建表单类型的请求方式
        FormBody.Builder builder = new FormBody.Builder();
        // Form fields come from params, not fileParams. Each value is cast to String, so any
        // non-String value throws ClassCastException.
        if (!requestParam.getParams().isEmpty()) {
            for (Map.Entry<String, Object> entry : requestParam.getParams().entrySet()) {
                builder.add(entry.getKey(), (String) entry.getValue());
            }
        }
        //创建Header信息
        Headers.Builder headerBuilder = new Headers.Builder();
        if (!requestParam.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : requestParam.getHeaders().entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        // FormBody encodes the fields as application/x-www-form-urlencoded.
        return new Request.Builder().url(url).headers(headerBuilder.build()).post(builder.build()).build();
    }

    /**
     * 创建json类型的post的请求
     * @param requestParam 请求参数的列表
     * @return
     */
    public Request createPostJsonRequest(RequestParams requestParam) throws NetWorkException {
        if (requestParam == null) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.REQUEST_PARAMS_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.REQUEST_PARAMS_EMPTY_MSG);
        }
        String url = requestParam.getUrl();
        if (TextUtils.isEmpty(url)) {
            throw new NetWorkException(NetWorkConstants.NetWorkErrorCode.URL_EMPTY,
                    NetWorkConstants.NetWorkErrorMsg.URL_EMPTY_MSG);
        }
        RequestBody requestBody = null;
        //创建json类型的请求体
        if (requestParam.getParams() != null) {
            Gson gson = new Gson();
            // Gson writes the params map as one JSON object. For example, a = 1 and b = "x" give
            // {"a":1,"b":"x"}, with keys in HashMap order.
            String json = gson.toJson(requestParam.getParams());
            // The body is sent with Content-Type application/json; charset=utf-8.
            requestBody = RequestBody.create(JSON_TYPE, json);
        } else {
            requestBody = RequestBody.create(JSON_TYPE, "");
        }

        //创建Header信息
        Headers.Builder headerBuilder = new Headers.Builder();
        if (!requestParam.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : requestParam.getHeaders().entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        return new Request.Builder().url(url).headers(headerBuilder.build()).post(requestBody).build();
    }
}
