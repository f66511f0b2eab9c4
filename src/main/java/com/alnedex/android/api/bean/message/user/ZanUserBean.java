/*
 * Holds the liking user's pid, name, head URL and int gender code, with one getter and one setter
 * per field.
 */
package com.alnedex.android.api.bean.message.user;

/**
 * 点赞用户信息
 */
public class ZanUserBean {

    /**
     * Only the implicit default constructor exists; fields stay 0 or null until their setters are
     * called.
     */
    private int gender;
    private String head_url;
    private String pid;
    private String user_name;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
