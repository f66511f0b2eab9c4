/*
 * Binds FollowDynamicListFragment's rcvDynamic field to the rcv_dynamic view of the inflated
 * layout, failing if that view is absent or is not a CommonRecycleView. unbind sets the field to
 * null, so the fragment's null checks on rcvDynamic cover calls that arrive after unbinding. A
 * second unbind throws IllegalStateException.
 */
package com.obvadex.renrenplay.android.find.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class FollowDynamicListFragment_ViewBinding implements Unbinder {
  private FollowDynamicListFragment target;

  @UiThread
  public FollowDynamicListFragment_ViewBinding(FollowDynamicListFragment target, View source) {
    this.target = target;

    target.rcvDynamic = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic, "field 'rcvDynamic'", CommonRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowDynamicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any later unbind call fails at the check above.
    this.target = null;

    target.rcvDynamic = null;
  }
}
