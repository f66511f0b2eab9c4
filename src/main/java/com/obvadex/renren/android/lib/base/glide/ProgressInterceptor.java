/*
 * An OkHttp interceptor that wraps each response body so that reading it reports percentage
 * progress. The report goes to the listener registered under the request's full URL string.
 * Callers add a listener before the load starts and remove it when done; the map is synchronized
 * because loads run on Glide's and OkHttp's threads.
 */
package com.obvadex.renren.android.lib.base.glide;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Glide 网络请求的拦截器：按 url 向登记的监听报告下载进度
 */
public class ProgressInterceptor implements Interceptor {

    /**
     * Keys must match request.url().toString() exactly, including the query string.
     */
    public static final Map<String, ProgressListener> LISTENER_MAP = Collections.synchronizedMap(new HashMap<String, ProgressListener>());

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        // The body is wrapped whether or not a listener is registered; without one the wrapper
        // just passes bytes through.
        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(String url, ResponseBody body) {
            this.body = body;
            // The listener is looked up once, when the response arrives, so one added after this
            // point is not seen for this download.
            this.listener = LISTENER_MAP.get(url);
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built lazily and kept, so every caller reads through the same counting source.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalRead = 0;
                    // -1 is not a real percentage, so the first read always reports.
                    int lastProgress = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        long length = contentLength();
                        if (read == -1) {
                            // At end of stream the count jumps to the full length, so the final
                            // report is 100 when the length is known.
                            totalRead = length;
                        } else {
                            totalRead += read;
                        }
                        // For example, a length of 2000 with 500 bytes read gives 25. An unknown
                        // length, which is -1, gives 0 until the end.
                        int progress = length > 0 ? (int) (100 * totalRead / length) : 0;
                        // Reports only when the whole percentage changes or the stream ends, which
                        // limits calls to about one per percent.
                        if (listener != null && (progress != lastProgress || read == -1)) {
                            lastProgress = progress;
                            listener.onLoadProgress(read == -1, progress);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
