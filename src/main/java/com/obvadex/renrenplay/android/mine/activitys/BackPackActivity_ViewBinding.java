/*
 * Looks up the backpack screen's title bar, item list, empty-state layout and two account text
 * views under a root view, and assigns them to the activity's fields. Clicks on four views
 * (balance, diamond and two mall entries) all go to the activity's single onViewClicked handler,
 * which gets the clicked View to tell them apart. Each clickable view is kept in its own field so
 * unbind can detach its listener later. unbind clears the activity's fields and these listeners,
 * and calling it a second time throws.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class BackPackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BackPackActivity target;

  private View balanceClickView;

  private View diamondClickView;

  private View gomallClickView;

  private View gomall2ClickView;

  @UiThread
  public BackPackActivity_ViewBinding(BackPackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPackActivity_ViewBinding(final BackPackActivity target, View source) {
    this.target = target;

    target.tlTitleLayout = Utils.findRequiredViewAsType(source, R.id.tl_title_layout, "field 'tlTitleLayout'", TitleLayout.class);
    target.rcv_backpack = Utils.findRequiredViewAsType(source, R.id.rcv_backpack, "field 'rcv_backpack'", RecyclerView.class);
    target.llNotDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_not_data_layout, "field 'llNotDataLayout'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing; the description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance' and method 'onViewClicked'");
    target.tvAccountBalance = Utils.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    balanceClickView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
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
    // The mall entries are bound only for clicks and have no activity field, so the local fields
    // here are the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.tv_backpack_gomall, "method 'onViewClicked'");
    gomallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backpack_gomall2, "method 'onViewClicked'");
    gomall2ClickView = view;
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
    BackPackActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitleLayout = null;
    target.rcv_backpack = null;
    target.llNotDataLayout = null;
    target.tvAccountBalance = null;
    target.tv_account_diamond = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    diamondClickView.setOnClickListener(null);
    diamondClickView = null;
    gomallClickView.setOnClickListener(null);
    gomallClickView = null;
    gomall2ClickView.setOnClickListener(null);
    gomall2ClickView = null;
  }
}
