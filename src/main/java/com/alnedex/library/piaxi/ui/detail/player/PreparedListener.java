/*
 * Completes an asynchronous prepare started by PlayerManager.prepareMedia. It stores the duration,
 * marks the player prepared, fires onPrepared and the play callback, then starts playback unless a
 * pause was requested during loading.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.alnedex.library.piaxi.PiaXiPlayerFacade;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PreparedListener instance = new PreparedListener();

    @Override
    public final void onPrepared(final MediaPlayer it) {
        Log.i("test", "------ setOnPreparedListener");
        // The duration is stored before playback starts so progress percentages divide by the real
        // length instead of falling back to 0.
        PlayerManager.instance.setDuration(PlayerManager.getPlayer(PlayerManager.instance).getDuration());
        PlayerManager.instance.setPrepared(true);
        PlayerManager.PlaybackListener listener = PlayerManager.instance.getPlaybackListener();
        if (listener != null) {
            listener.onPrepared();
        }

        if (PlayerManager.instance.getPlayCallBack() != null) {
            PiaXiPlayerFacade.PlayCallBack callBack = PlayerManager.instance.getPlayCallBack();
            if (callBack != null) {
                callBack.onPlayChanged();
            }
        }

        // A pending pause is honoured once: the listener gets onPause instead of onStart, and
        // paused is cleared so a later play or toggle can start.
        if (!PlayerManager.instance.isPaused()) {
            PlayerManager.startFromListener(PlayerManager.instance);
            PlayerManager.PlaybackListener startListener = PlayerManager.instance.getPlaybackListener();
            if (startListener != null) {
                startListener.onStart();
            }
        } else {
            listener = PlayerManager.instance.getPlaybackListener();
            if (listener != null) {
                listener.onPause();
            }
            PlayerManager.instance.setPaused(false);
        }

    }
}
