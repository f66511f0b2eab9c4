package com.obvadex.renrenplay.android.desktop.bean;

/**
 * 首页正在直播的语音房
 */
public class LiveInTheRoomBean {

    public long room_id;// 房间id
    public String name;// 房间名
    public String room_avatar;// 房间头像
    public String label_name;// 标签名
    public String label_background_image;// 标签背景图
}
