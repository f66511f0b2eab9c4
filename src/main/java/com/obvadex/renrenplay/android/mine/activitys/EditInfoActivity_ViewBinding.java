/*
 * Connects EditInfoActivity's annotated view fields to the inflated layout. The constructor looks
 * up each id in a root view, which defaults to the window's decor view, assigns it to the matching
 * Activity field, and routes the auto-nickname and send-code buttons to onViewClicked. unbind
 * reverses this by nulling every field and removing both click listeners, and it may run only
 * once.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.MyEditText;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * Kept so unbind can detach the auto-nickname button's listener.
   */
  private View autoNicknameView;

  /**
   * Kept so unbind can detach the send-code button's listener.
   */
  private View sendCodeView;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the description
    // string is what the error message names.
    target.titleview_editinfo = Utils.findRequiredViewAsType(source, R.id.titleview_editinfo, "field 'titleview_editinfo'", TitleLayout.class);
    target.et_editinfo_nickname = Utils.findRequiredViewAsType(source, R.id.et_editinfo_nickname, "field 'et_editinfo_nickname'", EditText.class);
    // Looked up once as a plain View, saved for unbind, then cast to the field's type.
    autoNicknameView = view = Utils.findRequiredView(source, R.id.tv_editinfo_autonickname, "field 'tv_editinfo_autonickname' and method 'onViewClicked'");
    target.tv_editinfo_autonickname = Utils.castView(view, R.id.tv_editinfo_autonickname, "field 'tv_editinfo_autonickname'", TextView.class);
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_editinfo_nickname = Utils.findRequiredViewAsType(source, R.id.ll_editinfo_nickname, "field 'll_editinfo_nickname'", LinearLayout.class);
    target.tv_editinfo_nameline = Utils.findRequiredView(source, R.id.tv_editinfo_nameline, "field 'tv_editinfo_nameline'");
    target.met_editinfo_sign = Utils.findRequiredViewAsType(source, R.id.met_editinfo_sign, "field 'met_editinfo_sign'", MyEditText.class);
    target.tv_editinfo_phonetips = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_phonetips, "field 'tv_editinfo_phonetips'", TextView.class);
    target.et_editinfo_phone = Utils.findRequiredViewAsType(source, R.id.et_editinfo_phone, "field 'et_editinfo_phone'", EditText.class);
    target.ll_editinfo_phone = Utils.findRequiredViewAsType(source, R.id.ll_editinfo_phone, "field 'll_editinfo_phone'", LinearLayout.class);
    target.verifycode_editinfo_editphone = Utils.findRequiredViewAsType(source, R.id.verifycode_editinfo_editphone, "field 'verifycode_editinfo_editphone'", VerifyCodeView.class);
    sendCodeView = view = Utils.findRequiredView(source, R.id.tv_editinfo_sendcode, "field 'tv_editinfo_sendcode' and method 'onViewClicked'");
    target.tv_editinfo_sendcode = Utils.castView(view, R.id.tv_editinfo_sendcode, "field 'tv_editinfo_sendcode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_editinfo_editphone = Utils.findRequiredViewAsType(source, R.id.tv_editinfo_editphone, "field 'tv_editinfo_editphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // target is nulled below, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview_editinfo = null;
    target.et_editinfo_nickname = null;
    target.tv_editinfo_autonickname = null;
    target.ll_editinfo_nickname = null;
    target.tv_editinfo_nameline = null;
    target.met_editinfo_sign = null;
    target.tv_editinfo_phonetips = null;
    target.et_editinfo_phone = null;
    target.ll_editinfo_phone = null;
    target.verifycode_editinfo_editphone = null;
    target.tv_editinfo_sendcode = null;
    target.tv_editinfo_editphone = null;

    // Removing the listeners drops the views' references to the Activity.
    autoNicknameView.setOnClickListener(null);
    autoNicknameView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
