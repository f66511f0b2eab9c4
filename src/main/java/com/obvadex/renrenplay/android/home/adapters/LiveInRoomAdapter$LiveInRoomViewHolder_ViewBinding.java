/*
 * Looks up the four views of a live-room list row by id and stores them in the holder's fields,
 * then sets those fields back to null on unbind.
 */
package com.obvadex.renrenplay.android.home.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.RoundedImageView;

public class LiveInRoomAdapter$LiveInRoomViewHolder_ViewBinding implements Unbinder {
  private LiveInRoomAdapter.LiveInRoomViewHolder target;

  @UiThread
  public LiveInRoomAdapter$LiveInRoomViewHolder_ViewBinding(LiveInRoomAdapter.LiveInRoomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
    target.ivVoiceRoomHead = Utils.findRequiredViewAsType(source, R.id.iv_voice_room_head, "field 'ivVoiceRoomHead'", RoundedImageView.class);
    target.tvVoiceRoomName = Utils.findRequiredViewAsType(source, R.id.tv_voice_room_name, "field 'tvVoiceRoomName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInRoomAdapter.LiveInRoomViewHolder target = this.target;
    // Unbinding twice is an error. The target is dropped first, so every later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemLayout = null;
    target.ivVoiceRoomHead = null;
    target.tvVoiceRoomName = null;
    target.tvLabel = null;
  }
}
