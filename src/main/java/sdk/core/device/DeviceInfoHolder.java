/*
 * Keeps one process-wide DeviceInfoSource in a static field: init builds it from a Context and
 * getInstance hands it out.
 */
package sdk.core.device;

import android.content.Context;

import sdk.core.device.impl.DeviceInfoImpl;

/**
 * 设备信息源获取
 *
 */
public class DeviceInfoHolder {
    //设备信息源
    private static DeviceInfoSource instance;

    /**
     * 获取设备信息
     *
     * @return DeviceInfoSource
     */
    public static DeviceInfoSource getInstance() {
        // Returns null until init has run.
        return instance;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Each call replaces any earlier instance with a new one.
        instance = new DeviceInfoImpl(context);
    }

}
