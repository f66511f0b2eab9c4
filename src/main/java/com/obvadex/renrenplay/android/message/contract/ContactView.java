/*
 * Declares the callbacks a contact list view implements: a list of FriendListBean, a further page
 * to append, and the empty state.
 */
package com.obvadex.renrenplay.android.message.contract;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.chat.bean.FriendListBean;

import java.util.List;

public interface ContactView extends IBaseView {

    void showContacts(List<FriendListBean> list);

    void appendContacts(List<FriendListBean> list);

    void showContactsEmpty();
}
