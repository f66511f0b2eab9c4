/*
 * Delayed task that collapses the player controls: the expand button appears and the play/pause
 * and close buttons are hidden.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.view.View;

final class HideControlsTask implements Runnable {
    final PiaXiPlayerView playerView;

    @Override
    public final void run() {
        this.playerView.getOpenView().setVisibility(View.VISIBLE);
        this.playerView.getStartView().setVisibility(View.GONE);
        this.playerView.getCloseView().setVisibility(View.GONE);
    }

    HideControlsTask(PiaXiPlayerView playerView) {
        this.playerView = playerView;
    }
}
