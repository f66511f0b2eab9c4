/*
 * Describes one recommended play: its work name and intro, cover image, creation time string,
 * state code, id, url, tag list, the UserBean of the play's user and two zan counters. Every
 * member is a plain field with a matching getter and setter, and none of them checks or transforms
 * its value. RecommendListBean and PiaxiSubjectBean both hold lists of this type.
 */
package com.alnedex.android.api.bean.works;

import com.alnedex.android.api.basic_data.TagBean;
import com.alnedex.android.api.basic_data.UserBean;

import java.util.List;

public class RecommendBean {

    private String cpack;
    /**
     * The explicit 0 is the same as the int default, so a partly filled bean still reports a zero
     * status and a zero count.
     */
    private int zan_status=0;
    private int zan_count=0;
    private String cover_image;
    private String create_time;
    private int state;
    private String pack;
    private UserBean play_user;
    private String work_name;
    private String work_intro;
    /**
     * This is a primitive id, so it reads 0 until set rather than null.
     */
    private int id;
    private String url;
    /**
     * The tag list is null until set and is returned as the same list, not a copy.
     */
    private List<TagBean> tag_list;

    public String getCover_image() {
        return cover_image;
    }

    public String getCpack() {
        return cpack;
    }

    public String getCreate_time() {
        return create_time;
    }
    public int getId() {
        return id;
    }

    public String getPack() {
        return pack;
    }

    public UserBean getPlay_user() {
        return play_user;
    }

    public int getState() {
        return state;
    }
    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public String getUrl() {
        return url;
    }

    public String getWork_intro() {
        return work_intro;
    }

    public String getWork_name() {
        return work_name;
    }
    public int getZan_count() {
        return zan_count;
    }

    public int getZan_status() {
        return zan_status;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCpack(String cpack) {
        this.cpack = cpack;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPlay_user(UserBean play_user) {
        this.play_user = play_user;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWork_intro(String work_intro) {
        this.work_intro = work_intro;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public void setZan_status(int zan_status) {
        this.zan_status = zan_status;
    }

}
