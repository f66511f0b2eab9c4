// Stand-in for the Weibo SDK (com.sina.weibo.sdk): the answer of a sign-in.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(int code, String message);

    void onCancel();
}
