/*
 * Adds nothing to IBaseView; its presenters reach the view only through inherited members.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface RoomInviteView extends IBaseView {
}
