/*
 * Describes one seat from the seat list: its number, the user, avatar and nickname, and closed and
 * muted flags kept as ints.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * 麦上用户（/voice/seat_user）
 */
public class VoiceRoomSeatBean {
    /**
     * The seat number as it arrives, unlike VoiceRoomSeatEntity, where the seat number is derived
     * as list index plus 2.
     */
    private int seat_number;
    private long user_id;
    private String avatar;
    private String nick_name;
    /**
     * 1 座位已关闭
     */
    private int is_close;
    /**
     * 1 座位被闭麦
     */
    private int is_mute;

    public int getSeat_number() {
        return seat_number;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getIs_close() {
        return is_close;
    }

    public int getIs_mute() {
        return is_mute;
    }
}
