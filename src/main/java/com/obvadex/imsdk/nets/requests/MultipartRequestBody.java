/*
 * Wraps another request body so that uploads report progress. writeTo pipes the body's bytes
 * through a counting sink. After each chunk it posts the percentage written so far to the main
 * thread. Content type and length come unchanged from the wrapped body.
 */
package com.obvadex.imsdk.nets.requests;

import android.os.Handler;
import android.os.Looper;

import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.nets.listeners.UploadFileListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 包装上传的请求体，在主线程回调上传进度（百分比）
 */
public class MultipartRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final UploadFileListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The listener must be an UploadFileListener, because the cast here throws ClassCastException
     * for any other CommonResponseListener.
     */
    public MultipartRequestBody(RequestBody requestBody, CommonResponseListener listener) {
        this.requestBody = requestBody;
        this.listener = (UploadFileListener) listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per writeTo; a length of -1 (unknown) makes every reported rate 0.
        long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            // A new counting sink is made on each writeTo call, so a body that is written again
            // starts again from 0.
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Integer percent of bytes written so far. For example, 1000 of 4000 bytes gives
                // 25. The multiplication runs in long, so large bodies do not overflow before the
                // division.
                int rate = total > 0 ? (int) (written * 100 / total) : 0;
                // One post per chunk, so the listener may get the same percentage several times in
                // a row.
                handler.post(() -> listener.onProgress(rate));
            }
        });
        requestBody.writeTo(counting);
        // Okio.buffer holds bytes back; without this flush the last chunk would never reach the
        // real sink, and the final progress would never be reported.
        counting.flush();
    }
}
