/*
 * Runs HTTP requests asynchronously over one OkHttpClient that is built once in a static
 * initializer and shared by the whole class. Each public method asks the RequestFactory singleton
 * to turn a RequestParams2 into an OkHttp Request, wraps it in a Call and enqueues it with an
 * adapter around the CallbackHolder. If building throws, the exception is printed and the holder's
 * callback gets onFailure with a fixed message, so callers learn every outcome through the
 * callback rather than from a thrown exception.
 */
package app.net.client;

import app.net.constants.RequestConstants;
import app.net.request.RequestFactory;
import app.net.request.RequestParams2;
import app.net.response.CallbackHolder;
import app.net.response.RequestCallbackAdapter;
import app.net.response.ResponseCallbackAdapter;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求的客户端,封装OKHttp的原始api
 */
public class RequestClient {

    /*唯一实例*/
    private static RequestClient instance;

    /*执行请求的核心实例*/
    private static OkHttpClient httpClient;

    /**
     * Private, so instances come only from getInstance; the object keeps no state of its own
     * because the client is static.
     */
    private RequestClient() {
    }

    static {
        // Runs once when the class loads, so every request shares the same client, connection pool
        // and timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The read, write and connect timeouts each come out to 15 seconds.
        builder.readTimeout(RequestConstants.Timeouts.READ_TIMEOUT_SECONDS,
                TimeUnit.SECONDS);
        builder.writeTimeout(RequestConstants.Timeouts.READ_TIMEOUT_SECONDS,
                TimeUnit.SECONDS);

        builder.connectTimeout(RequestConstants.Timeouts.READ_TIMEOUT_SECONDS,
                TimeUnit.SECONDS);

        httpClient = builder.build();
    }

    public static RequestClient getInstance() {
        // Locking on the class makes the lazy check-and-create atomic, so concurrent first calls
        // still produce one instance.
        synchronized (RequestClient.class) {
            if (instance == null) {
                instance = new RequestClient();
            }
        }
        return instance;
    }

    /*执行一个get类型的请求*/
    public void get(RequestParams2 params, CallbackHolder callbackHolder) {
        // Stays null when RequestFactory throws, which is how the branch below tells a build
        // failure from a success.
        Call call = null;
        try {
            //创建一个get请求
            Request request = RequestFactory.getInstance().buildGet(params);
            //创建请求的call
            call = httpClient.newCall(request);
        } catch (Exception e) {
            // Any exception ends here, including RequestException for null params or an empty url;
            // it is reported through onFailure below, not rethrown.
            e.printStackTrace();
        }

        // get hands only the holder to ResponseCallbackAdapter, while the other methods use
        // RequestCallbackAdapter, which also receives the built Request.
        if (call != null) {
            //异步回调
            call.enqueue(new ResponseCallbackAdapter(callbackHolder));
        } else {
            // With a null holder, nothing is told that building failed.
            if (callbackHolder != null) {
                callbackHolder.callback.onFailure("请求失败了，检查一下RequestParams " +
                        "是否为空 或者 RequestParams中的请求地址是否为空");
            }
        }
    }

    /*执行一个get类型的请求*/
    public void getWithRequest(RequestParams2 params, CallbackHolder callbackHolder) {
        Call call = null;
        // Declared outside the try so the Request can be passed to the adapter together with the
        // holder.
        Request request = null;
        try {
            //创建一个get请求
            request = RequestFactory.getInstance().buildGet(params);
            //创建请求的call
            call = httpClient.newCall(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (call != null) {
            //异步回调
            call.enqueue(new RequestCallbackAdapter(callbackHolder, request));
        } else {
            if (callbackHolder != null) {
                callbackHolder.callback.onFailure("请求失败了，检查一下RequestParams " +
                        "是否为空 或者 RequestParams中的请求地址是否为空");
            }
        }
    }

    /*执行一个post form请求*/
    public void postForm(RequestParams2 params, CallbackHolder callbackHolder) {
        Call call = null;
        Request request = null;
        try {
            //创建一个post请求
            request = RequestFactory.getInstance().buildPostForm(params);
            //创建请求的call
            call = httpClient.newCall(request);
        } catch (Exception e) {
            // A non-String value in params makes buildPostForm throw ClassCastException, which is
            // caught here and becomes the onFailure call below.
            e.printStackTrace();
        }
        if (call != null) {
            //异步回调
            call.enqueue(new RequestCallbackAdapter(callbackHolder, request));
        } else {
            if (callbackHolder != null) {
                callbackHolder.callback.onFailure("请求失败了，检查一下RequestParams " +
                        "是否为空 或者 RequestParams中的请求地址是否为空");
            }
        }
    }

    /*执行一个post json请求*/
    public void postJson(RequestParams2 params, CallbackHolder callbackHolder) {
        Call call = null;
        Request request = null;
        try {
            //创建一个post请求
            request = RequestFactory.getInstance().buildPostJson(params);
            //创建请求的call
            call = httpClient.newCall(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (call != null) {
            //异步回调
            call.enqueue(new RequestCallbackAdapter(callbackHolder, request));
        } else {
            if (callbackHolder != null) {
                callbackHolder.callback.onFailure("请求失败了，检查一下RequestParams " +
                        "是否为空 或者 RequestParams中的请求地址是否为空");
            }
        }
    }

    /*同过multipart的就是实现文件上传*/
    public void upload(RequestParams2 params, CallbackHolder callbackHolder) {
        Call call = null;
        // The holder also goes to buildUpload, so an UploadCallback inside it receives progress
        // from the request body as well as the final result.
        Request request = null;
        try {
            //创建一个post请求
            request = RequestFactory.getInstance().buildUpload(params, callbackHolder);
            //创建请求的call
            call = httpClient.newCall(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (call != null) {
            //异步回调
            call.enqueue(new RequestCallbackAdapter(callbackHolder, request));
        } else {
            if (callbackHolder != null) {
                callbackHolder.callback.onFailure("请求失败了，检查一下RequestParams " +
                        "是否为空 或者 RequestParams中的请求地址是否为空");
            }
        }
    }
}
