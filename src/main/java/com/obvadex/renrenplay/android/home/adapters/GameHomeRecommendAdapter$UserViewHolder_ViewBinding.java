/*
 * Looks up a recommended-user row's circular avatar and its two texts, which
 * GameHomeRecommendAdapter fills with the nickname and the game name, stores them on a
 * UserViewHolder, and sets them to null on unbind.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class GameHomeRecommendAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private GameHomeRecommendAdapter.UserViewHolder target;

  @UiThread
  public GameHomeRecommendAdapter$UserViewHolder_ViewBinding(
      GameHomeRecommendAdapter.UserViewHolder target, View source) {
    this.target = target;

    // Throws if the avatar id is missing or the view is not a CircleImageView.
    target.ivRecommendHead = Utils.findRequiredViewAsType(source, R.id.iv_recommend_head, "field 'ivRecommendHead'", CircleImageView.class);
    target.tvRecommendGameName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_game_name, "field 'tvRecommendGameName'", TextView.class);
    target.tvRecommendGameMode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_game_mode, "field 'tvRecommendGameMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHomeRecommendAdapter.UserViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecommendHead = null;
    target.tvRecommendGameName = null;
    target.tvRecommendGameMode = null;
  }
}
