/*
 * Final step of the game-room permission chain: when record-audio permission is granted, it enters
 * the room using the presenter, activity and room id carried by the wrapped callback.
 */
package com.obvadex.renrenplay.android.presenter;

import com.obvadex.renren.android.lib.base.utils.PermissionUtils;

class RecordAudioPermissionCallback implements PermissionUtils.OnRequestPermissionListener {
    final RoomPermissionCallback roomCallback;

    RecordAudioPermissionCallback(RoomPermissionCallback roomCallback) {
        this.roomCallback = roomCallback;
    }

    @Override
    public void onResponse(boolean response) {
        // A denial ends the chain silently and no room is entered.
        if (response) {
            roomCallback.presenter.prepareGameRoom(roomCallback.activity, roomCallback.roomId);
        }
    }
}
