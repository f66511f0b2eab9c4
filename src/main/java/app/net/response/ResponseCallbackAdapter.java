/*
 * Handles a download call. On success the body is streamed to the holder's savePath in 8 KB
 * chunks, progress percentages are posted when the callback is also a ProgressCallback, and
 * onSuccess gets the file's absolute path and the status message. With no savePath it acts like a
 * text request and passes the body text instead. Every callback runs on the main thread, and HTTP,
 * read and write errors all end in onFailure.
 */
package app.net.response;

import android.os.Handler;
import android.os.Looper;

import app.net.callback.ProgressCallback;
import app.net.constants.RequestConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载的回调：响应体写入 CallbackHolder 的保存路径，报告进度，成功时传文件路径。
 * 没有保存路径时传响应体文本。回调在主线程执行。
 */
public class ResponseCallbackAdapter implements Callback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final CallbackHolder callbackHolder;

    public ResponseCallbackAdapter(CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            deliverFailure("HTTP " + response.code() + " " + response.message());
            return;
        }
        // With nobody to tell, the response is closed and dropped, so no file is written and no
        // body is read.
        if (callbackHolder == null || callbackHolder.callback == null) {
            response.close();
            return;
        }
        String savePath = callbackHolder.savePath;
        // An empty path is treated the same as null, so "" never becomes a file name.
        if (savePath == null || savePath.isEmpty()) {
            final String body;
            try {
                body = response.body().string();
            } catch (IOException e) {
                deliverFailure(e);
                return;
            }
            MAIN.post(() -> callbackHolder.callback.onSuccess(body, response.message()));
            return;
        }
        File file = new File(savePath);
        // try-with-resources closes the body even when writing fails; the result of mkdirs is not
        // checked, so a parent that cannot be made surfaces as the FileOutputStream exception
        // caught below.
        try (ResponseBody body = response.body()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // OkHttp gives -1 when the length is unknown, which the percent step below handles.
            long total = body.contentLength();
            long written = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    // The product is a long, so large files cannot overflow int before the
                    // division. Example: total 200000, written 8192 gives 819200 / 200000 = 4. An
                    // unknown or zero total gives 0 on every chunk.
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    // lastPercent starts at -1, so the first chunk always reports; after that a
                    // post happens only when the integer percent changes, not once per chunk.
                    if (percent != lastPercent && callbackHolder.callback instanceof ProgressCallback) {
                        lastPercent = percent;
                        final int p = percent;
                        MAIN.post(() -> ((ProgressCallback) callbackHolder.callback).onProgress(p));
                    }
                }
            }
        } catch (IOException e) {
            // The catch covers opening the file, reading the body and writing, and the partial
            // file is deleted so a truncated download is not left at savePath. The callback
            // receives a fixed message rather than the exception.
            file.delete();
            deliverFailure(RequestConstants.ErrorMessages.downloadWriteFailedMessage);
            return;
        }
        // Posted only after both streams and the body have closed, so the file is complete when
        // the callback sees its path.
        MAIN.post(() -> callbackHolder.callback.onSuccess(file.getAbsolutePath(), response.message()));
    }

    private void deliverFailure(Object data) {
        if (callbackHolder != null && callbackHolder.callback != null) {
            MAIN.post(() -> callbackHolder.callback.onFailure(data));
        }
    }
}
