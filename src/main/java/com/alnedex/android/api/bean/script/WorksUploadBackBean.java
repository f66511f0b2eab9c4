/*
 * Holds an int play ID, a UserBean, a work name, a cover image string and an ArrayList of Integer
 * segment play IDs, all read and written through plain accessors.
 */
package com.alnedex.android.api.bean.script;

import com.alnedex.android.api.basic_data.UserBean;

import java.util.ArrayList;

/**
 * 发布作品返回数据
 */
public class WorksUploadBackBean {
    private String cover_image;
    private int play_id;
    private UserBean play_user;
    /**
     * Declared as ArrayList rather than List, so setSemi_play_ids accepts only an ArrayList; the
     * list is kept by reference and may be null.
     */
    private ArrayList<Integer> semi_play_ids;
    private String work_name;

    public String getCover_image() {
        return cover_image;
    }

    public int getPlay_id() {
        return play_id;
    }

    public UserBean getPlay_user() {
        return play_user;
    }

    public ArrayList<Integer> getSemi_play_ids() {
        return semi_play_ids;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setPlay_id(int play_id) {
        this.play_id = play_id;
    }

    public void setPlay_user(UserBean play_user) {
        this.play_user = play_user;
    }

    public void setSemi_play_ids(ArrayList<Integer> semi_play_ids) {
        this.semi_play_ids = semi_play_ids;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }
}
