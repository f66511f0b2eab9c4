package com.obvadex.renrenplay.android.room.bean;

/**
 * 房间当前活动：1-3投票 4礼物PK 5话题卡
 */
public class VoiceRoomActivityTypeBean {
    public int type;
}
