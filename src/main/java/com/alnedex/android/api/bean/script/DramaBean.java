/*
 * Holds the summary of one script: title, intro text, cover image, a cpack string, the author as a
 * UserBean, an int ID, a state string, role and tag lists, and counts of male, female and other
 * roles. It is a plain data holder. DramaListBean keeps a list of these next to paging data, and
 * DramaDetailBean repeats most of these fields alongside the full text.
 */
package com.alnedex.android.api.bean.script;

import com.alnedex.android.api.basic_data.TagBean;
import com.alnedex.android.api.basic_data.UserBean;

import java.util.List;

/**
 * 剧本的基本信息
 */
public class DramaBean {

    /**
     * Strings here start null; nothing trims or checks them.
     */
    private String content_intro;
    private String cover_image;
    private String cpack;
    private UserBean drama_user;
    private int id;
    /**
     * The three role counts are stored separately from role_list and never recomputed from it, so
     * they can differ from the list's size.
     */
    private int role_etc_count;
    private int role_female_count;
    /**
     * Lists are held and returned by reference, with no copy and no null-to-empty conversion.
     */
    private List<RoleBean> role_list;
    private int role_male_count;
    private String state;
    private List<TagBean> tag_list;
    private String title;

    public String getContent_intro() {
        return content_intro;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCpack() {
        return cpack;
    }

    public UserBean getDrama_user() {
        return drama_user;
    }

    public int getId() {
        return id;
    }

    public int getRole_etc_count() {
        return role_etc_count;
    }

    public int getRole_female_count() {
        return role_female_count;
    }

    public List<RoleBean> getRole_list() {
        return role_list;
    }

    public int getRole_male_count() {
        return role_male_count;
    }

    public String getState() {
        return state;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public String getTitle() {
        return title;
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

    public void setDrama_user(UserBean drama_user) {
        this.drama_user = drama_user;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRole_etc_count(int role_etc_count) {
        this.role_etc_count = role_etc_count;
    }

    public void setRole_female_count(int role_female_count) {
        this.role_female_count = role_female_count;
    }

    public void setRole_list(List<RoleBean> role_list) {
        this.role_list = role_list;
    }

    public void setRole_male_count(int role_male_count) {
        this.role_male_count = role_male_count;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
