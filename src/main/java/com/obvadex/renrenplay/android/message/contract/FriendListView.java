/*
 * Callbacks for a friend list view: a first list, a further page, and a total friend count.
 */
package com.obvadex.renrenplay.android.message.contract;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;

import java.util.List;

public interface FriendListView extends IBaseView {
    void showFriends(List<FriendListBean> list);

    void showMoreFriends(List<FriendListBean> list);

    void showFriendCount(int count);
}
