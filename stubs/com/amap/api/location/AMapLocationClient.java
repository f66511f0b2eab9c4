// Stands in for AMap location (com.amap.api.location), a device service: answers one fix from the platform's last known location.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Options are ignored in this stub, unlike AMap, which applies the mode, timeout and once-only
     * settings.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts one result: the newest last-known platform location, or error 12 when there is none.
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        // Each start posts just one last-known fix in this stub, whereas AMap by default keeps
        // locating until stopped.
        started = true;
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        final AMapLocation result = best != null ? new AMapLocation(best) : new AMapLocation(12, "no location available");
        handler.post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
