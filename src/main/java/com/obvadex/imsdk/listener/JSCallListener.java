/*
 * Callbacks for reporting a network error and for showing a profile dialog.
 */
package com.obvadex.imsdk.listener;

/**
 * 游戏中调用接口
 */

public interface JSCallListener {
    void OnNetError(int code, String message);
    void OnGameRoomUserDialogShow(String profileJson);
}
