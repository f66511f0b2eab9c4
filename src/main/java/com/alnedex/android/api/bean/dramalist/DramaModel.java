/*
 * Mutable holder for one drama's listing fields, with a getter and setter per field and no other
 * logic. Roles are counted in three separate ints for male, female and other; no total is stored,
 * so anyone needing one adds the three.
 */
package com.alnedex.android.api.bean.dramalist;

import com.alnedex.android.api.basic_data.TagBean;
import com.alnedex.android.api.basic_data.UserBean;
import java.util.List;

/**
 * One drama (script) as listed in drama_list, related_dramma and the collections.
 */
public class DramaModel {
    /**
     * An int that defaults to 0, so an unset id cannot be told apart from an id of 0.
     */
    private int id;
    private String title;
    private String content_intro;
    private String cover_image;
    private String cpack;
    private String pack;
    /**
     * UserBean is held by reference and stays null until set.
     */
    private UserBean drama_user;
    /**
     * Each count defaults to 0, so a missing count reads the same as a drama with no roles of that
     * kind.
     */
    private int role_male_count;
    private int role_female_count;
    private int role_etc_count;
    /**
     * Null until set, which is different from an empty list; check before iterating.
     */
    private List<TagBean> tag_list;
    /**
     * Kept as a String here, while PiaXiPlayDetailModel stores its state as an int; compare it as
     * text, since "1" does not equal the int 1.
     */
    private String state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent_intro() {
        return content_intro;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCpack() {
        return cpack;
    }

    public String getPack() {
        return pack;
    }

    public UserBean getDrama_user() {
        return drama_user;
    }

    public int getRole_male_count() {
        return role_male_count;
    }

    public int getRole_female_count() {
        return role_female_count;
    }

    public int getRole_etc_count() {
        return role_etc_count;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public String getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent_intro(String content_intro) {
        this.content_intro = content_intro;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCpack(String cpack) {
        this.cpack = cpack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setDrama_user(UserBean drama_user) {
        this.drama_user = drama_user;
    }

    public void setRole_male_count(int role_male_count) {
        this.role_male_count = role_male_count;
    }

    public void setRole_female_count(int role_female_count) {
        this.role_female_count = role_female_count;
    }

    public void setRole_etc_count(int role_etc_count) {
        this.role_etc_count = role_etc_count;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public void setState(String state) {
        this.state = state;
    }
}
