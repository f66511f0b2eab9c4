/*
 * Returns true for every player error, marking it handled, so MediaPlayer does not then call the
 * completion listener.
 */
package com.alnedex.library.piaxi.ui.detail.player;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener {
    public static final ErrorListener instance = new ErrorListener();

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        return true;
    }
}
