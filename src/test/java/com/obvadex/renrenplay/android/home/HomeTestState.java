package com.obvadex.renrenplay.android.home;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;

/**
 * State that outlives a test in one sandbox: not in a voice room, no drag player, no youth mode.
 */
public final class HomeTestState {
    private HomeTestState() {
    }

    public static void reset() {
        PlayApplication.setInVoiceRoom(false);
        PlayApplication.setRoomHost(false);
        PlayApplication.setDragPlayerShowing(false);
        ChatStateHolder.youthModeOn = false;
    }
}
