/*
 * Mutable holder for one request's URL, query or form parameters, multipart entries and headers,
 * which CommonRequest reads when it builds an OkHttp Request. Each add method puts into a HashMap,
 * so a repeated key replaces the earlier value, and iteration order is unspecified.
 */
package com.obvadex.imsdk.nets.requests;

import java.util.HashMap;

/**
 * 请求参数的指定封装
 */

public final class RequestParams {
    /**
     * Stays null until setUrl is called; CommonRequest rejects a null or empty value.
     */
    private String url;
    private HashMap<String, Object> params = new HashMap<String, Object>();
    private HashMap<String, Object> fileParams = new HashMap<String, Object>();
    private HashMap<String, String> headers = new HashMap<String, String>();


    /**
     * 添加请求的参数
     * @param key   参数的key
     * @param value 参数的value
     */
    public void addParams(String key, Object value) {
        this.params.put(key, value);
    }


    /**
     * 文件的参数
     * @param key   文件的key
     * @param value 文件或字符串的内容
     */
    public void addFileParams(String key, Object value) {
        this.fileParams.put(key, value);
    }


    /**
     * 添加请求的header
     * @param key   请求header的key
     * @param value header
     */
    public void addHeaders(String key, String value) {
        this.headers.put(key, value);
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect any request built later.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

    public HashMap<String, Object> getFileParams() {
        return fileParams;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
