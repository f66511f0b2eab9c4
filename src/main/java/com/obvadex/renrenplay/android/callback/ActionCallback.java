package com.obvadex.renrenplay.android.callback;

/**
 * 回调接口
 *
 */

public interface ActionCallback {
    /**
     * 确定
     */
    void onConfirm();
    /**
     * 取消
     */
    void onCancel();
}
