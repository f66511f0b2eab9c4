/*
 * Carries one feed post as received from the network, and through getItemType picks the multi-item
 * list layout that shows it. The type code decides the layout, and the picture count and topicData
 * refine it. forward_message, pictures, voice and link hold the content that matches the type.
 */
package com.obvadex.renrenplay.android.find.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态网络数据
 */

public class DynamicBean implements MultiItemEntity, Serializable {
    public long id; //动态id
    public String content;
    public int type;//类型(1文字  2图片  3语音  4分享  5被转发)
    public ForwardBean forward_message;  //被转发的动态消息信息, 当type对应值为5的时候，这个字段对应的值有数据
    public List<DynamicPictureBean> pictures;  //图片列表
    public DynamicVoiceBean voice;
    public LinkBean link;
    public List<SendTopicBean> topic;  //动态后面跟的话题
    public int relation;//  发送人和当前登录人的关系：0无关系，1关注 2粉丝，3互相关注
    public List<DynamicLikeBean> like; //点赞用户列表
    public int is_like;//是否点过赞
    public List<DynamicCommentBean> comment;
    public String created_at;
    public int like_count;   //点赞数
    public int comment_count; //评论数
    public ProfileBean create_user; //发表动态的用户信息
    public String share_url;//  分享的url
    public long create_user_id;
    public int status;//  状态1：未审核 2：通过 3：拒绝
    public List<TopicListBean.DataBean> topicData; //  话题后缀
    /**
     * Holds the last result of getItemType, which recomputes it on each call, so it reads 0 until
     * the first call.
     */
    public int itemType;

    @Override
    public int getItemType() {
        // For example, type 2 with one picture gives 2 and with three pictures gives 3. Type 2
        // with a null or empty list falls through to the later checks and ends up as 90 or 1.
        if (type == 2 && !ListUtils.isEmpty(pictures)) { //图片
            itemType = pictures.size() == 1 ? 2 : 3;
        } else if (type == 3) { //语音
            itemType = 4;
        } else if (type == 4) { //分享
            itemType = 5;
        } else if (type == 5) { //被转发
            itemType = 6;
        } else if (!ListUtils.isEmpty(topicData)) { //话题
            itemType = 90;
        } else { //文字
            itemType = 1;
        }
        return itemType;
    }


}
