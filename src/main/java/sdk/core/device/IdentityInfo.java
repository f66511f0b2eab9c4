package sdk.core.device;

/**
 * 系统信息接口
 *
 */
public interface IdentityInfo {
    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    String getDeviceId();

    /**
     * 获取设备序列号
     *
     * @return 设备序列号
     */
    String getSerialNumber();
}
