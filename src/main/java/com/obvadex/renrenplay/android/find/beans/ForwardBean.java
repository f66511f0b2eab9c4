/*
 * The original post carried inside a forwarding post (DynamicBean type 5), with its own type code,
 * text, voice, pictures and author.
 */
package com.obvadex.renrenplay.android.find.beans;

import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

import java.io.Serializable;
import java.util.List;

public class ForwardBean implements Serializable{
    public long id;
    public int type;// 1文字  2图片  3语音  4分享
    public String content;
    public long create_user_id;
    public long media_id;
    public DynamicVoiceBean voice;
    public List<DynamicPictureBean> pictures;
    public ProfileBean create_user;

}
