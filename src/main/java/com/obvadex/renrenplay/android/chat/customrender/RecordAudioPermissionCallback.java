/*
 * Last step of the game-room permission chain: once microphone access is granted, it opens the web
 * game room using the owner callback's activity and bean.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import com.obvadex.renren.android.lib.base.utils.PermissionUtils;

/**
 * 检测录音权限
 * 1，启动WebView
 */
class RecordAudioPermissionCallback implements PermissionUtils.OnRequestPermissionListener {
    /**
     * The first callback is kept so the second can reuse its bean and activity.
     */
    final GameRoomPermissionCallback owner;

    RecordAudioPermissionCallback(GameRoomPermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean success) {
        if (success) {
            GameRoomMessageRenderer.openGameRoomWeb(owner.activity, owner.bean);
        }
    }
}
