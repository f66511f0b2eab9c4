package sdk.core.device;

/**
 * 设备信息接口
 *
 */
public interface DeviceInfoSource {
    /**
     * 获取设备配置信息
     *
     * @return DeviceProfile
     */
    DeviceProfile getDeviceProfile();

    /**
     * 获取应用相关信息
     *
     * @return AppInfo
     */
    AppInfo getAppInfo();

    /**
     * 获取设备信息
     *
     * @return IdentityInfo
     */
    IdentityInfo getIdentityInfo();
}
