/*
 * Hands context, a RoomGiftView and a tag to BasePresenter, and adds no requests or state of its
 * own.
 */
package com.obvadex.renrenplay.android.presenter3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.presenter.room.view.RoomGiftView;

public class ModeratorPresenter extends BasePresenter<RoomGiftView> {

    public ModeratorPresenter(@NonNull Context context, RoomGiftView roomGift, String tag) {
        super(context, roomGift, tag);
    }
}
