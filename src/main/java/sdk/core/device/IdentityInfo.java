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

    /**
     * 获取系统语言
     *
     * @return 语言代码，例如 zh
     */
    String getLanguage();
}
