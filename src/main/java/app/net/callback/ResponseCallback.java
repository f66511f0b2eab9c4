package app.net.callback;

/**
 * 网络请求的回调
 */
public interface ResponseCallback {
    /**
     * 请求成功
     *
     * @param responseBody 网络请求返回的数据
     * @param message      网络请求返回的信息
     */
    void onSuccess(Object responseBody, String message);

    /**
     * 请求失败
     *
     * @param data 错误信息
     */
    void onFailure(Object data);
}
