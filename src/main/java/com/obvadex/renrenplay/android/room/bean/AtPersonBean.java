/*
 * Holds the display name of one person mentioned with @, exposed only through a getter.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 被@的人
 */
public class AtPersonBean {
    private String name;

    public String getName() {
        return name;
    }
}
