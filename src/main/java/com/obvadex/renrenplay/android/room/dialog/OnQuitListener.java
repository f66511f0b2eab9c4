/*
 * Gives the quit dialog two callbacks: one to exit the room, and one to dismiss the dialog only.
 */
package com.obvadex.renrenplay.android.room.dialog;

/**
 * 退出房间弹窗的回调：退出房间，或去了推荐的房间后关掉弹窗
 */
public interface OnQuitListener {
    void onExit();

    void onCancel();
}
