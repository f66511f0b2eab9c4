/*
 * Binds ActionDialog's banner view by id and clears it again on unbind. The one-argument
 * constructor searches the dialog window's decor view, so the dialog must already have a window
 * with its content set. The lookup throws if the id is missing or the view is not an
 * AutoBannerView.
 */
package com.obvadex.renrenplay.android.home.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;

public class ActionDialog_ViewBinding implements Unbinder {
  private ActionDialog target;

  @UiThread
  public ActionDialog_ViewBinding(ActionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionDialog_ViewBinding(ActionDialog target, View source) {
    this.target = target;

    target.bannerview_action = Utils.findRequiredViewAsType(source, R.id.bannerview_action, "field 'bannerview_action'", AutoBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDialog target = this.target;
    // target is cleared before the field, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerview_action = null;
  }
}
