package app.net.callback;

/**
 * 带进度的回调
 */
public interface ProgressCallback extends ResponseCallback{

    /**
     * 进度更新
     * @param percentLoaded 加载的百分比
     */
    void onProgress(int percentLoaded);
}
