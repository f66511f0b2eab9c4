package com.alnedex.android.api.bean.usercenter;

/**
 * One of a user's newest items; type 1 is a work, others a drama.
 */
public class UserCenterNew {
    private int id;
    private int type;
    private String cover_image;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
