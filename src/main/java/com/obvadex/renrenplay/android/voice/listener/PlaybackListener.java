/*
 * Callback contract for audio playback: preparation, start or stop of a path, seeking, errors and
 * progress.
 */
package com.obvadex.renrenplay.android.voice.listener;

/**
 * 播放音频的回调
 */

public interface PlaybackListener {

    void onPrepared();

    void onStateChanged(String path, boolean isStart);

    void onSeek(String path, long durationMs);

    void onError(int code);

    void onProgress(int ms);
}
