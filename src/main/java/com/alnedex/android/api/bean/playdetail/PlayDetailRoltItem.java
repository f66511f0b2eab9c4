/*
 * Name and icon of one role with the PlayUser attached to it; role_user is null until set, so
 * callers check it before reading the user's fields.
 */
package com.alnedex.android.api.bean.playdetail;

/**
 * One role of a work and the user who voiced it.
 */
public class PlayDetailRoltItem {
    private String name;
    private String icon;
    private PlayUser role_user;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public PlayUser getRole_user() {
        return role_user;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRole_user(PlayUser role_user) {
        this.role_user = role_user;
    }
}
