/*
 * Handles the storage-permission result in the game-room join chain. When storage is granted,
 * types 3 and 5 go on to ask for the microphone, and every other type opens the web game room
 * directly.
 */
package com.obvadex.renrenplay.android.chat.customrender;

import android.Manifest;
import android.app.Activity;

import com.obvadex.renren.android.lib.base.utils.PermissionUtils;
import com.obvadex.renrenplay.android.chat.bean.CustomMessageGameRoomBean;

/**
 * 检测外部存储权限
 * 1，允许继续检测录音权限
 */
final class GameRoomPermissionCallback implements PermissionUtils.OnRequestPermissionListener {
    /**
     * Package-private so RecordAudioPermissionCallback can read the bean and activity through its
     * owner reference.
     */
    final CustomMessageGameRoomBean bean;
    final Activity activity;

    GameRoomPermissionCallback(CustomMessageGameRoomBean bean, Activity activity) {
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean success) {
        // A denied request ends the chain without any message.
        if (success) {
            if (bean.getGameroom_gameType() == 3 || bean.getGameroom_gameType() == 5) {//如果是谁是卧底，狼人杀这两个游戏
                PermissionUtils.getInstance().checkPermission(activity, new RecordAudioPermissionCallback(this),
                        Manifest.permission.RECORD_AUDIO);
            } else {//否则，直接打开web
                GameRoomMessageRenderer.openGameRoomWeb(activity, bean);
            }
        }
    }
}
