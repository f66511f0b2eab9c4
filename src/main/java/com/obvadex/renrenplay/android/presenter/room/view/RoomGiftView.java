/*
 * Declares no callbacks of its own beyond those inherited from IBaseView.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface RoomGiftView extends IBaseView {
}
