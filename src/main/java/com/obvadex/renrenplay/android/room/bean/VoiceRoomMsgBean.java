/*
 * Describes one public-screen message. Its type decides which fields apply: user and receiver
 * fields, sysContent for system text, or one of the three result lists for PK and vote outcomes.
 */
package com.obvadex.renrenplay.android.room.bean;

import java.util.List;

/**
 * 房间公屏消息。type：1系统 2礼物 3@我 4彩色用户 6系统+用户 7魅力值PK结果 8票数PK结果 9嘉宾投票结果
 * 10选项投票结果
 */
public class VoiceRoomMsgBean {
    public String content;
    public String userName;
    public String receiveName;
    public String sysContent;
    public int type;
    public int userLevel;
    public long userId;
    public long receiveId;
    public boolean isGuest;
    public boolean isOwner;
    public List<VoiceRoomGameMsgBean> beans;
    public List<List<VoiceRoomVotePKBean.DataBean>> guestVoteBeans;
    public List<List<VoiceRoomCustomVoteBean.DataBean>> voteBeans;
}
