/*
 * Declares the controls a player adapter exposes: play, pause, reset, release, load media by
 * resource id, query playing state, seek and signal preparation.
 */
package com.alnedex.android.api.mediaplayer;

public interface IPlayerAdapterListener {
    void play();

    void pause();

    void reset();

    void release();

    void loadMedia(String resourceId);

    boolean isPlaying();

    void seekTo(int position);

    void medisaPreparedCompled();
}
