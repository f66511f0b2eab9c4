package app.net.constants;

/**
 * 网络请求的全部常量类
 */
public class RequestConstants {
    /*状态常量*/
    public class StatusCode {

        /*get类型的请求*/
        public static final int TYPE_GET = 1;
        /*post 请求*/
        public static final int TYPE_POST = 2;
        /*post form 表单请求*/
        public static final int TYPE_POST_FORM = 3;
        /*post json请求*/
        public static final int TYPE_POST_JSON = 4;
        /*上传文件的请求*/
        public static final int TYPE_UPLOAD = 5;

    }

    /*错误信息常量*/
    public class ErrorMessages {
        /*请求参数为空的错误信息*/
        public static final String paramsEmptyMessage = "请求参数的包装类RequestParams不能为空";
        /*url为空的错误信息*/
        public static final String urlEmptyMessage = "网络请求的url不可以为空";
        /*下载文件写入文件失败*/
        public static final String downloadWriteFailedMessage = "下载文件写入文件失败了";
        /*返回的内容为空的错误信息*/
        public static final String emptyResponseMessage = "响应的内容为空";
        /*json解析失败的错误信息*/
        public static final String jsonParseFailedMessage = "json解析失败了";
    }

    /*超时时间常量*/
    public class Timeouts {

        /*读取超时*/
        public static final int READ_TIMEOUT_SECONDS = 15;

        /*写入超时*/
        public static final int WRITE_TIMEOUT_SECONDS = 15;

        /*链接超时*/
        public static final int CONNECT_TIMEOUT_SECONDS = 15;
    }
}
