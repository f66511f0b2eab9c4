package app.net.request;

import java.util.HashMap;

/**
 *  将接口对应的网络请求参数包装起来,包括url ,参数，请求头，上传文件
 *
 */
public final class RequestParams2 {

    /*参数*/
    private HashMap<String, Object> params = new HashMap<>();
    /*表单参数，一般用于文件上传*/
    private HashMap<String, Object> multipartParams = new HashMap<>();
    /*请求头*/
    private HashMap<String, String> headers = new HashMap<>();
    /*网络请求的地址*/
    private String url;

    /**
     * 给包装的参数添加表单字段，一般用于上传文件
     * @param key 字段key（服务器给出）
     * @param item 可以是String 或者 File
     */
    public void addMultipartParam(String key, Object item) {
        // The same key replaces the earlier value. buildUpload sends only File and String values.
        multipartParams.put(key, item);
    }

    /**
     * 添加一个请求头
     * @param key 字段key（服务器给出）
     * @param value 字段value
     */
    public void addHeader(String key, String value){
        headers.put(key, value);
    }

    /**
     * 添加一个请求参数
     * @param key 字段key（服务器给出）
     * @param value 字段value
     */
    public void addParam(String key, Object value) {
        // buildPostForm requires String values, and buildGet appends each value in its string
        // form.
        params.put(key, value);
    }

    /**
     * Returns the backing map itself, so changes made through it change the request.
     */
    public HashMap<String, Object> getMultipartParams() {
        return multipartParams;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
