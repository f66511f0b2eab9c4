/*
 * Continues joinGameRoom once storage permission is answered. It carries the presenter, room bean,
 * activity and room id so a grant can move on to prepareGameRoom, either directly or through
 * RecordAudioPermissionCallback, which reads these same fields.
 */
package com.obvadex.renrenplay.android.presenter;

import android.Manifest;
import android.app.Activity;

import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.home.beans.GameRoomBean;

/**
 * 存储权限通过后进入游戏房，类型 3 和 5 的房间还需录音权限。
 */
class RoomPermissionCallback implements PermissionUtils.OnRequestPermissionListener {

    final ProfilePresenter presenter;
    final GameRoomBean bean;
    final Activity activity;
    final long roomId;

    RoomPermissionCallback(ProfilePresenter presenter, GameRoomBean bean, Activity activity, long roomId) {
        this.presenter = presenter;
        this.bean = bean;
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    public void onResponse(boolean granted) {
        // A denial ends the flow without any message.
        if (granted) {
            // Example: a type 3 room triggers the record-audio request first, while a type 1 room
            // goes straight to prepareGameRoom.
            if (bean.type == 3 || bean.type == 5) {
                PermissionUtils.getInstance().checkPermission(activity,
                        new RecordAudioPermissionCallback(this),
                        Manifest.permission.RECORD_AUDIO);
            } else {
                presenter.prepareGameRoom(activity, roomId);
            }
        }
    }
}
