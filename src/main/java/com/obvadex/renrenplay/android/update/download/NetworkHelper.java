/*
 * Two static helpers for the update code. One sends the gift configuration request with the
 * default API parameters; the other reports whether a network connection is up.
 */
package com.obvadex.renrenplay.android.update.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.screen.DisplayUtils;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ApiUrls;

import app.net.request.RequestParams2;

/**
 * 功能：网络请求辅助
 */
public class NetworkHelper {

    /**
     * 请求礼物配置
     *
     * @param resultCallback 回调
     */
    public static void requestGiftConfig(ApiClient.ResultCallback resultCallback) {
        RequestParams2 requestParams = ApiClient.createDefaultParams();
        ApiClient.requestGetWithClass(ApiUrls.giftPackage, requestParams, null, resultCallback);
    }

    /**
     * 是否网络可用
     *
     * @return true:可用；false:不可用
     */
    public static boolean isNetworkAvailable() {
        // Below Honeycomb the check is skipped and the network is reported as available.
        if (!DisplayUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) PlayApplication.getInstance().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        NetworkInfo[] allInfo = cm.getAllNetworkInfo();
        // There must be an active network that reports itself available, and then at least one of
        // all known networks must be in the CONNECTED state; otherwise false.
        if (info == null || !info.isAvailable()) {
            return false;
        }

        for (int i = 0; i < allInfo.length; i++) {
            if (allInfo[i] != null && allInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

}
