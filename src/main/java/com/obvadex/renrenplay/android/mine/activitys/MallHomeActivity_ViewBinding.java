/*
 * Connects MallHomeActivity's bound fields and its onViewClicked handler to views in the layout.
 * The constructor looks up each view by id, throws if a required view is missing or has the wrong
 * type, and sends clicks on the gold, diamond and backpack views to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the activity's view fields and removing
 * the listeners, and it may run only once.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class MallHomeActivity_ViewBinding implements Unbinder {
  private MallHomeActivity target;

  /**
   * Kept so unbind can remove the listener. The same view is also the activity's tvAccountBalance.
   */
  private View balanceClickView;

  private View diamondClickView;

  /**
   * The backpack view has no field on the activity, so this reference is unbind's only handle to
   * it.
   */
  private View backpackClickView;

  @UiThread
  public MallHomeActivity_ViewBinding(MallHomeActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallHomeActivity_ViewBinding(final MallHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is not found or the view is of another type.
    target.rcvMall = Utils.findRequiredViewAsType(source, R.id.rcv_mall, "field 'rcvMall'", CommonRecycleView.class);
    target.llNotDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data_layout, "field 'llNotDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance' and method 'onViewClicked'");
    target.tvAccountBalance = Utils.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    balanceClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_diamond, "field 'tv_account_diamond' and method 'onViewClicked'");
    target.tv_account_diamond = Utils.castView(view, R.id.tv_account_diamond, "field 'tv_account_diamond'", TextView.class);
    diamondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_backpack, "method 'onViewClicked'");
    backpackClickView = view;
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
    MallHomeActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMall = null;
    target.llNotDataLayout = null;
    target.tvAccountBalance = null;
    target.tv_account_diamond = null;

    // Removing the listeners stops the views from calling back into the activity.
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    diamondClickView.setOnClickListener(null);
    diamondClickView = null;
    backpackClickView.setOnClickListener(null);
    backpackClickView = null;
  }
}
