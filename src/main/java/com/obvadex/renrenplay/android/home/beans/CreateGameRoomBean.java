/*
 * Serializable server reply for creating or matching a game room. GameBean uses its id to build
 * the room URL, its type when a room is created, and the first group entry's pivot for the group
 * id, which falls back to 0 when absent.
 */
package com.obvadex.renrenplay.android.home.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：创建游戏房的返回数据
 */
public class CreateGameRoomBean implements Serializable {

    public long id;
    public String name;
    public String room_avatar;
    public String background_image;
    public String announcement;
    public long label; //游戏id
    public GameBean label_type;
    public String created_at;
    public String updated_at;
    public String label_name;
    public String remark;
    public long room_id;
    public int gold;
    public int type;
    public long user_id;
    public boolean attention;
    public String full_name;
    public int is_voice;

    public GameBean room_type; //游戏类型

    /**
     * Room settings from the reply, such as password and player limits. RoomDetail is a non-static
     * inner class, so creating one in code needs an enclosing instance.
     */
    public RoomDetail detail;
    public List<GameRoomGroupBean> group;

    /**
     * 房间详情
     */
    public class RoomDetail implements Serializable {
        public long label;
        public String password; // 房间密码
        public int min_player;//最小开始人数
        public int max_player; //最大玩家人数
        public int allow_strangers; // 是否允许普通成员邀请好友
        public int minimum_level; // 最小等级
    }
}
