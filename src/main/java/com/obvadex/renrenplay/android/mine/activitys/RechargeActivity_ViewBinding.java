/*
 * Binds RechargeActivity's balance text, balance title and recycler view fields from the
 * activity's decor view or a given root, and unbind nulls them again; no click listeners are
 * attached.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.tv_recharge_balance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tv_recharge_balance'", TextView.class);
    target.rv_recharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rv_recharge'", RecyclerView.class);
    target.tv_recharge_balancetitle = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balancetitle, "field 'tv_recharge_balancetitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target is cleared here first, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recharge_balance = null;
    target.rv_recharge = null;
    target.tv_recharge_balancetitle = null;
  }
}
