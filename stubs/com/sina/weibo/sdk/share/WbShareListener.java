// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the answer of a share.
package com.sina.weibo.sdk.share;

public interface WbShareListener {
    void onComplete();

    void onError(int code, String message);

    void onCancel();
}
