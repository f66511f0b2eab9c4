/*
 * Connects AboutActivity's annotated fields and click method to its layout. The constructor looks
 * up five TextViews by ID and hooks debounced click listeners on four views, each forwarding to
 * onViewClicked, and unbind reverses this. The required lookups throw when a view is missing, so
 * the layout must be in place before binding.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Views carrying click listeners are kept so unbind can detach them.
   */
  private View viewWebTitle;

  private View viewEmailTitle;

  private View viewNewVersion;

  private View viewQqTitle;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Delegates with the window's whole decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tv_about_email = Utils.findRequiredViewAsType(source, R.id.tv_about_email, "field 'tv_about_email'", TextView.class);
    target.tv_about_qq = Utils.findRequiredViewAsType(source, R.id.tv_about_qq, "field 'tv_about_qq'", TextView.class);
    target.tv_about_vername = Utils.findRequiredViewAsType(source, R.id.tv_about_vername, "field 'tv_about_vername'", TextView.class);
    // tv_about_newversion is both a field and a click target, so one lookup serves both before the
    // view is cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_about_newversion, "field 'tv_about_newversion' and method 'onViewClicked'");
    target.tv_about_newversion = Utils.castView(view, R.id.tv_about_newversion, "field 'tv_about_newversion'", TextView.class);
    viewNewVersion = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_about_web = Utils.findRequiredViewAsType(source, R.id.tv_about_web, "field 'tv_about_web'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_emailtitle, "method 'onViewClicked'");
    viewEmailTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_qqtitle, "method 'onViewClicked'");
    viewQqTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_webtitle, "method 'onViewClicked'");
    viewWebTitle = view;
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
    AboutActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and detaching the listeners drops the references this binding created
    // between the activity and its views.
    target.tv_about_email = null;
    target.tv_about_qq = null;
    target.tv_about_vername = null;
    target.tv_about_newversion = null;
    target.tv_about_web = null;

    viewNewVersion.setOnClickListener(null);
    viewNewVersion = null;
    viewEmailTitle.setOnClickListener(null);
    viewEmailTitle = null;
    viewQqTitle.setOnClickListener(null);
    viewQqTitle = null;
    viewWebTitle.setOnClickListener(null);
    viewWebTitle = null;
  }
}
