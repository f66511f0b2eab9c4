/*
 * Binds SameClosingActivity's fl_unity_container field to the FrameLayout with that id, and unbind
 * nulls the field again.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class SameClosingActivity_ViewBinding implements Unbinder {
  private SameClosingActivity target;

  @UiThread
  public SameClosingActivity_ViewBinding(SameClosingActivity target) {
    // The single-argument form looks the view up inside the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameClosingActivity_ViewBinding(SameClosingActivity target, View source) {
    this.target = target;

    target.fl_unity_container = Utils.findRequiredViewAsType(source, R.id.fl_unity_container, "field 'fl_unity_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameClosingActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws rather than clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_unity_container = null;
  }
}
