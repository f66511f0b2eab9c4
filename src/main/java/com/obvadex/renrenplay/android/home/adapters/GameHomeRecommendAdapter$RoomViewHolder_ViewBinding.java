/*
 * Looks up a recommended-room row's circular avatar and its room name, game and creation time
 * texts by id, stores them on a RoomViewHolder, and sets all four to null on unbind. Each lookup
 * throws if the id is absent or the view has a different type.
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

public class GameHomeRecommendAdapter$RoomViewHolder_ViewBinding implements Unbinder {
  private GameHomeRecommendAdapter.RoomViewHolder target;

  @UiThread
  public GameHomeRecommendAdapter$RoomViewHolder_ViewBinding(
      GameHomeRecommendAdapter.RoomViewHolder target, View source) {
    this.target = target;

    target.ivGameHomeRecommendRoomHead = Utils.findRequiredViewAsType(source, R.id.iv_game_home_recommend_room_head, "field 'ivGameHomeRecommendRoomHead'", CircleImageView.class);
    target.tvGameHomeRecommendRoomName = Utils.findRequiredViewAsType(source, R.id.tv_game_home_recommend_room_name, "field 'tvGameHomeRecommendRoomName'", TextView.class);
    target.tvGameHomeRecommendRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_game_home_recommend_room_num, "field 'tvGameHomeRecommendRoomNum'", TextView.class);
    target.tvGameHomeRecommendRoomTime = Utils.findRequiredViewAsType(source, R.id.tv_game_home_recommend_room_time, "field 'tvGameHomeRecommendRoomTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHomeRecommendAdapter.RoomViewHolder target = this.target;
    // target is set to null on the first call, so a repeated unbind throws instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameHomeRecommendRoomHead = null;
    target.tvGameHomeRecommendRoomName = null;
    target.tvGameHomeRecommendRoomNum = null;
    target.tvGameHomeRecommendRoomTime = null;
  }
}
