/*
 * Controls playback of a data source and exposes the queue it plays from.
 */
package com.alnedex.library.piaxi.callback;

import org.jetbrains.annotations.NotNull;

public interface AudioPlayer {
    void setDataSource(@NotNull String dataSource);
    void pause();
    boolean isPlaying();
    void stop();
    void seekTo(int position);
    @NotNull PlaybackQueue getQueue();
}
