/*
 * Mirrors a user record field by field; toString emits only a small JSON subset of it, adding the
 * token that ProfileManager holds at that moment.
 */
package com.obvadex.imsdk.bean;

import com.obvadex.imsdk.util.ProfileManager;

import org.json.JSONObject;

/**
 * 用户信息，类似javabean
 *
 */
public class UserBean {
    /**
     * 用户ID
     */
    public long id;

    /**
     * 头像地址
     */
    public String avatar;

    /**
     * 昵称
     */
    public String nick_name;

    /**
     * 简介
     */
    public Object autograph;

    /**
     * 登录方式 （0APP，1H5）
     */
    public int login_type;

    /**
     * 移动手机号
     */
    public String mobile;

    /**
     * 生日
     */
    public Object birthday;

    /**
     * 经验等级
     */
    public int experience_level;

    /**
     * 贡献等级
     */
    public int member_level;

    /**
     * 金币
     */
    public long gold_coin;

    /**
     * 家族币
     */
    public int family_coin;

    /**
     * 所属家族id，0无
     */
    public int home_id;

    /**
     * 性别（1:男，0:女）
     */
    public int sex;

    /**
     * 实名制认证状态 ( 1:通过，0:非通过 )
     */
    public boolean real_name_auth;

    /**
     * 第三方平台登录账号（QQ|wechat）
     */
    public String third_party_account;

    /**
     * 最后登录时间
     */
    public String login_time;

    /**
     * 创建时间
     */
    public String created_at;

    /**
     * 更新时间
     */
    public String updated_at;

    /**
     * 删除时间
     */
    public Object deleted_at;

    /**
     * 拼音
     */
    public String alpha;

    /**
     * IM用户ID，等于id
     */
    public Object im_user_id;


    @Override
    public String toString() {
        // Keys are renamed (sex to gender, nick_name to name, avatar to headimg); id and sex are
        // quoted as strings, while name and headimg go through JSONObject.quote, so a null prints
        // as "null". The token is read each time toString runs and is placed unescaped. Example:
        // id 42 and sex 1 give {"id":"42","gender":"1", ...}.
        return "{\"id\":\"" + id + "\",\"gender\":\"" + sex + "\", \"name\":" + JSONObject.quote(String.valueOf(nick_name)) + ", \"headimg\":" + JSONObject.quote(String.valueOf(avatar)) + ", \"token\":\"" + ProfileManager.getInstance().getUserToken() + "\"}";
    }
}
