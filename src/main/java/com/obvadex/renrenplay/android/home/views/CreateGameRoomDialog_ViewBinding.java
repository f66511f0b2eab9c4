/*
 * Binds CreateGameRoomDialog's game grid and sub-type radio group, and wires the create button to
 * onViewClicked. unbind undoes all of this. The one-argument constructor looks up views in the
 * dialog window's decor view, so the window and its content must already exist. Each lookup throws
 * if the id is missing or the view has a different type.
 */
package com.obvadex.renrenplay.android.home.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.FlowRadioGroup;

public class CreateGameRoomDialog_ViewBinding implements Unbinder {
  private CreateGameRoomDialog target;

  /**
   * Kept so that unbind can detach the click listener from the create button.
   */
  private View createView;

  @UiThread
  public CreateGameRoomDialog_ViewBinding(CreateGameRoomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGameRoomDialog_ViewBinding(final CreateGameRoomDialog target, View source) {
    this.target = target;

    View view;
    target.rv_create_gameroom = Utils.findRequiredViewAsType(source, R.id.rv_create_gameroom, "field 'rv_create_gameroom'", RecyclerView.class);
    target.frg_creategameroom_roomtype = Utils.findRequiredViewAsType(source, R.id.frg_creategameroom_roomtype, "field 'frg_creategameroom_roomtype'", FlowRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rv_create_gameroom_create, "method 'onViewClicked'");
    createView = view;
    // The debouncing listener drops rapid repeated clicks and passes one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGameRoomDialog target = this.target;
    // target is cleared first, so a second unbind throws before any field or listener is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_create_gameroom = null;
    target.frg_creategameroom_roomtype = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
