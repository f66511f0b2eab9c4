/*
 * Holds one side of a PK result: its order, its gift and vote tallies, and its name and id.
 */
package com.obvadex.renrenplay.android.room.bean;

/**
 * PK结果消息中的一方
 */
public class VoiceRoomGameMsgBean {
    public int order;
    public int gifts;
    public int votes;
    public String name;
    public long id;
}
