/*
 * Attaches the three views of DelAccountActivity's layout to its fields by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class DelAccountActivity_ViewBinding implements Unbinder {
  private DelAccountActivity target;

  @UiThread
  public DelAccountActivity_ViewBinding(DelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelAccountActivity_ViewBinding(DelAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the named class, so
    // a layout mismatch fails at bind time rather than later.
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TitleLayout.class);
    target.tv_deltitle = Utils.findRequiredViewAsType(source, R.id.tv_deltitle, "field 'tv_deltitle'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelAccountActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_title = null;
    target.tv_deltitle = null;
    target.tv_agree = null;
  }
}
