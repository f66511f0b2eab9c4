/*
 * Describes one gift send as plain public fields: the sender as a nested object, plus the gift
 * count, text and icon.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 房间礼物横幅的数据
 */
public class GiftSendModel {
    public GiveUser give_user;
    public int gift_number;
    public String gift_content;
    public String gift_icon;

    /**
     * 送礼的人
     */
    public static class GiveUser {
        public String avatar;
        public String nick_name;
    }
}
