/*
 * Wires RoleUnityActivity's container field to the view with id fl_roleunity_container and clears
 * it again on unbind.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class RoleUnityActivity_ViewBinding implements Unbinder {
  private RoleUnityActivity target;

  @UiThread
  public RoleUnityActivity_ViewBinding(RoleUnityActivity target) {
    // With no view given, the lookup runs against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleUnityActivity_ViewBinding(RoleUnityActivity target, View source) {
    this.target = target;

    target.fl_roleunity_container = Utils.findRequiredViewAsType(source, R.id.fl_roleunity_container, "field 'fl_roleunity_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleUnityActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_roleunity_container = null;
  }
}
