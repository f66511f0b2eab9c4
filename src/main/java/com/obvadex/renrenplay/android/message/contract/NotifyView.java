/*
 * Callbacks for a notification list view: a list of NotifyBean with a flag marking a refresh, and
 * an empty state.
 */
package com.obvadex.renrenplay.android.message.contract;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.chat.bean.NotifyBean;

import java.util.List;

public interface NotifyView extends IBaseView {
    void showNotifications(boolean refresh, List<NotifyBean> list);

    void showNotifyEmpty();
}
