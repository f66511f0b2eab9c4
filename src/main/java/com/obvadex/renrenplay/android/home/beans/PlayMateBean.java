/*
 * Plain data holder for a play companion's profile, levels, login details, distance and alpha
 * string.
 */
package com.obvadex.renrenplay.android.home.beans;

/**
 * 陪玩人员
 */
public class PlayMateBean {

    public long id;
    public long user_id;
    public String mobile;
    public String nick_name;
    public int sex;// 性别
    public String birthday;
    public int age;
    public String constellation;
    public String autograph;
    public int home_id;
    public String avatar;
    public int experience_level;
    public int member_level;
    public int guarding_score;
    public int login_type;
    public int status;
    public String third_party_account;
    public String login_time;
    public String updated_at;
    public String created_at;
    public String deleted_at;
    public String distance;

    /**
     * Same shape as the room creation reply; it stays null unless set.
     */
    public CreateGameRoomBean roomInfo;

    public String alpha;

    /**
     * Area is a non-static inner class, so creating one needs an enclosing PlayMateBean.
     */
    public class Area {
        public String province;
        public String city;
    }
}
