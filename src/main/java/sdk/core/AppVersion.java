package sdk.core;

/**
 * 版本号工具类
 *
 */
public class AppVersion {
    /**
     * 版本信息
     */
    public final static String VERSION = "1.0.0";
}
