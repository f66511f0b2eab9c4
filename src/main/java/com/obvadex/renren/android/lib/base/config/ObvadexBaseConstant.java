/*
 * Defines shared response status codes and storage key names. Two values are computed once, when
 * the class is first loaded. BASE_URL appends the helper's version code, so a code of 25 gives
 * "BASE_URL25" for the rest of the process. UPLOAD_COMMON_LOG_URL appends "/put" to the
 * renrenplay.server system property, or to its default.
 */
package com.obvadex.renren.android.lib.base.config;

/**
 * @Description 常量配置选项
 **/
public class ObvadexBaseConstant {
    public static final int RESPONSE_SUCCESS = 1000;

    /**
     * 网络正常，请求服务器的配置状态码
     */
    public static int SUCESS_OK = 200;

    /**
     * 服务器无响应
     */
    public static final int SERVER_UNRESPONSE_ERROR = 600;

    /**
     * 手机无网络
     */
    public static final int SERVER_UNNET_ERROR = 601;

    /**
     * 存取的key  系统时间
     */
    public static final String SYSTEM_TIME = "SYSTEM_TIME";

    /**
     * 存取的key 公共的消费名称
     */
    public static final String USED_NAME = "USED_NAME";

    /**
     * 存取的key 公共的消费id
     */
    public static final String USED_ID = "USED_ID";

    /**
     * 存取的key 公共的域名
     */
    public static  final  String BASE_URL="BASE_URL"+ ObvaDexBaseModuleHelper.instance().getAppVersionCode();


    /**
     *  存取文件的服务器接口
     */
    public static final String  UPLOAD_COMMON_LOG_URL  = System.getProperty("renrenplay.server", "http://minio-db.example") + "/put";
}
