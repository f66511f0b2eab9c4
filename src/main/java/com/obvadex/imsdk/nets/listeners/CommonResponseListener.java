package com.obvadex.imsdk.nets.listeners;

/**
 * description = 响应事件的监听器
 */

public interface CommonResponseListener {
    /**
     * 响应成功的回调
     * @param responseObj
     */
    public void onSuccess(Object responseObj, String responseJson);

    /**
     * 响应失败的回调
     * @param error
     */
    public void onFailure(Object error);

}
