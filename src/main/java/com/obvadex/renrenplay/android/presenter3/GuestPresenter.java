/*
 * Passes context, a RoomMemberView and a tag to BasePresenter, and declares no further requests or
 * state.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomMemberView;

public class GuestPresenter extends BasePresenter<RoomMemberView> {

    public GuestPresenter(@NonNull Context context, RoomMemberView roomMember, String tag) {
        super(context, roomMember, tag);
    }
}
