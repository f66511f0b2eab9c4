package com.obvadex.imsdk.nets.listeners;

/**
 * description = 上传文件的请求回调
 */

public interface UploadFileListener extends CommonResponseListener {

    /**
     * 进度条的添加
     * @param rate 文件上传进度的回调
     */
    public void onProgress(int rate);
}
