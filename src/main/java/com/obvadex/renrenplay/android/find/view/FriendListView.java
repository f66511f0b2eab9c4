package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;

import java.util.List;

public interface FriendListView extends IBaseView {
    /**
     * Receives the online friends together with the offline ones.
     */
    void showFriendLists(List<FriendListBean> onlineFriends, List<FriendListBean> offlineFriends);

    void onInvitesSent();
}
