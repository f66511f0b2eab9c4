/*
 * Declares the device, display and mobile network values one device description exposes: system
 * and hardware ids, carrier codes, cell location and the current connection.
 */
package sdk.core.device;

import android.util.DisplayMetrics;

import java.util.List;

/**
 * 设备配置信息接口
 */
public interface DeviceProfile {

    int getLac();

    String getOsVersion();

    String getOsType();

    String getDeviceId();

    String getCarrier();

    String getNetworkType();

    List<String> getBssids();

    String getIpAddress();

    String getMacAddress();

    String getModel();

    String getBrand();

    DisplayMetrics getDisplayMetrics();

    int getCellId();

    /**
     * 取IMSI的前3位
     */
    String getMcc();

    String getMnc();

    String getOperatorMnc();

    String getImei();

    String getAndroidId();

    String getNetworkCode();

    String getNetworkName();
}
