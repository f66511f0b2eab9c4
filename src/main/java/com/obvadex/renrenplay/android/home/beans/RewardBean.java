/*
 * One reward entry: reward text and type stored as strings, and a nested GoodBean with the good's
 * id, images, name, attribute, number, days and forever flag.
 */
package com.obvadex.renrenplay.android.home.beans;

/**
 * 奖励数据 实体类
 */
public class RewardBean {

    public String reward;
    public String reward_type;
    public GoodBean good;

    public class GoodBean {
        public long good_id;
        public String good_img;
        public String good_name;
        public String good_icon;
        public int good_attr;
        public int good_number;
        public int day;
        public int is_forever;
    }

}
