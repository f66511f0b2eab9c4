/*
 * Connects GameRoomListActivity's list view field and its search and create buttons to their
 * views. Both buttons send debounced clicks to onViewClicked, which tells them apart by id. unbind
 * clears the field and both listeners and may run only once.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class GameRoomListActivity_ViewBinding implements Unbinder {
  private GameRoomListActivity target;

  /**
   * The buttons have no field on the activity; these are kept only so unbind can remove their
   * listeners.
   */
  private View viewCreateRoom;

  private View viewSearchRoom;

  @UiThread
  public GameRoomListActivity_ViewBinding(GameRoomListActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRoomListActivity_ViewBinding(final GameRoomListActivity target, View source) {
    this.target = target;

    target.xrv_gameroom = Utils.findRequiredViewAsType(source, R.id.rv_gameroom, "field 'xrv_gameroom'", CommonRecycleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_gameroom_createroom, "method 'onViewClicked'");
    viewCreateRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gameroom_searchroom, "method 'onViewClicked'");
    viewSearchRoom = view;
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
    GameRoomListActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv_gameroom = null;

    viewCreateRoom.setOnClickListener(null);
    viewCreateRoom = null;
    viewSearchRoom.setOnClickListener(null);
    viewSearchRoom = null;
  }
}
