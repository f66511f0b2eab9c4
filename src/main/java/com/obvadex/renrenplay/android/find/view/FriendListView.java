package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;

import java.util.List;

public interface FriendListView extends IBaseView {
    /**
     * Receives the main friend list together with a separate top list.
     */
    void showFriendLists(List<FriendListBean> dataBeans, List<FriendListBean> topData);

    void showFriendsEmpty();
}
