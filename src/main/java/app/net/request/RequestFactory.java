package app.net.request;

import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.L;

import app.net.callback.ResponseCallback;
import app.net.callback.UploadCallback;
import app.net.constants.RequestConstants;
import app.net.error.RequestException;
import app.net.response.CallbackHolder;
import d.f.d.f_2;

import java.io.File;
import java.util.Map;

import l.d0;
import l.e0;
import l.s;
import l.u;
import l.x;
import l.y;

/**
 * 创建真正的 Request 请求
 *
 */
public final class RequestFactory {
    /**
     * Parsed once and reused for every file part and every JSON body.
     */
    private static final x OCTET_STREAM_TYPE = x.j("application/octet-stream");
    private static final x JSON_TYPE = x.j("application/json; charset=utf-8");


    private static RequestFactory instance = null;

    private RequestFactory() {
    }

    public static RequestFactory getInstance() {
        synchronized (RequestFactory.class) {
            if (instance == null) {
                instance = new RequestFactory();
            }
        }
        return instance;
    }

    /*构建get请求的方法*/
    public d0 buildGet(RequestParams2 params) throws RequestException {
        //检查参数非空
        if (params == null) {
            // Both checks run before anything is built. A null params or an empty url throws, and
            // RequestClient turns that into onFailure.
            throw new RequestException(RequestConstants.StatusCode.TYPE_GET,
                    RequestConstants.ErrorMessages.paramsEmptyMessage);
        }

        String url = params.getUrl();
        //检查url非空
        if (TextUtils.isEmpty(url)) {
            throw new RequestException(RequestConstants.StatusCode.TYPE_POST,
                    RequestConstants.ErrorMessages.urlEmptyMessage);
        }

        if (!params.getParams().isEmpty()) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(url).append("?");
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                urlBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            url = urlBuilder.toString();
        }
        u.a_2 builder = new u.a_2();
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                builder.b(entry.getKey(), entry.getValue());
            }
            // The headers are logged as JSON only when there are any.
            L.i("请求参数",url+"\n"+"请求头"+ new f_2().z(params.getHeaders()));
        }else{
            L.i("请求参数",url);
        }
        u headers = builder.i();
        return new d0.a_2().url(url).headers(headers).get().build();
    }

    /*构建一个文件上传的请求*/
    public d0 buildUpload(RequestParams2 params,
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
        y.a_2 builder = new y.a_2();
        builder.g(y.j);

        if (!params.getMultipartParams().isEmpty()) {
            for (Map.Entry<String, Object> entry : params.getMultipartParams().entrySet()) {
                // Values that are neither File nor String are skipped without any error.
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    // The filename of the part is taken from file.getName(), not from the key.
                    e0 fileBody = e0.create(OCTET_STREAM_TYPE, file);
                    builder.b(entry.getKey(), file.getName(), fileBody);
                } else if (entry.getValue() instanceof String) {
                    builder.a(entry.getKey(), (String) entry.getValue());
                }
            }
        }

        u.a_2 headersBuilder = new u.a_2();
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                headersBuilder.b(entry.getKey(), entry.getValue());
            }
        }


        e0 body = builder.f();

        // Only an UploadCallback gets the progress wrapper. Any other callback, or none, sends the
        // plain multipart body.
        if (callbackHolder != null) {
            ResponseCallback callback = callbackHolder.callback;
            //只有上传回调才包装成带进度的请求体
            if (callback != null && callback instanceof UploadCallback) {
                body = new ProgressRequestBody(builder.f(), callbackHolder.callback);
            }
        }

        return new d0.a_2().url(url).headers(headersBuilder.i()).post(body).build();
    }

    /*构建一个基本的表单提交*/
    public d0 buildPostForm(RequestParams2 params) throws RequestException {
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

        s.a_2 builder = new s.a_2();

        if (!params.getParams().isEmpty()) {
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                // Every value must be a String. Any other type throws ClassCastException here, and
                // RequestClient reports that as a failure.
                builder.a(entry.getKey(), (String) entry.getValue());
            }
        }
        u.a_2 builder1 = new u.a_2();
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                builder1.b(entry.getKey(), entry.getValue());
            }
        }
        return new d0.a_2().url(url).headers(builder1.i()).post(builder.c()).build();
    }

    /*构建一个post json 的请求*/
    public d0 buildPostJson(RequestParams2 params) throws RequestException {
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

        e0 body = null;
        if (params.getParams() != null) {
            /*这里不考虑base64 转码*/
            String json = new f_2().z(params.getParams());
            body = e0.create(JSON_TYPE, json);
        } else {
            body = e0.create(JSON_TYPE, "");
        }
        u.a_2 builder = new u.a_2();
        if (!params.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                builder.b(entry.getKey(), entry.getValue());
            }
            L.i("请求路径"+params.getUrl(), "\n请求参数" +params.getParams()+ "\n请求头" + new f_2().z(params.getHeaders()));
        }else{
            L.i("请求路径"+params.getUrl(), "\n请求参数" +params.getParams());
        }

        // The params go in the JSON body, and the url is used as given, with no query string
        // added.
        return new d0.a_2().url(url).headers(builder.i()).post(body).build();
    }



}
