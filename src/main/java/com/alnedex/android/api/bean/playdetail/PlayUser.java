/*
 * A user's id, name, avatar and gender as plain strings with accessors and no logic; every field
 * reads null until set.
 */
package com.alnedex.android.api.bean.playdetail;

/**
 * A user as a play detail names it; gender arrives as text.
 */
public class PlayUser {
    /**
     * Kept as a String, unlike the int ids of the other types here, so compare it with equals, not
     * ==.
     */
    private String pid;
    private String user_name;
    private String head_url;
    private String gender;

    public String getPid() {
        return pid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getGender() {
        return gender;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
