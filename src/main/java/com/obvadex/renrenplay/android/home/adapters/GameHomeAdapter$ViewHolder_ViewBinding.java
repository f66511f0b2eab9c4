/*
 * Looks up a game tile's background and lock images and stores them on the holder, then sets both
 * to null on unbind. Unbinding twice throws IllegalStateException because the target reference is
 * cleared the first time.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class GameHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameHomeAdapter.ViewHolder target;

  @UiThread
  public GameHomeAdapter$ViewHolder_ViewBinding(GameHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ImageView.
    target.ivGameBg = Utils.findRequiredViewAsType(source, R.id.iv_game_bg, "field 'ivGameBg'", ImageView.class);
    target.ivGameLock = Utils.findRequiredViewAsType(source, R.id.iv_game_lock, "field 'ivGameLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameBg = null;
    target.ivGameLock = null;
  }
}
