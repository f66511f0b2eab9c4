// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the older API's call outcome.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
