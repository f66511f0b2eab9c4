/*
 * Binds InputYouthPwdDialog's annotated fields and click handler to views found under a root view,
 * and unbind releases them. The one-argument constructor uses the dialog window's decor view as
 * that root. Every lookup is required, so a missing id or a wrong view type fails during binding.
 * The two button views are kept so unbind can detach their click listeners.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

public class InputYouthPwdDialog_ViewBinding implements Unbinder {
  private InputYouthPwdDialog target;

  private View view2131298595;
  private View view2131298593;

  @UiThread
  public InputYouthPwdDialog_ViewBinding(InputYouthPwdDialog target) {
    // Searches the whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputYouthPwdDialog_ViewBinding(final InputYouthPwdDialog target, View source) {
    this.target = target;

    View view;
    target.verifycode_youth_inputpwd = Utils.findRequiredViewAsType(source, R.id.verifycode_youth_inputpwd, "field 'verifycode_youth_inputpwd'", VerifyCodeView.class);
    target.tv_youth_inputpwd_error = Utils.findRequiredViewAsType(source, R.id.tv_youth_inputpwd_error, "field 'tv_youth_inputpwd_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_youth_inputpwd_cancel, "method 'onViewClicked'");
    view2131298595 = view;
    // Both buttons share onViewClicked, and DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youth_inputpwd_forget, "method 'onViewClicked'");
    view2131298593 = view;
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
    InputYouthPwdDialog target = this.target;
    // A second unbind throws. Clearing target first makes any later call fail this check.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.verifycode_youth_inputpwd = null;
    target.tv_youth_inputpwd_error = null;

    // Detaching the listeners stops clicks from reaching the dialog after unbind.
    view2131298595.setOnClickListener(null);
    view2131298595 = null;
    view2131298593.setOnClickListener(null);
    view2131298593 = null;
  }
}
