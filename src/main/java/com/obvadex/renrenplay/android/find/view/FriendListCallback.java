/*
 * Callback that receives a list of FriendListBean entries in a single call.
 */
package com.obvadex.renrenplay.android.find.view;

import com.obvadex.renrenplay.android.chat.bean.FriendListBean;

import java.util.List;

public interface FriendListCallback {

    void showFriendList(List<FriendListBean> list);
}
