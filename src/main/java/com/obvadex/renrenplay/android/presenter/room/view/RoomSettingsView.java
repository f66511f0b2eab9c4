/*
 * Empty view contract; everything a settings presenter can call comes from IBaseView.
 */
package com.obvadex.renrenplay.android.presenter.room.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

public interface RoomSettingsView extends IBaseView {
}
