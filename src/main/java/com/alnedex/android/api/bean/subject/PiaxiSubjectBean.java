/*
 * Holds one subject's text content, a link with its button label and integer link type, and three
 * lists of related dramas, plays and users, each behind a plain getter and setter pair. No value
 * is derived or checked: every setter stores exactly what it receives, and every getter returns
 * that same reference.
 */
package com.alnedex.android.api.bean.subject;

import com.alnedex.android.api.basic_data.UserBean;
import com.alnedex.android.api.bean.dramalist.DramaModel;
import com.alnedex.android.api.bean.works.RecommendBean;

import java.util.List;

public class PiaxiSubjectBean {

    private String content;
    private String link;
    private String button_name;
    /**
     * This is a primitive int, so it reads 0 until a value is set; the meaning of each code is not
     * defined in this class.
     */
    private int link_type;
    /**
     * The three related lists are null until set and are returned without copying, so changes a
     * caller makes to a returned list show up in this object.
     */
    private List<DramaModel> related_dramma;
    private List<RecommendBean> related_play;
    private List<UserBean> related_user;


    public String getButton_name() {
        return button_name;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public int getLink_type() {
        return link_type;
    }

    public List<DramaModel> getRelated_dramma() {
        return related_dramma;
    }

    public List<RecommendBean> getRelated_play() {
        return related_play;
    }

    public List<UserBean> getRelated_user() {
        return related_user;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setRelated_dramma(List<DramaModel> related_dramma) {
        this.related_dramma = related_dramma;
    }

    public void setRelated_play(List<RecommendBean> related_play) {
        this.related_play = related_play;
    }

    public void setRelated_user(List<UserBean> related_user) {
        this.related_user = related_user;
    }


}
