/*
 * A view callback that signals, without arguments, a refresh of the chat unread count.
 */
package com.obvadex.renrenplay.android.presenter.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface ChatUnreadView extends IBaseView {
    void setChatUnReadCount();
}
