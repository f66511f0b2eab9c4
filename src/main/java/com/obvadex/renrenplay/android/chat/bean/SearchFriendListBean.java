/*
 * Search result wrapper: a total count plus one SearchUserBean.
 */
package com.obvadex.renrenplay.android.chat.bean;

/**
 * Describe ：通过游戏号账号同时搜索
 */
public class SearchFriendListBean {

    public int total;
    public SearchUserBean data;


}
