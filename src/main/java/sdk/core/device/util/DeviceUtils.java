package sdk.core.device.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * An id built from the build's fingerprint and hardware names: the same on every call for a
     * device and build, without any permission.
     */
    public static String getDeviceId() {
        return new UUID(Build.FINGERPRINT.hashCode(), (Build.BOARD + Build.HARDWARE + Build.MODEL).hashCode()).toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        return Build.SERIAL;
    }
}
