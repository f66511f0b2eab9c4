/*
 * Binds HomeGameDialog's list and header views from a root view and routes both button clicks into
 * its onViewClicked. The one-argument constructor uses the dialog window's decor view as that
 * root. unbind reverses the bindings and may run only once.
 */
package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

/**
 * @Description : ButterKnife 绑定类
 */
public class HomeGameDialog_ViewBinding implements Unbinder {
  private HomeGameDialog target;

  private View createRoomView;
  private View addRoomView;

  @UiThread
  public HomeGameDialog_ViewBinding(HomeGameDialog target) {
    // The decor view is the whole dialog's view tree, so all ids are searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGameDialog_ViewBinding(final HomeGameDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.rv_game_typelist = Utils.findRequiredViewAsType(source, R.id.rv_game_typelist, "field 'rv_game_typelist'", RecyclerView.class);
    target.ivGameHead = Utils.findRequiredViewAsType(source, R.id.iv_game_head, "field 'ivGameHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_room, "method 'onViewClicked'");
    // The view is kept so unbind can detach its click listener later.
    createRoomView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons route to onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_room, "method 'onViewClicked'");
    addRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeGameDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_game_typelist = null;
    target.ivGameHead = null;


    // Removing the listeners drops the views' references back to the dialog.
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    addRoomView.setOnClickListener(null);
    addRoomView = null;

  }
}
