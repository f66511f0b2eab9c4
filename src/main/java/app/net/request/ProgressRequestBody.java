/*
 * Wraps a multipart body so that, as OkHttp writes it, the percentage of bytes sent reaches an
 * UploadCallback. contentLength stores the total, writeTo counts bytes through a forwarding sink,
 * and a Handler on the main looper delivers each percentage on the UI thread.
 */
package app.net.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.net.callback.ResponseCallback;
import app.net.callback.UploadCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 请求的进度更新,在主线程回调上传进度
 *
 */
public class ProgressRequestBody extends RequestBody {
    private static final int MSG_PROGRESS = 0x01;
    private MultipartBody requestBody;
    private UploadCallback progressListener;
    private long bytesWritten;
    private long totalBytes;
    private final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                if (null != progressListener) {
                    progressListener.onProgress(msg.arg1);
                }
            }
        }
    };

    /*构建一个带进度的请求*/
    public ProgressRequestBody(MultipartBody requestBody, ResponseCallback callback) {
        super();
        this.requestBody = requestBody;
        // Throws ClassCastException for any other callback type; RequestFactory wraps a body only
        // after an instanceof UploadCallback check.
        this.progressListener = (UploadCallback) callback;
    }

    @Override
    public long contentLength() throws IOException {
        // writeTo divides by this stored value, so it relies on contentLength running first.
        totalBytes = requestBody.contentLength();
        return totalBytes;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Reset so that writing the same body again counts from zero.
        bytesWritten = 0;
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Example: 512 of 2048 bytes gives 512*100/2048 = 25.
                int percentLoaded = (int ) (bytesWritten * 100 / totalBytes);
                // One message for each chunk written, with the percentage carried in arg1.
                progressHandler.obtainMessage(MSG_PROGRESS, percentLoaded, 0).sendToTarget();
            }
        });
        requestBody.writeTo(bufferedSink);
        // Pushes any bytes still held in the added buffer through the forwarding sink, so they are
        // sent and counted.
        bufferedSink.flush();
    }

}
