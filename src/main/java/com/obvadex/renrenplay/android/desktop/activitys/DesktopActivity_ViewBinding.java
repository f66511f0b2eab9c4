/*
 * Binds and unbinds DesktopActivity's two view fields for ButterKnife. The one-argument
 * constructor searches the activity's decor view, and the other looks up each id in the given
 * source view, failing if a view is missing or has the wrong type. unbind nulls both fields and
 * refuses a second call, because the first one clears the target reference.
 */
package com.obvadex.renrenplay.android.desktop.activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.BottomSheetBar;

public class DesktopActivity_ViewBinding implements Unbinder {
  private DesktopActivity target;

  @UiThread
  public DesktopActivity_ViewBinding(DesktopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesktopActivity_ViewBinding(DesktopActivity target, View source) {
    this.target = target;

    target.ll_bar_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bar_bottom, "field 'll_bar_bottom'", LinearLayout.class);
    target.sheetbar_desktop = Utils.findRequiredViewAsType(source, R.id.sheetbar_desktop, "field 'sheetbar_desktop'", BottomSheetBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesktopActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ll_bar_bottom = null;
    target.sheetbar_desktop = null;
  }
}
