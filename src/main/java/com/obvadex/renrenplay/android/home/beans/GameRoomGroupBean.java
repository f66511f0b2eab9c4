/*
 * Group entry attached to a game room reply; GameBean reads pivot.group_id from the first entry
 * when opening the room.
 */
package com.obvadex.renrenplay.android.home.beans;

import java.io.Serializable;

/**
 * 描述：游戏房分组
 */
public class GameRoomGroupBean implements Serializable {

    public int id;
    public String name;
    public int type;
    public long user_id;
    public String avatar;
    public String notification;
    public String introduction;
    public Pivot pivot;

    public class Pivot implements Serializable {
        public long group_id;
        public long room_id;
    }
}
