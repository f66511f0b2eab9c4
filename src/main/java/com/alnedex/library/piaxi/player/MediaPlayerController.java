/*
 * Declares the playback operations an audio player implementation must offer. These are binding a
 * context, loading an AudioState with a completion callback, the start, pause, stop, seek and
 * reset controls, a playing-state query, and two ways of registering a play-state listener.
 * Callers work only through this interface, so the player can be swapped.
 */
package com.alnedex.library.piaxi.player;

import android.content.Context;

import com.alnedex.library.piaxi.PiaXiPlayerFacade;
import com.alnedex.library.piaxi.audio.AudioState;

import org.jetbrains.annotations.NotNull;

public interface MediaPlayerController {

    /**
     * 开始播放音频
     */
    void start();

    /**
     * 停止播放音频
     */
    void stop();

    void load(@NotNull AudioState audioState, @NotNull PiaXiPlayerFacade.AudioCallBack callback);

    /**
     * 判断MediaPlayer当前是否正处于播放状态
     */
    boolean isPlaying();

    void bindContext(@NotNull Context context);

    void addPlayStateListener(@NotNull PiaXiPlayerFacade.PlayCallBack listener);

    void setPlayStateListener(@NotNull PiaXiPlayerFacade.PlayCallBack listener);

    /**
     * 重置mediaplayer的状态为空状态
     */
    void reset();

    /**
     * 暂停播放音频
     */
    void pause();

    /**
     * 跳转到指定播放时间
     */
    void seekTo(int seekProgress);
}
