/*
 * Sends files over one shared OkHttpClient through a lazily created singleton. uploadVoice and
 * uploadImage post multipart forms holding the file plus the service's base parameters, then parse
 * the JSON reply. downloadFile streams a URL to disk and reports progress. All work runs through
 * enqueue, so every callback method is invoked on an OkHttp worker thread, not the caller's
 * thread. Only downloadFile records its call in currentCall, which cancelUpload cancels.
 */
package com.alnedex.library.piaxi.keyboard;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.bean.script.VoiceUploadBean;
import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.library.piaxi.callback.DownloadCallback;
import com.alnedex.library.piaxi.callback.StringResultCallback;
import com.alnedex.library.piaxi.callback.VoiceUploadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadClient {

    private static UploadClient instance;
    /**
     * Holds the most recent download call; each downloadFile overwrites it.
     */
    private Call currentCall;
    /**
     * One client is reused for every request, so connections and dispatcher threads are shared
     * across uploads and downloads.
     */
    private final OkHttpClient httpClient = new OkHttpClient();

    private UploadClient() {
    }

    public static UploadClient getInstance() {
        if (instance == null) {
            instance = new UploadClient();
        }
        return instance;
    }

    public void cancelUpload() {
        // Cancelling makes the pending download end through onFailure or through a read error, and
        // either way it reaches callback.onError.
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    /**
     * voice_file[文件]  file_md5  force_keep
     */
    public void uploadVoice(File file, String file_md5, int force_keep, String url, VoiceUploadCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The file is sent as the voice_file part typed audio/mp3, followed by file_md5 and
        // force_keep as plain text fields.
        RequestBody body = RequestBody.create(MediaType.parse("audio/mp3"), file);
        builder.addFormDataPart("voice_file", file.getName(), body);
        builder.addFormDataPart("file_md5", file_md5);
        builder.addFormDataPart("force_keep", String.valueOf(force_keep));

        LinkedHashMap<String, Object> mParams = AlnedexServiceContext.bacicParamService().getBaseParam();

        Log.i("httpu", "mParams: " + mParams.toString());

        Set<String> keys = mParams.keySet();
        for (String key : keys) {
            // Every base parameter is added as a text field through toString. A null value throws
            // NullPointerException here, before any request is sent.
            builder.addFormDataPart(key, Objects.requireNonNull(mParams.get(key)).toString());
        }

        Request request = new Request.Builder().url(url).post(builder.build()).build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures are reported with the fixed code 901, the same code used for
                // non-2xx responses.
                callback.onFail(901, "service error");
                Log.i("httpu", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so only the non-2xx branch
                    // needs an explicit close.
                    BasicBean<VoiceUploadBean> obj = JSON.parseObject(response.body().string(), new TypeReference<BasicBean<VoiceUploadBean>>() {
                    });
                    Log.i("httpu", "url: " + url);
                    Log.i("httpu", "obj: " + obj.toString());
                    // Success is decided by the code inside the JSON, not by the HTTP status. An
                    // HTTP 200 reply whose body code is, for example, 1002 reaches onFail with
                    // that code and message.
                    if (obj.getCode() == 200) {
                        callback.onVoiceUploaded(obj);
                    } else {
                        callback.onFail(obj.getCode(), obj.getMessage());
                    }
                } else {
                    response.close();
                    callback.onFail(901, "service error");
                    Log.i("httpu", "onResponse: " + response.message());
                }
            }
        });
    }

    public void uploadImage(File file, String url, StringResultCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Same flow as uploadVoice, but with an image_file part and no extra fields; the reply's
        // data is a plain string.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("image_file", file.getName(), body);

        LinkedHashMap<String, Object> mParams = AlnedexServiceContext.bacicParamService().getBaseParam();

        Set<String> keys = mParams.keySet();
        for (String key : keys) {
            builder.addFormDataPart(key, Objects.requireNonNull(mParams.get(key)).toString());
        }

        Request request = new Request.Builder().url(url).post(builder.build()).build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(901, "service error");
                Log.i("httpu", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    BasicBean<String> obj = JSON.parseObject(response.body().string(), new TypeReference<BasicBean<String>>() {
                    });
                    Log.i("httpu", "obj: " + obj.toString());
                    if (obj.getCode() == 200) {
                        callback.onStringResult(obj);
                    } else {
                        callback.onFail(obj.getCode(), obj.getMessage());
                    }
                } else {
                    response.close();
                    callback.onFail(901, "service error");
                    Log.i("httpu", "onResponse: " + response.message());
                }
            }
        });
    }

    public void downloadFile(String url, String dirPath, String fileName, DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();

        // Stored before enqueueing, so cancelUpload can stop this download while it is queued or
        // streaming.
        currentCall = httpClient.newCall(request);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                File file = new File(dirPath);
                if (!file.exists()) {
                    // The directory is created before the status is checked, so it exists even
                    // when the request fails.
                    file.mkdirs();
                }
                File mFile = new File(file, fileName);

                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        // Throwing here routes a non-2xx status to the same onError path as read
                        // and write errors.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(mFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is reported only when the length is known. For example, 512
                        // bytes of 2048 gives 25, and an unknown length (-1) produces no progress
                        // calls.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            callback.onProgress(progress);
                        }
                    }
                    fos.flush();
                    // Called after flush but before the streams are closed in finally.
                    callback.onComplete(mFile);
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    try {
                        if (is != null) is.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }
}
