/*
 * Gets a one-shot location fix through the AMap location SDK and reports latitude and longitude,
 * or an error text, to a caller's callback. One shared client is configured once by initClient.
 * requestLocation checks location permissions, then restarts the client with the shared listener.
 * That listener reports to the most recently stored callback and stops the client after each
 * result.
 */
package com.obvadex.renrenplay.android.util;

import android.Manifest;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.PlayApplication;

public class LocationManager2 {


    /**
     * The most recent non-null callback passed to requestLocation. The shared listener reports to
     * it, so a later request changes where results of an earlier one go.
     */
    private LocationCallback callback;
    private AMapLocationClient client = null;


    private LocationManager2() {
        initClient();
    }

    private static LocationManager2 instance;

    /**
     * Created lazily without locking. The constructor builds the client from the application
     * context, so the client holds no activity.
     */
    public static LocationManager2 getInstance() {
        if (instance == null) {
            instance = new LocationManager2();
        }
        return instance;
    }

    /**
     * 初始化定位client
     */
    private void initClient() {
        client = new AMapLocationClient(PlayApplication.getInstance());
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        clientOption.setMockEnable(true);
        clientOption.setOnceLocationLatest(true);
        // The 20000 ms HTTP timeout bounds each network lookup. With the location cache off, a
        // request does not get back a stored earlier result.
        clientOption.setHttpTimeOut(20000);
        clientOption.setLocationCacheEnable(false);
        if (client != null) {
            client.setLocationOption(clientOption);
        }
    }

    public void requestLocation(Activity activity, final LocationCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        // Both coarse and fine location are requested. The listener is told only whether
        // permission was granted.
        PermissionUtils.getInstance().checkPermission(activity, new PermissionUtils.OnRequestPermissionListener() {
            @Override
            public void onResponse(boolean ok) {
                if (ok) {
                    if (null != client) {
                        client.setLocationListener(listener);
                        // Stopping first ends any run still going, so each request starts a fresh
                        // one.
                        client.stopLocation();
                        client.startLocation();
                    }
                } else {
                    // On denial the error goes only to this call's callback. If null was passed
                    // here, the denial is reported to no one.
                    if (callback != null) {
                        callback.onError("No Location Permission");
                    }
                }
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    private AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 is success in the AMap SDK; only then are the coordinates
                // passed on.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    aMapLocation.getPoiName();//获取当前位置POI名称
                    aMapLocation.getAddress();//地址
                    if (callback != null) {
                        callback.onLocation(latitude, longitude);
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    L.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    if (callback != null) {
                        callback.onError("ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError("定位结果为空");
                }
            }
            // Stopped after every result, success or failure, so each start yields one listener
            // call.
            client.stopLocation();
        }
    };


    public interface LocationCallback {
        void onLocation(double latitude, double longitude);

        void onError(String message);
    }

}
