/*
 * Holds a user's pid, gender code, name and head URL plus a boxed Long mid, with two constructors
 * and plain accessors that store values unchecked.
 */
package com.alnedex.android.api.bean.message.user;

public class ReplayPlayUserBean {

    /**
     * mid is boxed and may be null; it is the only numeric ID here, next to the String pid.
     */
    private Long mid;
    private String pid;
    private int gender;
    private String user_name;
    private String head_url;

    /**
     * Leaves mid and the strings null and gender at 0.
     */
    public ReplayPlayUserBean() {
    }

    /**
     * Copies all five arguments as given.
     */
    public ReplayPlayUserBean(Long mid, String pid, int gender, String user_name, String head_url) {
        this.mid = mid;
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

    public Long getMid() {
        return mid;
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

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
