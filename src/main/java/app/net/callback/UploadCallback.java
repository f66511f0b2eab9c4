package app.net.callback;

/**
 * 网络请求上传的回调
 */
public interface UploadCallback extends ResponseCallback{

    /**
     * 当前方法在主线程执行
     * @param percentLoaded 加载的百分比
     */
    void onProgress(int percentLoaded);
}
