/*
 * Holds the data for one ranked user: an integer gender code and the head_url, pid and user_name
 * strings. They are stored and returned without any checking.
 */
package com.alnedex.android.api.bean.usercenter;

public class TopUserBean {

    /**
     * This is a primitive int, so it reads 0 until a value is set; the code values are not defined
     * in this class.
     */
    private int gender;
    private String head_url;
    private String pid;
    private String user_name;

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
