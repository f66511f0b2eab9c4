/*
 * Response wrapper: status code, message, and the UserBean carried in data.
 */
package com.obvadex.imsdk.bean;

/**
 * 选择用户，通过接口返回的用户信息
 *
 */
public class UserInfoBean {
    public int code;
    public String msg;
    public UserBean data;

}
