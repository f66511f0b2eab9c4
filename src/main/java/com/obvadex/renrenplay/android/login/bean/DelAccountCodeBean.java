package com.obvadex.renrenplay.android.login.bean;

/**
 * 介绍: 获取注销验证码 实体BEAN <br>
 */

public class DelAccountCodeBean {


    /**
     * code : 返回状态码
     * msg : 返回提示
     */

    public Integer code;
    public String msg;
    /**
     * Null when the response has no data, so check it before reading url.
     */
    public DataBean data;

    public static class DataBean {

        public String url;
    }
}
