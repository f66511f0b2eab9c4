/*
 * Passes context, a RoomSettingsView and a tag to BasePresenter, and adds no requests or state of
 * its own.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomSettingsView;

public class SettingsPresenter extends BasePresenter<RoomSettingsView> {

    public SettingsPresenter(@NonNull Context context, RoomSettingsView roomSettings, String tag) {
        super(context, roomSettings, tag);
    }
}
