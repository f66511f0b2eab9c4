/*
 * Holds a fan user's pid, gender code, user name and head URL, readable and writable through plain
 * accessors.
 */
package com.alnedex.android.api.bean.message.user;

/**
 * 粉丝用户信息
 */
public class FansPlayUserBean {
    /**
     * pid is kept as a String, not a number as in the status beans.
     */
    private String pid;
    private int gender;
    private String user_name;
    private String head_url;

    /**
     * With this constructor gender is 0 and the three strings are null.
     */
    public FansPlayUserBean() {
    }

    /**
     * Sets all four fields as passed, nulls included; nothing is trimmed or checked.
     */
    public FansPlayUserBean(String pid, int gender, String user_name, String head_url) {
        this.pid = pid;
        this.gender = gender;
        this.user_name = user_name;
        this.head_url = head_url;
    }

    public int getGender() {
        return gender;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getPid() {
        return pid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
