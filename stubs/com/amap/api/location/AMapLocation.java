// Stands in for AMap location (com.amap.api.location), a device service: one fix or an error.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;

    AMapLocation(Location location) {
        this.errorCode = 0;
        this.errorInfo = "success";
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = 0;
        this.longitude = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Empty in this stub, unlike AMap, which fills in POI and address when address lookup is
     * requested.
     */
    public String getPoiName() {
        return "";
    }

    public String getAddress() {
        return "";
    }
}
