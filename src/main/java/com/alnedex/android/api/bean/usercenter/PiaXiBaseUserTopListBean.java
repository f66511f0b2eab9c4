/*
 * Carries two ranked user lists, one for dramas and one for plays, each paired with a label string
 * for its score. The class only stores and returns these values; each list entry is a
 * PiaXiUserTopListBean holding a score and the user it belongs to.
 */
package com.alnedex.android.api.bean.usercenter;

import java.util.List;

public class PiaXiBaseUserTopListBean {

    /**
     * Both lists are stored and returned as the same reference, and each stays null if it was
     * never set.
     */
    private List<PiaXiUserTopListBean> drama_user_list;
    private String drama_user_score_name;
    private List<PiaXiUserTopListBean> play_user_list;
    private String play_user_score_name;

    public List<PiaXiUserTopListBean> getDrama_user_list() {
        return drama_user_list;
    }

    public String getDrama_user_score_name() {
        return drama_user_score_name;
    }

    public List<PiaXiUserTopListBean> getPlay_user_list() {
        return play_user_list;
    }

    public String getPlay_user_score_name() {
        return play_user_score_name;
    }

    public void setDrama_user_list(List<PiaXiUserTopListBean> drama_user_list) {
        this.drama_user_list = drama_user_list;
    }

    public void setDrama_user_score_name(String drama_user_score_name) {
        this.drama_user_score_name = drama_user_score_name;
    }

    public void setPlay_user_list(List<PiaXiUserTopListBean> play_user_list) {
        this.play_user_list = play_user_list;
    }

    public void setPlay_user_score_name(String play_user_score_name) {
        this.play_user_score_name = play_user_score_name;
    }
}
