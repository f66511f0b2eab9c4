/*
 * Wires AddressSelectorDialog's two picker fields and its cancel and finish labels, all found
 * under one root view. Each required lookup makes construction fail if its id is missing from the
 * layout. Both labels forward clicks to the dialog's onViewClicked. Unbind reverses this by
 * nulling the dialog's picker fields and detaching the label listeners.
 */
package com.obvadex.renrenplay.android.login.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.PickerView;

public class AddressSelectorDialog_ViewBinding implements Unbinder {
  private AddressSelectorDialog target;

  private View cancelView;

  private View finishView;

  @UiThread
  public AddressSelectorDialog_ViewBinding(AddressSelectorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectorDialog_ViewBinding(final AddressSelectorDialog target, View source) {
    this.target = target;

    View view;
    // The dialog's constructor and initView call methods on these two fields, so they must be
    // assigned before either of those runs.
    target.pickerview_province = Utils.findRequiredViewAsType(source, R.id.pickerview_province, "field 'pickerview_province'", PickerView.class);
    target.pickerview_city = Utils.findRequiredViewAsType(source, R.id.pickerview_city, "field 'pickerview_city'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addressselector_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener collapses clicks in the same frame, so one tap on finish reports a
    // single selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addressselector_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectorDialog target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, a later dismiss on the dialog skips releasing the pickers.
    target.pickerview_province = null;
    target.pickerview_city = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
