/*
 * Gathers one user's profile: identity, avatar and decorations, levels and balances, location,
 * current game room, voice signature, guardians, and posts with like and message counts. It
 * implements Serializable, so every field type it holds must be Serializable too. That includes
 * the imported beans and its inner classes.
 */
package com.obvadex.renrenplay.android.mine.beans;

import com.obvadex.renrenplay.android.find.beans.DynamicBean;
import com.obvadex.renrenplay.android.find.beans.DynamicVoiceBean;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;

import java.io.Serializable;
import java.util.List;

public class ProfileBean implements Serializable {

    public long user_id;
    public Area area_name;
    public String nick_name;
    public long id;
    public String card;
    public String alpha;
    public String birthday;
    public long charm_score;
    public int sex;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public int state;
    public String avatar;
    public String play_number;
    public int member_level;
    public long diamond;
    public int age;
    public String login_time;
    public String im_user_id;
    public int experience_level;
    public int relation;
    public String head_frame;
    public String home_effect;
    public int login_type;
    public String third_party_account;
    public String autograph;
    public GameRoomBean playing;
    public CharmBean charm_icon;

    /**
     * 语音个签
     */
    public DynamicVoiceBean voice_signature;

    public long home_id;
    public String remark_name;
    public String mobile;
    /**
     * Nothing here ties guard_user_count to the size of this list.
     */
    public List<GuardUserBean> guard_users;
    public int guard_user_count;
    public List<DynamicBean> messages;
    public int like_count;
    public boolean has_like;
    public int message_count;


    /**
     * This is a non-static inner class, so each instance keeps a hidden reference to its enclosing
     * ProfileBean. Java serialization writes that reference out as well.
     */
    public class CharmBean implements Serializable {
        public String name;
        public String icon;
        public String font;
        public String bg;
    }

    /**
     * Also non-static, so it cannot be created without an enclosing ProfileBean instance.
     */
    public class Area implements Serializable {
        public String city;
        public String province;
    }
}
