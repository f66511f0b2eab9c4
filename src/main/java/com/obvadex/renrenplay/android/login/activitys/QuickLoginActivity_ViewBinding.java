/*
 * Attaches QuickLoginActivity's six views to its fields and routes clicks on four of them to
 * onViewClicked. Each clickable view is also kept in its own field so unbind can detach its
 * listener. tv_quicklogin_other gets a listener but no activity field. unbind nulls the activity
 * fields, then detaches the listeners, and throws if called twice.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  /**
   * These four fields exist only so unbind can detach the click listeners.
   */
  private View viewQuickLoginLogin;

  private View viewLoginBack;

  private View viewQuickLoginOther;

  private View viewSendCode;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is followed by castView. The message names both the field and the method,
    // so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_quicklogin_login, "field 'tv_quicklogin_login' and method 'onViewClicked'");
    target.tv_quicklogin_login = Utils.castView(view, R.id.tv_quicklogin_login, "field 'tv_quicklogin_login'", TextView.class);
    viewQuickLoginLogin = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_verifylogin_code = Utils.findRequiredViewAsType(source, R.id.et_verifylogin_code, "field 'et_verifylogin_code'", EditText.class);
    // Kept as a plain View, so no cast is needed.
    target.v_verifycode_line = Utils.findRequiredView(source, R.id.v_verifycode_line, "field 'v_verifycode_line'");
    view = Utils.findRequiredView(source, R.id.tv_verifylogin_sendcode, "field 'tv_verifylogin_sendcode' and method 'onViewClicked'");
    target.tv_verifylogin_sendcode = Utils.castView(view, R.id.tv_verifylogin_sendcode, "field 'tv_verifylogin_sendcode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'iv_login_back' and method 'onViewClicked'");
    target.iv_login_back = Utils.castView(view, R.id.iv_login_back, "field 'iv_login_back'", ImageView.class);
    viewLoginBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_quicklogin_protocal = Utils.findRequiredViewAsType(source, R.id.tv_quicklogin_protocal, "field 'tv_quicklogin_protocal'", TextView.class);
    // Only the click handler is bound here, because the activity declares no field for this id.
    view = Utils.findRequiredView(source, R.id.tv_quicklogin_other, "method 'onViewClicked'");
    viewQuickLoginOther = view;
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
    QuickLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quicklogin_login = null;
    target.et_verifylogin_code = null;
    target.v_verifycode_line = null;
    target.tv_verifylogin_sendcode = null;
    target.iv_login_back = null;
    target.tv_quicklogin_protocal = null;

    // Removing the listeners drops their references to the activity, after the fields themselves
    // have been nulled.
    viewQuickLoginLogin.setOnClickListener(null);
    viewQuickLoginLogin = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewLoginBack.setOnClickListener(null);
    viewLoginBack = null;
    viewQuickLoginOther.setOnClickListener(null);
    viewQuickLoginOther = null;
  }
}
