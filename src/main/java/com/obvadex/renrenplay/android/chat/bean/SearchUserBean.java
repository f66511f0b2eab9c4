/*
 * Holds two ProfileBean lists, one under nick_name and one under play_number.
 */
package com.obvadex.renrenplay.android.chat.bean;

import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

import java.util.List;

public class SearchUserBean {
    //搜索结果
    public List<ProfileBean> nick_name;
    public List<ProfileBean> play_number;

}
