/*
 * Full detail of one post, a wider form of DynamicBean with timestamps, the forwarded post's id, a
 * topic id, like users with nested user info and a location. It only holds data and has no logic.
 */
package com.obvadex.renrenplay.android.find.beans;

import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailBean {


    public long id;
    public long create_user_id;
    public int type; //类型(1文字  2图片  3语音  4分享)
    public String content;
    public String share_url;
    public long forward_message_id;
    public int status; //状态1：未审核 2：通过 3：拒绝
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public ArrayList<DynamicPictureBean> pictures;
    public DynamicVoiceBean voice;
    /**
     * forwardMessage and forward_message are separate fields: the first is an untyped Object, the
     * second a ForwardBean.
     */
    public Object forwardMessage;
    public ForwardBean forward_message;
    public LinkBean link;
    public List<SendTopicBean> topic; //后面跟的话题
    public long topic_id;
    public List<LikeBean> like; //动态点赞用户列表
    /**
     * relation : 用户和当前授权用户之间的关系(0无关系 1关注 2被关注 3互相关注)
     * is_like : 是否点过赞
     * comment_count : 评论数
     * like_count : 点赞数
     */
    public int relation;
    public int is_like;
    public int comment_count;
    public int like_count;
    public ProfileBean create_user; //动态发表用户信息
    public LocationBean location;

    /**
     * Each like pairs the user's id with a CommentUserBean that carries the avatar, the nickname
     * and the id again.
     */
    public static class LikeBean {

        public long user_id; //用户id
        public CommentUserBean user; //用户基本信息

    }




    public static class LocationBean {
        /**
         * The coordinates are strings, so parse them before doing any numeric work.
         */
        public String lat;
        public String lng;
    }


    public static class CommentUserBean {//点赞用户信息
        public String avatar;
        public String nick_name;
        public long id;
    }
}
