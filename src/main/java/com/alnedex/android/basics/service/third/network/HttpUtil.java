/*
 * Sends POST requests with OkHttp. postForm sends form fields and postJson sends a JSON body, and
 * each wraps the request in an HttpTask, which is both the Task returned to the caller and
 * OkHttp's Callback. The caller sets onSuccess and onFail, then calls execute. OkHttp answers on
 * its own thread, and HttpTask moves each result to the main looper through a Handler before
 * invoking the callback. All tasks share one static client.
 */
package com.alnedex.android.basics.service.third.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.eltaria.Task;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POST requests as Tasks. Each execute sends the request again; the answer reaches the callbacks
 * on the main thread: the body of a 2xx answer to onSuccess, any other HTTP status to onFail with
 * that status, and a transport failure to onFail with 900.
 */
public final class HttpUtil {
    /**
     * 900 lies outside the HTTP status range, so it cannot be mistaken for a status code.
     */
    public static final int NETWORK_ERROR = 900;

    /**
     * A single client is shared, so every task uses the same connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private HttpUtil() {
    }

    /** Sends args as form fields; a null value leaves its field out. */
    public static Task<HttpResponse> postForm(String url, Map<String, ?> args) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : args.entrySet()) {
            // Other values become text with String.valueOf: the Integer 5 is sent as "5".
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new HttpTask(new Request.Builder().url(url).post(form.build()).build());
    }

    /** Sends args as one JSON object. */
    public static Task<HttpResponse> postJson(String url, Map<String, ?> args) {
        RequestBody body = RequestBody.create(JSON_TYPE, JSON.toJSONString(args));
        return new HttpTask(new Request.Builder().url(url).post(body).build());
    }

    private static final class HttpTask implements Task<HttpResponse>, Callback {
        private final Request request;
        /**
         * The Handler is bound to the main looper, so posting from OkHttp's thread runs the
         * callbacks on the main thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Both callbacks are read only when a result is delivered; if none is set by then, the
         * result is dropped.
         */
        private Function1<? super HttpResponse, Unit> success;
        private Function2<? super Integer, ? super String, Unit> fail;

        HttpTask(Request request) {
            this.request = request;
        }

        @Override
        public void execute() {
            // A new Call is made each time because an OkHttp Call can run only once; the Request
            // itself is reused.
            client.newCall(request).enqueue(this);
        }

        @Override
        public Task<HttpResponse> onFail(Function2<? super Integer, ? super String, Unit> callback) {
            this.fail = callback;
            return this;
        }

        @Override
        public Task<HttpResponse> onSuccess(Function1<? super HttpResponse, Unit> callback) {
            this.success = callback;
            return this;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The exception message may be null; it is sent as "null".
            deliverFail(NETWORK_ERROR, String.valueOf(e.getMessage()));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // isSuccessful means a status from 200 to 299; any other status goes to onFail
                // with its code and reason phrase.
                if (!response.isSuccessful()) {
                    deliverFail(response.code(), response.message());
                    return;
                }
                // The body is read here on OkHttp's thread, because the finally block closes the
                // response before the posted runnable runs.
                final HttpResponse answer = new HttpResponse(response.body().bytes());
                mainHandler.post(() -> {
                    if (success != null) {
                        success.invoke(answer);
                    }
                });
            } catch (IOException e) {
                // A failure while reading the body is reported like a transport failure, with 900.
                deliverFail(NETWORK_ERROR, String.valueOf(e.getMessage()));
            } finally {
                // The response is closed on every path, including non-2xx statuses and read
                // errors, which frees its connection.
                response.close();
            }
        }

        private void deliverFail(final int code, final String message) {
            // Failures are posted to the main thread too, so both callbacks always run there.
            mainHandler.post(() -> {
                if (fail != null) {
                    fail.invoke(code, message);
                }
            });
        }
    }
}
