/*
 * Holds four user fields, pid, user name, head URL and an int gender code, each set and read
 * through a plain accessor pair.
 */
package com.alnedex.android.api.bean.message.user;

public class WorksPlayUserBean {

    /**
     * No constructor is declared, so the default one leaves gender at 0 and the strings null.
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
