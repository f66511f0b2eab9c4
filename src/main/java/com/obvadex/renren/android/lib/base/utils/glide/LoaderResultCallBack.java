/*
 * Notified by ImageLoader's request listener when a load succeeds or fails.
 */
package com.obvadex.renren.android.lib.base.utils.glide;

/**
 *
 * @Description 图片加载结果回调
 */
public interface LoaderResultCallBack {
    void onSuccess();
    void onFail();
}
