/*
 * Mutable holder for one work's detail fields, with a getter and setter per field and no logic.
 * Counts, status and ids are ints that read 0 when unset, and the strings and lists stay null.
 */
package com.alnedex.android.api.bean.playdetail;

import java.util.List;

/**
 * The detail of one work (/play/detail): its audio url, cover, author, roles and counts.
 */
public class PiaXiPlayDetailModel {
    /**
     * The only camel-case field beside snake_case ones; its name has its own style and does not
     * follow the others' pattern.
     */
    private int playId;
    private String url;
    private String cover_image;
    private String work_name;
    private String work_intro;
    private int drama_id;
    /**
     * An int here, while DramaModel keeps its state as a String, so the two cannot be compared
     * directly.
     */
    private int state;
    /**
     * Status and counts are plain ints with no bounds or link between them; setting one does not
     * change another.
     */
    private int zan_status;
    private int zan_count;
    private int comment_count;
    private String pack;
    private PlayUser play_user;
    /**
     * Null until set, distinct from an empty list; check before iterating.
     */
    private List<PlayDetailRoltItem> role_list;

    public int getPlayId() {
        return playId;
    }

    public String getUrl() {
        return url;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getWork_name() {
        return work_name;
    }

    public String getWork_intro() {
        return work_intro;
    }

    public int getDrama_id() {
        return drama_id;
    }

    public int getState() {
        return state;
    }

    public int getZan_status() {
        return zan_status;
    }

    public int getZan_count() {
        return zan_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getPack() {
        return pack;
    }

    public PlayUser getPlay_user() {
        return play_user;
    }

    public List<PlayDetailRoltItem> getRole_list() {
        return role_list;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public void setWork_intro(String work_intro) {
        this.work_intro = work_intro;
    }

    public void setDrama_id(int drama_id) {
        this.drama_id = drama_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setZan_status(int zan_status) {
        this.zan_status = zan_status;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPlay_user(PlayUser play_user) {
        this.play_user = play_user;
    }

    public void setRole_list(List<PlayDetailRoltItem> role_list) {
        this.role_list = role_list;
    }
}
