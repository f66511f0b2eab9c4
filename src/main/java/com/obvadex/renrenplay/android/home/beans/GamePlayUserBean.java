package com.obvadex.renrenplay.android.home.beans;

/**
 * 房间详情
 */
public class GamePlayUserBean {

    /**
     * Same room and user fields as GameHomeRecommend, plus game_name, minus total_number and
     * recommendType.
     */
    public long room_id;//房间id
    public String room_name;  //房间名字
    public String room_avatar;  //房间头像(图片url)
    public int type;//房间模式
    public int allow_strangers;// 是否允许普通成员邀请好友
    public long room_user_id; //roomUserId


    public int is_start;  //是否开始游戏
    public int seat_number; //成员个数
    /**
     * is_password and the other flags are ints, not booleans.
     */
    public int is_password; //是否有密码

    public String announcement; //描述

    public int is_player; //是否加入房间
    public int is_voice; //是否上麦

    public long user_id;  //用户id
    public String nick_name;  //昵称
    public String avatar; //头像(图片url)
    public String avatar_frame; //头像框(图片url)
    public int sex;//性别

    public int label;

    public long id;

    public String updated_at;

    public String autograph;

    public String game_name;

    public String created_at;

    public int user_level;// 用户等级

}
