/*
 * Attaches a RoomInviteView to BasePresenter by passing context, view and tag to the superclass,
 * and adds no requests or state of its own.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomInviteView;

public class ContractPresenter extends BasePresenter<RoomInviteView> {

    public ContractPresenter(@NonNull Context context, RoomInviteView roomInvite, String tag) {
        super(context, roomInvite, tag);
    }
}
