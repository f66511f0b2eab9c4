package com.obvadex.renrenplay.android.home.beans;

import java.io.Serializable;

/**
 * 描述：游戏房
 */
public class GameRoomBean implements Serializable {
    public long room_id;//房间id
    public String name;   //房间名字
    public long room_user_id; //roomUserId
    public String room_avatar;  //房间头像(图片url)
    public String announcement; //描述
    public int is_voice; //是否上麦
    public int type;//房间模式
    public int male;//男
    public int female;//女
    public int number;
    public int level;
    public String full_name;
    public int total_number; //人数上限
    /**
     * GameBean appends "?room_id=<id>" to an href like this to open a room.
     */
    public String href; // 游戏跳转url

    /**
     * The game id as an int here, while GameBean.id is a long.
     */
    public int label; // 游戏id
}
