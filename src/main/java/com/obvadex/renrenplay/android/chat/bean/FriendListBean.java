/*
 * Serializable friend-list entry with a nullable storage id. It holds index letters as a String
 * and an int, profile fields and a selection flag. Fields are public and also have getters and
 * setters. isCheck has neither and is left out of the full constructor.
 */
package com.obvadex.renrenplay.android.chat.bean;

import java.io.Serializable;

public class FriendListBean implements Serializable {


    /**
     * Fixed at 1L, so serialized forms stay compatible only while the field layout keeps matching.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so it can be null; the only private field, reached through getSqlID and
     * setSqlID.
     */
    private Long sqlID;
    public String alpha;
    /**
     * Kept next to the String alpha; the two are set independently and nothing keeps them
     * consistent.
     */
    public int mAlpha;
    public String nickName;
    public long id;
    public String avatar;
    public int sex;
    public String autoGraph;
    public long charm_score;
    public String play_number;
    public int age;
    /**
     * Not set by either constructor, so it starts false.
     */
    public boolean isCheck;

    public FriendListBean() {
    }


    /**
     * Argument order differs from field order: age comes before play_number at the end. A call
     * written as (…, charm_score, play_number, age) will not compile, because the types differ.
     */
    public FriendListBean(Long sqlID, String alpha, int mAlpha, String nickName, long id, String avatar, int sex, String autoGraph, long charm_score, int age, String play_number) {
        this.sqlID = sqlID;
        this.alpha = alpha;
        this.mAlpha = mAlpha;
        this.nickName = nickName;
        this.id = id;
        this.avatar = avatar;
        this.sex = sex;
        this.autoGraph = autoGraph;
        this.charm_score = charm_score;
        this.age = age;
        this.play_number = play_number;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPlay_number() {
        return play_number;
    }

    public void setPlay_number(String play_number) {
        this.play_number = play_number;
    }

    public Long getSqlID() {
        return sqlID;
    }

    public void setSqlID(Long sqlID) {
        this.sqlID = sqlID;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    /**
     * Accessor names use MAlpha rather than the field's mAlpha spelling.
     */
    public int getMAlpha() {
        return mAlpha;
    }

    public void setMAlpha(int mAlpha) {
        this.mAlpha = mAlpha;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAutoGraph() {
        return autoGraph;
    }

    public void setAutoGraph(String autoGraph) {
        this.autoGraph = autoGraph;
    }

    public long getCharm_score() {
        return charm_score;
    }

    public void setCharm_score(long charm_score) {
        this.charm_score = charm_score;
    }
}
