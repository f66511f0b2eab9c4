/*
 * Attaches BindPhoneDialog's two TextView fields to views found under a root view, and clears them
 * again on unbind. Each lookup is required, so a missing id makes binding fail instead of leaving
 * a field null.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
  private BindPhoneDialog target;

  @UiThread
  public BindPhoneDialog_ViewBinding(BindPhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneDialog_ViewBinding(BindPhoneDialog target, View source) {
    this.target = target;

    target.tv_bindphone_title =
        Utils.findRequiredViewAsType(source, R.id.tv_bindphone_title, "field 'tv_bindphone_title'", TextView.class);
    target.tv_bindphone_ok = Utils.findRequiredViewAsType(source, R.id.tv_bindphone_ok, "field 'tv_bindphone_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind call hits the exception above, so the fields are
    // reset only once.
    this.target = null;

    target.tv_bindphone_title = null;
    target.tv_bindphone_ok = null;
  }
}
