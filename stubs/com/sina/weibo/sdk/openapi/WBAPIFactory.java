// Stand-in for the Weibo SDK (com.sina.weibo.sdk): no Weibo app here, so sign-in and share answer with an error.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public class WBAPIFactory {
    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI();
    }
}
