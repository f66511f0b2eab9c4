/*
 * Callbacks FriendApplyPresenter drives: a loaded request list or the empty state, plus the row
 * position of an accepted or rejected request.
 */
package com.obvadex.renrenplay.android.message.contract;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.chat.bean.FriendApplyBean;

import java.util.List;

public interface FriendApplyView extends IBaseView {
    void showApplies(List<FriendApplyBean> list);

    void showApplyEmpty();

    void onApplyAccepted(int position);

    void onApplyRejected(int position);
}
