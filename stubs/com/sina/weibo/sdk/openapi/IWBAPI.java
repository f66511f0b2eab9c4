// Stand-in for the Weibo SDK (com.sina.weibo.sdk): sign-in and share through Weibo's app, which is not installed here.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.share.WbShareListener;

public class IWBAPI {
    public static final int ERROR_NOT_INSTALLED = -1;

    public void authorize(Activity activity, WbAuthListener listener) {
        listener.onError(ERROR_NOT_INSTALLED, "Weibo is not installed");
    }

    public void share(Activity activity, String text, String imagePath, WbShareListener listener) {
        listener.onError(ERROR_NOT_INSTALLED, "Weibo is not installed");
    }
}
