/*
 * Binds FilterPopupWindow's menu container LinearLayout from the given source view and clears it
 * on unbind. The lookup throws if the id is missing or the view is not a LinearLayout. Because
 * target is cleared first, a second unbind throws.
 */
package com.obvadex.renrenplay.android.home.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class FilterPopupWindow_ViewBinding implements Unbinder {
  private FilterPopupWindow target;

  @UiThread
  public FilterPopupWindow_ViewBinding(FilterPopupWindow target, View source) {
    this.target = target;

    target.ll_homefilter_menucontainer = Utils.findRequiredViewAsType(source, R.id.ll_homefilter_menucontainer, "field 'll_homefilter_menucontainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_homefilter_menucontainer = null;
  }
}
