/*
 * Receives an OkHttp response on the callback thread, streams its body into the file at the given
 * path, and reports progress, success and failure to a DownloadFileListener on the main thread.
 * The constructor gets that listener from a DisposeDataHandle by casting, so the handle must carry
 * a DownloadFileListener. Progress travels as PROGRESS_MESSAGE messages to a main-looper Handler,
 * and the final outcome is posted as a Runnable on the same Handler. Because both go through one
 * looper queue, every progress value sent during the write is queued ahead of the success or
 * failure post.
 */
package com.obvadex.imsdk.nets.responses;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvadex.imsdk.nets.configs.NetWorkConstants;
import com.obvadex.imsdk.nets.exceptions.NetWorkException;
import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.nets.listeners.DownloadFileListener;
import com.obvadex.imsdk.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 文件下载，是通过文件流的方式进行传输的。
 */
public class DownloadFileCallback implements Callback {

    /**
     * 文件下载的监听
     */
    private DownloadFileListener mDownloadFileListener;

    /**
     * 文件的本地路径
     */
    private String mFilePath;

    /**
     * 进度信息为
     */
    private static final int PROGRESS_MESSAGE = 1;

    /**
     * 子线程给主线程传递的handler
     */
    private final Handler mHandler;

    /**
     * The cast throws ClassCastException if the handle holds some other CommonResponseListener; a
     * null listener passes the cast and silences every callback.
     */
    public DownloadFileCallback(DisposeDataHandle disposeDataHandle, String filePath) {
        mDownloadFileListener = (DownloadFileListener) disposeDataHandle.mCommonResponseListener;
        mFilePath = filePath;
        // Binding to the main looper makes handleMessage and every posted Runnable run on the UI
        // thread, whatever thread OkHttp calls back on.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case PROGRESS_MESSAGE:
                        if (null != mDownloadFileListener) {
                            // msg.obj is the boxed int percent that handlerResponse puts in, so
                            // this unboxing cast matches the sender.
                            mDownloadFileListener.onProgress((Integer) msg.obj);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // A failure with no response at all is reported as NET_WORK_ERROR, while a response that
        // arrives but cannot be saved is reported as IO_ERROR in onResponse.
        mHandler.post(() -> {
            CommonResponseListener listener = mDownloadFileListener;
            if (null != listener) {
                listener.onFailure(new NetWorkException(NetWorkConstants.NetWorkErrorCode.NET_WORK_ERROR, e));
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The file is written here on the callback thread, and only the outcome is posted. A null
        // file means an error status or a failed write, and that is reported with code 4.
        final File file = handlerResponse(response);
        mHandler.post(() -> {
            CommonResponseListener listener = mDownloadFileListener;
            if (null == file) {
                if (null != listener) {
                    listener.onFailure(new NetWorkException(NetWorkConstants.NetWorkErrorCode.IO_ERROR,
                            "下载文件写入文件失败了"));
                }
            } else {
                if (null != listener) {
                    listener.onSuccess(file, "");
                }
            }
        });
    }

    //将用户下载的文件信息，进行处理
    private File handlerResponse(Response response) {
        // Each read of up to 2048 bytes is written in full before the next read, so the progress
        // count always equals the bytes already in the file.
        byte[] buffer = new byte[2048];
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        int length;
        long totalLength, calculateLength = 0;
        try {
            // An unsuccessful status returns null before the file is opened, so nothing is written
            // for it; the finally block still closes the response.
            if (!response.isSuccessful()) {
                return null;
            }
            FileUtils.instance().checkLocalFilePath(mFilePath);
            File file = new File(mFilePath);
            // FileOutputStream is opened without append, so an existing file at mFilePath is
            // overwritten from the start.
            fileOutputStream = new FileOutputStream(file);
            inputStream = response.body().byteStream();
            // contentLength is -1 when the server sends no length; then the totalLength check
            // below skips progress, and the listener sees only the final result.
            totalLength = response.body().contentLength();
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
                calculateLength = calculateLength + length;
                // This is the percent of bytes written so far: 1024 of 4096 bytes gives 25. One
                // message is posted per buffer read when the length is known, so a large file
                // sends many updates.
                if (totalLength > 0) {
                    int progress = (int) (calculateLength * 100 / totalLength);
                    mHandler.obtainMessage(PROGRESS_MESSAGE, progress).sendToTarget();
                }
            }
            fileOutputStream.flush();
            return file;
        } catch (Exception e) {
            // Any exception during the write, including a missing body, is only printed; control
            // falls to the final return null, which onResponse turns into an IO_ERROR failure.
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The response is closed after both streams on every path: success, failed write, or
            // bad status.
            response.close();
        }
        return null;
    }

}
