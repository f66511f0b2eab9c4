package app.net.response;

import app.net.callback.ProgressCallback;
import app.net.callback.ResponseCallback;

/**
 * 一次请求的回调，以及下载时的保存路径
 */
public class CallbackHolder {

    /**
     * The class the caller wants the answer as (null when it parses the body itself).
     */
    public Class<?> clazz;

    public ResponseCallback callback;

    /**
     * Where a download is written; null for an ordinary request.
     */
    public String savePath;

    public CallbackHolder(Class<?> clazz, ResponseCallback callback) {
        this.clazz = clazz;
        this.callback = callback;
    }

    public static class Builder {

        private ProgressCallback progressCallback;
        private String savePath;

        public Builder setProgressCallback(ProgressCallback progressCallback) {
            this.progressCallback = progressCallback;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public CallbackHolder build() {
            CallbackHolder holder = new CallbackHolder(null, progressCallback);
            holder.savePath = savePath;
            return holder;
        }
    }
}
