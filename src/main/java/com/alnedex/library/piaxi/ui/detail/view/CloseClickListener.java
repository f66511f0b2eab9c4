/*
 * Shared click handler for the player's close button; a tap calls triggerLoading on the
 * PlayerManager singleton and ignores the tapped view.
 */
package com.alnedex.library.piaxi.ui.detail.view;

import android.view.View;

import com.alnedex.library.piaxi.ui.detail.player.PlayerManager;

final class CloseClickListener implements View.OnClickListener {
    public static final CloseClickListener INSTANCE = new CloseClickListener();

    @Override
    public final void onClick(View it) {
        PlayerManager.instance.triggerLoading();
    }

    CloseClickListener() {
    }
}
