/*
 * Reads device facts: ANDROID_ID through the application's content resolver, brand and model, OS
 * release, and the kind of active network. A single eager instance is shared and keeps no state,
 * so every call reads fresh values.
 */
package com.obvadex.renrenplay.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.obvadex.renrenplay.android.PlayApplication;

/**
 * 设备信息：设备 id、型号、系统版本、网络类型
 */
public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        // Uses PlayApplication's resolver, so it needs no context argument; a null id becomes "".
        String id = Settings.Secure.getString(PlayApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getDeviceModel(Context context) {
        // The context argument is unused; brand and model are joined with one space.
        return Build.BRAND + " " + Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * "WIFI", "MOBILE", or "" without a connection.
     */
    public String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected network that is not Wi-Fi, whatever its type, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
