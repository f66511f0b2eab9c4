/*
 * Relays audio events from a player to one registered PlayerCallback: setCallback stores it, and
 * dispatchAudio, updateProgress and notifyComplete forward to it. Each of these does nothing while
 * no callback has been set.
 */
package com.alnedex.library.piaxi.audio;

import org.jetbrains.annotations.NotNull;

/**
 * 音频播放状态管理器。
 */
public final class AudioPlayerManager {
    public static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    /**
     * This is static and shared by every caller, so a later setCallback replaces the earlier
     * listener instead of adding a second one.
     */
    private static PlayerCallback callback;

    /**
     * 音频播放回调接口。
     */
    public interface PlayerCallback {
        void onAudioReady(@NotNull AudioState audioModel);

        void onProgress(int current, int total);

        void onComplete();
    }

    private AudioPlayerManager() {
        super();

    }

    public final void dispatchAudio(@NotNull AudioState audioModel) {
        if (callback != null) callback.onAudioReady(audioModel);
    }

    public final void setCallback(@NotNull PlayerCallback piaXiMediaCallBack) {
        callback = piaXiMediaCallBack;
    }

    // 仅在总长度大于 0 时分发进度
    public final void updateProgress(int current, int total) {
        if (total > 0 && callback != null) {
            callback.onProgress(current, total);
        }
    }

    public final void notifyComplete() {
        if (callback != null) callback.onComplete();
    }
}
