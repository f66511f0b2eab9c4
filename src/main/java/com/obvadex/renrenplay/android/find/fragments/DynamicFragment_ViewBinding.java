/*
 * Connects DynamicFragment's five view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id under source and casts it to the field's type.
 * findRequiredViewAsType fails if a view is missing or of another type, so the layout must contain
 * all five ids. unbind sets the fields to null, which is why the posted banner update in
 * DynamicFragment checks bannerview_dynamic for null. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package com.obvadex.renrenplay.android.find.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.desktop.views.AutoBannerView;
import com.obvadex.renrenplay.android.desktop.views.CustomRefreshLayout;
import com.obvadex.renrenplay.android.views.SimpleViewpagerIndicator;
import com.google.android.material.appbar.AppBarLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.bannerview_dynamic = Utils.findRequiredViewAsType(source, R.id.bannerview_dynamic, "field 'bannerview_dynamic'", AutoBannerView.class);
    target.indicator_dynamic = Utils.findRequiredViewAsType(source, R.id.indicator_dynamic, "field 'indicator_dynamic'", SimpleViewpagerIndicator.class);
    target.viewpager_dynamic = Utils.findRequiredViewAsType(source, R.id.viewpager_dynamic, "field 'viewpager_dynamic'", ViewPager.class);
    target.refreshview_dynamic = Utils.findRequiredViewAsType(source, R.id.refreshview_dynamic, "field 'refreshview_dynamic'", CustomRefreshLayout.class);
    target.appbar_dynamic = Utils.findRequiredViewAsType(source, R.id.appbar_dynamic, "field 'appbar_dynamic'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerview_dynamic = null;
    target.indicator_dynamic = null;
    target.viewpager_dynamic = null;
    target.refreshview_dynamic = null;
    target.appbar_dynamic = null;
  }
}
