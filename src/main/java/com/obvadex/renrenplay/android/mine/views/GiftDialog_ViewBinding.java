/*
 * Binds the views of a GiftDialog's layout into its fields and wires three clickable views to its
 * onViewClicked handler. unbind undoes all of it. All lookups run in the constructor, so the
 * layout must already be inflated by then. unbind may be called only once, and afterwards the
 * dialog's view fields are null and no listeners remain.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private GiftDialog target;

  private View viewDelGoodsNumber;

  private View viewAddGoodsNumber;

  private View viewDetermine;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the window and its content must
    // exist at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested class, so a layout change fails here rather than leaving a null field.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
    target.tv_goods_desc_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc_title, "field 'tv_goods_desc_title'", TextView.class);
    // Found as a plain View first, so that one instance can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_del_goods_number, "field 'ivDelGoodsNumber' and method 'onViewClicked'");
    target.ivDelGoodsNumber = Utils.castView(view, R.id.iv_del_goods_number, "field 'ivDelGoodsNumber'", ImageView.class);
    viewDelGoodsNumber = view;
    // The debouncing listener drops rapid repeat taps and forwards the rest to onViewClicked,
    // which tells the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_goods_number, "field 'ivAddGoodsNumber' and method 'onViewClicked'");
    target.ivAddGoodsNumber = Utils.castView(view, R.id.iv_add_goods_number, "field 'ivAddGoodsNumber'", ImageView.class);
    viewAddGoodsNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'etGoodsNumber'", EditText.class);
    target.rlGoodsBackLayout = Utils.findRequiredViewAsType(source, R.id.rl_goods_back_layout, "field 'rlGoodsBackLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind throws instead of silently returning.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.tvGiftDesc = null;
    target.tv_goods_desc_title = null;
    target.ivDelGoodsNumber = null;
    target.ivAddGoodsNumber = null;
    target.tvDetermine = null;
    target.etGoodsNumber = null;
    target.rlGoodsBackLayout = null;

    // Listeners are removed through the views kept here because the dialog's fields were already
    // cleared above; this drops the anonymous classes that capture the dialog.
    viewDelGoodsNumber.setOnClickListener(null);
    viewDelGoodsNumber = null;
    viewAddGoodsNumber.setOnClickListener(null);
    viewAddGoodsNumber = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
