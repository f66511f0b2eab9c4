package com.obvadex.renrenplay.android.home.beans;

/**
 * 推荐房间和用户
 */
public class GameHomeRecommend {

    /**
     * Room fields and user fields share one bean for recommend_room and recommend_user; fields not
     * sent stay 0 or null.
     */
    public long room_id;//房间id
    public String room_name;  //房间名字
    public String room_avatar;  //房间头像(图片url)
    public int type;//房间模式
    public int allow_strangers;// 是否允许普通成员邀请好友
    /**
     * The only camelCase field here.
     */
    public int recommendType;//推荐类型
    public long room_user_id; //roomUserId


    public int is_start;  //是否开始游戏
    public int seat_number; //成员个数
    public int total_number;  //人数上限
    /**
     * Flags such as is_password are ints, not booleans.
     */
    public int is_password; //是否有密码

    public String autograph; //签名
    public String announcement; //描述

    public String updated_at;
    public String created_at;

    public int is_player; //是否加入房间
    public int is_voice; //是否上麦

    public long user_id;  //用户id
    public String nick_name;  //昵称
    public String avatar; //头像(图片url)
    public String avatar_frame; //头像框(图片url)
    public int sex;//性别
    public int user_level;// 用户等级
    public int label;
    public long id;
}
