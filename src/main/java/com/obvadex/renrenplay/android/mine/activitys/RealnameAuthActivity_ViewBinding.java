/*
 * Binds the views of RealnameAuthActivity to its fields and routes clicks on the submit and
 * privacy views to onViewClicked. The one-argument constructor searches the activity's decor view.
 * The two-argument one accepts any root, looks up each required id, casts it to the field's type,
 * and keeps the two clickable views so unbind can detach their listeners. unbind clears every
 * field and both listeners, and it can run only once per binding.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.MyEditText;

public class RealnameAuthActivity_ViewBinding implements Unbinder {
  private RealnameAuthActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; privacyView serves the same
   * purpose.
   */
  private View submitView;

  private View privacyView;

  @UiThread
  public RealnameAuthActivity_ViewBinding(RealnameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthActivity_ViewBinding(final RealnameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view has another type, so a layout mismatch shows up at bind time.
    target.met_realnameauth_name = Utils.findRequiredViewAsType(source, R.id.met_realnameauth_name, "field 'met_realnameauth_name'", MyEditText.class);
    target.met_realnameauth_id = Utils.findRequiredViewAsType(source, R.id.met_realnameauth_id, "field 'met_realnameauth_id'", MyEditText.class);
    target.tv_realnameauth_check = Utils.findRequiredViewAsType(source, R.id.tv_realnameauth_check, "field 'tv_realnameauth_check'", TextView.class);
    // The lookup message names both the field and the click method because this single view feeds
    // both.
    view = Utils.findRequiredView(source, R.id.tv_realnameauth_submit, "field 'tv_realnameauth_submit' and method 'onViewClicked'");
    target.tv_realnameauth_submit = Utils.castView(view, R.id.tv_realnameauth_submit, "field 'tv_realnameauth_submit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_realnameauth_tips = Utils.findRequiredViewAsType(source, R.id.tv_realnameauth_tips, "field 'tv_realnameauth_tips'", TextView.class);
    target.tv_realnameauth_phoneline = Utils.findRequiredView(source, R.id.tv_realnameauth_phoneline, "field 'tv_realnameauth_phoneline'");
    target.tv_realnameauth_idline = Utils.findRequiredView(source, R.id.tv_realnameauth_idline, "field 'tv_realnameauth_idline'");
    target.checkbox_realnameauth = Utils.findRequiredViewAsType(source, R.id.checkbox_realnameauth, "field 'checkbox_realnameauth'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_realnameauth_privacy, "field 'tv_realnameauth_privacy' and method 'onViewClicked'");
    target.tv_realnameauth_privacy = Utils.castView(view, R.id.tv_realnameauth_privacy, "field 'tv_realnameauth_privacy'", TextView.class);
    privacyView = view;
    // The privacy view gets the same debounced handler, and onViewClicked tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_realnameauth = Utils.findRequiredViewAsType(source, R.id.iv_realnameauth, "field 'iv_realnameauth'", ImageView.class);
    target.tv_realnameauth_success = Utils.findRequiredViewAsType(source, R.id.tv_realnameauth_success, "field 'tv_realnameauth_success'", TextView.class);
    target.tv_realnameauth_realname = Utils.findRequiredViewAsType(source, R.id.tv_realnameauth_realname, "field 'tv_realnameauth_realname'", TextView.class);
    target.tv_realnameauth_realid = Utils.findRequiredViewAsType(source, R.id.tv_realnameauth_realid, "field 'tv_realnameauth_realid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAuthActivity target = this.target;
    // Clearing target right after the check makes a second unbind call throw instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.met_realnameauth_name = null;
    target.met_realnameauth_id = null;
    target.tv_realnameauth_check = null;
    target.tv_realnameauth_submit = null;
    target.tv_realnameauth_tips = null;
    target.tv_realnameauth_phoneline = null;
    target.tv_realnameauth_idline = null;
    target.checkbox_realnameauth = null;
    target.tv_realnameauth_privacy = null;
    target.iv_realnameauth = null;
    target.tv_realnameauth_success = null;
    target.tv_realnameauth_realname = null;
    target.tv_realnameauth_realid = null;

    // Removing the listeners drops the anonymous handlers that capture target, so these views no
    // longer reference the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
