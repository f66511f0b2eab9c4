package sdk.core.device;

/**
 * 应用相关信息
 *
 */
public interface AppInfo {
    /**
     * 获取应用版本名称
     *
     * @return 版本名称
     */
    String getVersionName();

    /**
     * 获取应用版本号
     *
     * @return 应用版本号
     */
    Long getVersionCode();

}
