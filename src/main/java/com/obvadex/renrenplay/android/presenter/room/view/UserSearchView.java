/*
 * Receives user lists for a user search screen: search results, followed hosts, seat users and
 * owners, all as SearchUserInfoBean lists, plus a separate list of host ids.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.chat.bean.SearchUserInfoBean;

import java.util.List;

public interface UserSearchView extends IBaseView {

    /**
     * 展示搜索的结果
     */
    void showSearchUsers(List<SearchUserInfoBean> searchList);
    /**
     * 展示关注的主播
     */
    void showFollowUsers(List<SearchUserInfoBean> followList);

    /**
     * Seat users use the same bean type as search results.
     */
    void showSeatUsers(List<SearchUserInfoBean> seatList);
    /**
     * 展示房主
     */
    void showOwnerUsers(List<SearchUserInfoBean> ownerList);

    /**
     * Unlike the other callbacks, these ids arrive as plain strings rather than beans.
     */
    void showUserIds(List<String> hostIds);
}
