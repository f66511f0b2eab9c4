/*
 * Id and cover image of one work, with plain accessors; the cover is kept as the string received
 * and is not loaded or checked here.
 */
package com.alnedex.android.api.bean.message.data;

/**
 * The liked work in a like message.
 */
public class ZanPlayBean {
    private int id;
    private String cover_image;

    public int getId() {
        return id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
