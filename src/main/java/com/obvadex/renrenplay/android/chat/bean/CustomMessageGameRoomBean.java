/*
 * Data holder for a game voice-room custom message. It has the customMessageType int, the room's
 * full name, icon, description and href strings, player limit and online count, the group id, and
 * the game type and game id. Every member is a field with a plain getter and setter, so nothing
 * validates or links values.
 */
package com.obvadex.renrenplay.android.chat.bean;

/**
 * Describe ：游戏语音房
 */
public class CustomMessageGameRoomBean {

    private int customMessageType;
    private String gameroom_full_name;
    private String gameroom_icon;
    private String gameroom_desc;
    /**
     * The player limit and online count are independent ints; nothing here compares them.
     */
    private int gameroom_max_player;
    private int gameroom_online_number;
    /**
     * The group and game ids are longs, while the game type is an int code.
     */
    private long groupid;
    /**
     * The href is kept as an opaque string and is not parsed here.
     */
    private String gameroom_href;
    private int gameroom_gameType;
    private long gameroom_gameId;

    public int getCustomMessageType() {
        return customMessageType;
    }

    public String getGameroom_full_name() {
        return gameroom_full_name;
    }

    public String getGameroom_icon() {
        return gameroom_icon;
    }

    public String getGameroom_desc() {
        return gameroom_desc;
    }

    public int getGameroom_max_player() {
        return gameroom_max_player;
    }

    public int getGameroom_online_number() {
        return gameroom_online_number;
    }

    public long getGroupid() {
        return groupid;
    }

    public String getGameroom_href() {
        return gameroom_href;
    }

    public int getGameroom_gameType() {
        return gameroom_gameType;
    }

    public long getGameroom_gameId() {
        return gameroom_gameId;
    }

    public void setCustomMessageType(int customMessageType) {
        this.customMessageType = customMessageType;
    }

    public void setGameroom_full_name(String gameroom_full_name) {
        this.gameroom_full_name = gameroom_full_name;
    }

    public void setGameroom_icon(String gameroom_icon) {
        this.gameroom_icon = gameroom_icon;
    }

    public void setGameroom_desc(String gameroom_desc) {
        this.gameroom_desc = gameroom_desc;
    }

    public void setGameroom_max_player(int gameroom_max_player) {
        this.gameroom_max_player = gameroom_max_player;
    }

    public void setGameroom_online_number(int gameroom_online_number) {
        this.gameroom_online_number = gameroom_online_number;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public void setGameroom_href(String gameroom_href) {
        this.gameroom_href = gameroom_href;
    }

    public void setGameroom_gameType(int gameroom_gameType) {
        this.gameroom_gameType = gameroom_gameType;
    }

    public void setGameroom_gameId(long gameroom_gameId) {
        this.gameroom_gameId = gameroom_gameId;
    }
}
