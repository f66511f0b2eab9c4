/*
 * Callbacks MessagePresenter fills: the unread sound total, the pending request count and the
 * newest NewMessageBean.
 */
package com.obvadex.renrenplay.android.message.contract;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.alnedex.android.api.bean.message.NewMessageBean;

public interface MessageView extends IBaseView {
    void showSoundCount(int count);

    void showApplyCount(int count);

    void onNewMessage(NewMessageBean bean);
}
