/*
 * Receives one image URL's download progress from ProgressInterceptor, with isDone true when the
 * stream ends.
 */
package com.obvadex.renren.android.lib.base.glide;

/**
 * 图片下载进度
 */
public interface ProgressListener {

    /**
     * @param progress 0-100
     */
    void onLoadProgress(boolean isDone, int progress);

    void onLoadFailed();
}
