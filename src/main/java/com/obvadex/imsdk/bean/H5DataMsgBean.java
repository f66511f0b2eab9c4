/*
 * Pairs a bridge method name with its argument and serializes both into a JSON object string.
 */
package com.obvadex.imsdk.bean;

import org.json.JSONObject;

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

    public H5DataMsgBean(String bridgeName,String data){
        this.bridgeName = bridgeName;
        this.data = data;
    }

    @Override
    public String toString() {
        // When isJson is set, data is inserted raw and must already be valid JSON; otherwise it is
        // escaped as a string, and a null data prints as "null".
        if(isJson){
            return "{\"bridgeName\":\""+bridgeName+"\", \"data\":"+data+"}";
        } else {
            return "{\"bridgeName\":\""+bridgeName+"\", \"data\":"+JSONObject.quote(String.valueOf(data))+"}";
        }
    }
}
