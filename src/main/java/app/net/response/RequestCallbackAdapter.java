/*
 * Bridges one OkHttp call to the holder's callback, posting every delivery to the main looper
 * through a Handler shared by all instances. A non-2xx response becomes the failure text "HTTP
 * code message". A 2xx response first stores any non-empty access_token header, then reads the
 * body as text and passes it with the original request. Transport errors and body-read errors both
 * reach onFailure as the IOException itself.
 */
package app.net.response;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.SPUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把 OkHttp 的回调转给 CallbackHolder 的回调，在主线程执行：成功时传请求和响应体文本；响应头带的 access_token 存下
 */
public class RequestCallbackAdapter implements Callback {

    /**
     * Created when the class loads and bound to the main looper, so posted lambdas run on the UI
     * thread whatever thread OkHttp calls back on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final CallbackHolder callbackHolder;
    private final Request request;

    public RequestCallbackAdapter(CallbackHolder callbackHolder, Request request) {
        this.callbackHolder = callbackHolder;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closing first releases the connection; code() and message() come from the status line,
        // not the body, so they stay readable afterwards. Example: a 404 with message "Not Found"
        // yields "HTTP 404 Not Found".
        if (!response.isSuccessful()) {
            response.close();
            deliverFailure("HTTP " + response.code() + " " + response.message());
            return;
        }
        // The server hands the session token out in a header (on login); it is kept for later requests.
        String token = response.header("access_token");
        if (!TextUtils.isEmpty(token)) {
            SPUtil.putString("access_token", token);
        }
        final String body;
        try {
            // string() reads the whole body into memory and closes it; this runs on OkHttp's
            // thread, so the main thread never waits on the read.
            body = response.body().string();
        } catch (IOException e) {
            deliverFailure(e);
            return;
        }
        // With no holder or no callback the body is still read and the token still stored, but
        // nothing is delivered.
        if (callbackHolder != null && callbackHolder.callback != null) {
            MAIN.post(() -> callbackHolder.callback.onSuccess(request, body));
        }
    }

    private void deliverFailure(Object data) {
        if (callbackHolder != null && callbackHolder.callback != null) {
            MAIN.post(() -> callbackHolder.callback.onFailure(data));
        }
    }
}
