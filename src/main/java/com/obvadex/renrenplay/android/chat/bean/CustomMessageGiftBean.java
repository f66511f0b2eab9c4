/*
 * Data holder for a gift custom message. It has the customMessageType int, the gift id, content
 * and icon, separate text for the giving and receiving sides, and a minimal UserBeans record for
 * each side. Getters and setters pass values through unchanged.
 */
package com.obvadex.renrenplay.android.chat.bean;

/**
 * 礼物
 */
public class CustomMessageGiftBean {

    private int customMessageType;
    private long gift_id;
    private String gift_content;
    private String gift_icon;
    private String give_content;
    private String receive_content;
    /**
     * Either user reference may be null until set; the getters return whatever is stored.
     */
    private UserBeans give_user;
    private UserBeans receive_user;

    public int getCustomMessageType() {
        return customMessageType;
    }

    public long getGift_id() {
        return gift_id;
    }

    public String getGift_content() {
        return gift_content;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGive_content() {
        return give_content;
    }

    public String getReceive_content() {
        return receive_content;
    }

    public UserBeans getGive_user() {
        return give_user;
    }

    public UserBeans getReceive_user() {
        return receive_user;
    }

    public void setCustomMessageType(int customMessageType) {
        this.customMessageType = customMessageType;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public void setGive_content(String give_content) {
        this.give_content = give_content;
    }

    public void setReceive_content(String receive_content) {
        this.receive_content = receive_content;
    }

    public void setGive_user(UserBeans give_user) {
        this.give_user = give_user;
    }

    public void setReceive_user(UserBeans receive_user) {
        this.receive_user = receive_user;
    }

    /**
     * Static nested class, so an instance can be created without a CustomMessageGiftBean; it holds
     * only an id and a nic_name.
     */
    public static class UserBeans {
        public long id;
        public String nic_name;
    }
}
