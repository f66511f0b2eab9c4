/*
 * Callbacks through which FriendActionPresenter reports a removed or blocked friend.
 */
package com.obvadex.renrenplay.android.message.contract;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface FriendActionView extends IBaseView {
    void onFriendRemoved();

    void onFriendBlocked();
}
