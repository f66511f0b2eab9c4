/*
 * Binds the five TextViews of the normal user-menu dialog by id, searching the dialog's decor view
 * by default. unbind clears them again and may run only once.
 */
package com.obvadex.renrenplay.android.room.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class VoiceRoomShowUsersMenuNormalDialog_ViewBinding implements Unbinder {
  private VoiceRoomShowUsersMenuNormalDialog target;

  @UiThread
  public VoiceRoomShowUsersMenuNormalDialog_ViewBinding(
      VoiceRoomShowUsersMenuNormalDialog target) {
    // The dialog's content must be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomShowUsersMenuNormalDialog_ViewBinding(VoiceRoomShowUsersMenuNormalDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. None of these views
    // gets a click handler here.
    target.tv_close_seat = Utils.findRequiredViewAsType(source, R.id.tv_close_seat, "field 'tv_close_seat'", TextView.class);
    target.tv_to_card = Utils.findRequiredViewAsType(source, R.id.tv_to_card, "field 'tv_to_card'", TextView.class);
    target.tv_invite_mic = Utils.findRequiredViewAsType(source, R.id.tv_invite_mic, "field 'tv_invite_mic'", TextView.class);
    target.tv_at = Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tv_at'", TextView.class);
    target.tv_close_mic = Utils.findRequiredViewAsType(source, R.id.tv_close_mic, "field 'tv_close_mic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomShowUsersMenuNormalDialog target = this.target;
    // Throws on a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners attached, unbinding only nulls the five fields.
    target.tv_close_seat = null;
    target.tv_to_card = null;
    target.tv_invite_mic = null;
    target.tv_at = null;
    target.tv_close_mic = null;
  }
}
