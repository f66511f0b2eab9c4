package com.obvadex.imsdk.nets.responses;

import com.obvadex.imsdk.nets.listeners.CommonResponseListener;

/**
 * 描述：定义请求响应数据的封装类，持有需要处理的数据Bean和对应的回调接口
 */
public class DisposeDataHandle {

    /**
     * 需要处理的json bean
     */
    public Class clazz;

    /**
     * 请求情况回调类
     */
    public CommonResponseListener mCommonResponseListener = null;

    /**
     * 描述：保存需要转化的Bean类型和回调接口
     *
     * @param clazz    需要处理的json bean
     * @param listener 请求情况回调
     */
    public DisposeDataHandle(Class clazz, CommonResponseListener listener) {
        // The listener's runtime type decides later casts: DownloadFileCallback needs a
        // DownloadFileListener here.
        this.clazz = clazz;
        this.mCommonResponseListener = listener;
    }

}
