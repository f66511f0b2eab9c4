package com.obvadex.imsdk.bean;

/**
 * 基础桥接JSBrigge的数据类
 *
 */
public class H5DataMsgBean {

    /**
     * 调用的方法名称
     */
    public String bridgeName;
    /**
     * 参数
     */
    public String data;
    /**
     * data字段内容是否是json对象
     */
    public boolean isJson;

    /**
     * isJson stays false here, so data is quoted unless the caller sets it.
     */
    public H5DataMsgBean(String bridgeName,String data){
        this.bridgeName = bridgeName;
        this.data = data;
    }

    @Override
    public String toString() {
        // With isJson, data goes in unquoted and must already be JSON text.
        if(isJson){
            return "{\"bridgeName\":\""+bridgeName+"\", \"data\":"+data+"}";
        } else {
            return "{\"bridgeName\":\""+bridgeName+"\", \"data\":\""+escape(data)+"\"}";
        }
    }

    private static String escape(String s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
