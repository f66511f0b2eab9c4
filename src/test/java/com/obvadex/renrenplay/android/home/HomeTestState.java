package com.obvadex.renrenplay.android.home;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * State that outlives a test in one sandbox: not in a voice room, no drag player, no youth mode; and
 * ButterKnife's click gate, which after a click stays shut until a main-looper task reopens it (a
 * test that ends first leaves clicks off for the tests after it).
 */
public final class HomeTestState {
    private HomeTestState() {
    }

    public static void reset() {
        PlayApplication.setInVoiceRoom(false);
        PlayApplication.setRoomHost(false);
        PlayApplication.setMicEnabled(false);
        ChatStateHolder.active = false;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
