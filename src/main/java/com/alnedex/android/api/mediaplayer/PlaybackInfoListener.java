package com.alnedex.android.api.mediaplayer;

/**
 * Receives playback updates: state changes, total duration, live position and completion.
 */
public interface PlaybackInfoListener {

    /**
     * 播放状态回调
     *
     * @param state
     */
    void onStateChanged(int state);

    /**
     * 媒体资源时长回调
     *
     * @param duration
     */
    void onTotalDuration(int duration);

    /**
     * 实时播放进度回调
     *
     * @param position
     */
    void onPositionChanged(int position);


    /**
     * 播放完成
     */
    void onPlaybackCompleted();
}
