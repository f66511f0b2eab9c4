/*
 * A view type with no own methods, relying only on what IBaseView declares.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface RoomMemberView extends IBaseView {
}
