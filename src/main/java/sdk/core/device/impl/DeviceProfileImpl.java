/*
 * Answers each DeviceProfile query on demand by calling TelephonyUtils, DeviceUtils or WifiUtils
 * with the stored Context. Nothing is cached, so each call reads current values. OS type and
 * carrier are fixed strings. Each cellular getter fetches its own CellularInfo, so getLac and
 * getCellId can come from different readings.
 */
package sdk.core.device.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import sdk.core.device.DeviceProfile;
import sdk.core.device.util.DeviceUtils;
import sdk.core.device.util.TelephonyUtils;
import sdk.core.device.util.WifiUtils;

import java.util.List;

public class DeviceProfileImpl implements DeviceProfile {

    private Context context;

    public DeviceProfileImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getLac() {
        return TelephonyUtils.getCellularInfo(context).getLac();
    }

    @Override
    public String getOsVersion() {
        return DeviceUtils.getOsVersion();
    }

    @Override
    public String getOsType() {
        return "android";
    }

    @Override
    public String getDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    @Override
    public String getCarrier() {
        return "CMCC";
    }

    @Override
    public String getNetworkType() {
        // Maps the type name to a numeric code: WIFI gives 1, 2G gives 2, 3G 3, 4G 4, 5G 5, and
        // anything else 7. For example "3G" yields "3".
        String typeName = TelephonyUtils.getNetworkTypeName(context);
        if (typeName.equals("WIFI")) {
            return "1";
        } else if (typeName.equals("2G")) {
            return "2";
        } else if (typeName.equals("3G")) {
            return "3";
        } else if (typeName.equals("4G")) {
            return "4";
        } else if (typeName.equals("5G")) {
            return "5";
        } else {
            return "7";
        }
    }

    @Override
    public List<String> getBssids() {
        return WifiUtils.getWifiBssids(context);

    }

    @Override
    public String getIpAddress() {
        return TelephonyUtils.getIpAddress(context);
    }

    @Override
    public String getMacAddress() {
        return WifiUtils.getMacAddress(context);
    }

    @Override
    public String getModel() {
        return DeviceUtils.getModel();
    }

    @Override
    public String getBrand() {
        return DeviceUtils.getBrand();
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        return DeviceUtils.getDisplayMetrics(context);
    }

    @Override
    public int getCellId() {
        return TelephonyUtils.getCellularInfo(context).getCellId();
    }

    // 取IMSI的前3位
    @Override
    public String getMcc() {
        String imsi = TelephonyUtils.getImsi(context);
        // Needs at least three characters. A 15-digit IMSI gives its first three digits, while a
        // two-character value gives an empty string.
        return imsi.length() < 3 ? "" : imsi.substring(0, 3);
    }

    // 取IMSI的第4、5位
    @Override
    public String getMnc() {
        // An empty or null IMSI gives an empty string. Otherwise the IMSI is read again and the
        // characters at indexes 3 and 4 are returned.
        if (TextUtils.isEmpty(TelephonyUtils.getImsi(context))) {
            return "";
        } else {
            return TelephonyUtils.getImsi(context).substring(3, 5);
        }
    }

    // 取IMSI的第4、5位
    @Override
    public String getOperatorMnc() {
        if (TextUtils.isEmpty(TelephonyUtils.getImsi(context))) {
            return "";
        } else {
            return TelephonyUtils.getImsi(context).substring(3, 5);
        }
    }

    @Override
    public String getImei() {
        // From API 29 (Q) on, the IMEI is not requested and an empty string is returned. Older
        // versions query TelephonyUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        } else {
            return TelephonyUtils.getImei(context);
        }


    }

    @Override
    public String getAndroidId() {
        return DeviceUtils.getAndroidId(context);
    }

    @Override
    public String getNetworkCode() {
        // Network code and name come from the cellular reading, unlike getNetworkType, which maps
        // a type name.
        return TelephonyUtils.getCellularInfo(context).getNetworkCode();
    }

    @Override
    public String getNetworkName() {
        return TelephonyUtils.getCellularInfo(context).getNetworkName();
    }
}
