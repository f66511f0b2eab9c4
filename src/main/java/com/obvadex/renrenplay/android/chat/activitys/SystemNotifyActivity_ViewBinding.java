/*
 * ButterKnife binding for SystemNotifyActivity: it looks up crv_sysnotify under the given root
 * view and stores it on the activity. unbind nulls the field.
 */
package com.obvadex.renrenplay.android.chat.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class SystemNotifyActivity_ViewBinding implements Unbinder {
  private SystemNotifyActivity target;

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotifyActivity_ViewBinding(SystemNotifyActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a CommonRecycleView.
    target.crv_sysnotify = Utils.findRequiredViewAsType(source, R.id.crv_sysnotify, "field 'crv_sysnotify'", CommonRecycleView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SystemNotifyActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crv_sysnotify = null;
  }
}
