package com.obvadex.renrenplay.android.room.bean;

/**
 * 麦上用户（/voice/seat_user）
 */
public class VoiceRoomSeatBean {
    private int seat_number;
    private long user_id;
    private String avatar;
    private String nick_name;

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
}
