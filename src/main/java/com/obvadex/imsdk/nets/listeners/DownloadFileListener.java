package com.obvadex.imsdk.nets.listeners;

/**
 * 下载文件回调的添加了进度条
 */

public interface DownloadFileListener extends CommonResponseListener {
    /**
     * 下载文件的进度
     * @param rate 下载文件的进度
     */
    public void onProgress(int rate);
}
