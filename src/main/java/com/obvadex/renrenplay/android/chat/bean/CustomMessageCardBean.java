/*
 * Data holder for a card-style custom chat message. It has a customMessageType int plus the card
 * user's id, nickname, avatar, gender, member level and charm. The gender and level codes are
 * plain ints that are not interpreted here. Each field has a plain getter and setter.
 */
package com.obvadex.renrenplay.android.chat.bean;

/**
 * Describe ：名片
 */
public class CustomMessageCardBean {

    /**
     * The same int field appears in every CustomMessage bean of this package.
     */
    private int customMessageType;
    private long card_userId;
    private String card_nick_name;
    private String card_avatar;
    private int card_gender;
    /**
     * Level and charm are stored as given, with no range checks.
     */
    private int card_member_level;
    private int card_charm;

    public int getCustomMessageType() {
        return customMessageType;
    }

    public long getCard_userId() {
        return card_userId;
    }

    public String getCard_nick_name() {
        return card_nick_name;
    }

    public String getCard_avatar() {
        return card_avatar;
    }

    public int getCard_gender() {
        return card_gender;
    }

    public int getCard_member_level() {
        return card_member_level;
    }

    public int getCard_charm() {
        return card_charm;
    }

    public void setCustomMessageType(int customMessageType) {
        this.customMessageType = customMessageType;
    }

    public void setCard_userId(long card_userId) {
        this.card_userId = card_userId;
    }

    public void setCard_nick_name(String card_nick_name) {
        this.card_nick_name = card_nick_name;
    }

    public void setCard_avatar(String card_avatar) {
        this.card_avatar = card_avatar;
    }

    public void setCard_gender(int card_gender) {
        this.card_gender = card_gender;
    }

    public void setCard_member_level(int card_member_level) {
        this.card_member_level = card_member_level;
    }

    public void setCard_charm(int card_charm) {
        this.card_charm = card_charm;
    }
}
