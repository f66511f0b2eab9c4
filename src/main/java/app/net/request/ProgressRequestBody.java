package app.net.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.net.callback.ResponseCallback;
import app.net.callback.UploadCallback;

import java.io.IOException;

import l.e0;
import l.x;
import l.y;

import m.a0;
import m.m_2;
import m.n_2;
import m.r;

/**
 * 请求的进度更新,在主线程回调上传进度
 *
 */
public class ProgressRequestBody extends e0 {
    private static final int MSG_PROGRESS = 0x01;
    private y requestBody;
    private UploadCallback progressListener;
    private long bytesWritten;
    private long totalBytes;
    /**
     * Bound to the main looper, so onProgress runs on the main thread whichever thread writes the
     * body.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                if (null != progressListener) {
                    progressListener.onProgress((int) msg.arg1);
                }
            }
        }
    };

    /*构建一个带进度的请求*/
    public ProgressRequestBody(y requestBody, ResponseCallback callback) {
        super();
        this.requestBody = requestBody;
        // The callback must be an UploadCallback or this cast throws. RequestFactory wraps only in
        // that case.
        this.progressListener = (UploadCallback) callback;
    }

    @Override
    public long contentLength() throws IOException {
        // Cached for writeTo, which divides by it, so this must run before writeTo.
        totalBytes = requestBody.contentLength();
        return totalBytes;
    }

    @Override
    public x contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(n_2 sink) throws IOException {
        n_2 bufferedSink = a0.c(new r(sink) {
            @Override
            public void write(m_2 source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Long arithmetic, so 512 of 2048 bytes gives 25. Every write posts a message, so
                // the same percent can repeat.
                int percentLoaded = (int ) (bytesWritten * 100 / totalBytes);
                progressHandler.obtainMessage(MSG_PROGRESS, percentLoaded, 0).sendToTarget();
            }
        });
        requestBody.writeTo(bufferedSink);
        // Pushes the buffered bytes through write() so they are counted and reach sink.
        bufferedSink.flush();
    }

}
