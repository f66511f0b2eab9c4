/*
 * Attaches the five views of DelAccountReasonActivity's layout to its fields by id, and nulls them
 * on unbind. The lookup and unbind rules are the same as for the other screens' bindings.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class DelAccountReasonActivity_ViewBinding implements Unbinder {
  private DelAccountReasonActivity target;

  @UiThread
  public DelAccountReasonActivity_ViewBinding(DelAccountReasonActivity target) {
    // The single-argument form looks the views up in the activity's decor view, so it needs the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelAccountReasonActivity_ViewBinding(DelAccountReasonActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class.
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TitleLayout.class);
    target.rv_del_reason = Utils.findRequiredViewAsType(source, R.id.rv_del_reason, "field 'rv_del_reason'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.et_input_reason = Utils.findRequiredViewAsType(source, R.id.et_input_reason, "field 'et_input_reason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelAccountReasonActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_title = null;
    target.rv_del_reason = null;
    target.tv_confirm = null;
    target.tv_cancel = null;
    target.et_input_reason = null;
  }
}
