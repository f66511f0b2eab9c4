/*
 * Connects AvatarDialog to its layout. The constructor finds each view by id in the source view,
 * stores it in the dialog's fields, and wires the three option buttons and the confirm button to
 * onViewClicked. The clickable views are also kept here so unbind can detach their listeners after
 * nulling every bound field. unbind may run only once; a second call throws.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class AvatarDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a repeated call.
   */
  private AvatarDialog target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View viewSelectOne;

  private View viewSelectTwo;

  private View viewSelectThree;

  private View viewDetermine;

  @UiThread
  public AvatarDialog_ViewBinding(AvatarDialog target) {
    // Binds against the dialog window's decor view, so the dialog must already have a window
    // holding its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarDialog_ViewBinding(final AvatarDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout,
    // and the quoted text names the field in that message. It also checks the view's type.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    // Clickable views are found first and cast separately, so the same view object both fills the
    // field and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_one, "field 'tvSelectOne' and method 'onViewClicked'");
    target.tvSelectOne = Utils.castView(view, R.id.tv_select_one, "field 'tvSelectOne'", TextView.class);
    viewSelectOne = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on confirm is
    // not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_two, "field 'tvSelectTwo' and method 'onViewClicked'");
    target.tvSelectTwo = Utils.castView(view, R.id.tv_select_two, "field 'tvSelectTwo'", TextView.class);
    viewSelectTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_three, "field 'tvSelectThree' and method 'onViewClicked'");
    target.tvSelectThree = Utils.castView(view, R.id.tv_select_three, "field 'tvSelectThree'", TextView.class);
    viewSelectThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlGoodsBackLayout = Utils.findRequiredViewAsType(source, R.id.rl_goods_back_layout, "field 'rlGoodsBackLayout'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tv_mall_avatar_duration = Utils.findRequiredViewAsType(source, R.id.tv_mall_avatar_duration, "field 'tv_mall_avatar_duration'", TextView.class);
    target.ll_mall_avatar_duration = Utils.findRequiredViewAsType(source, R.id.ll_mall_avatar_duration, "field 'll_mall_avatar_duration'", LinearLayout.class);
    target.tv_avatar_desc = Utils.findRequiredViewAsType(source, R.id.tv_avatar_desc, "field 'tv_avatar_desc'", TextView.class);
    target.tv_avatar_desc_title = Utils.findRequiredViewAsType(source, R.id.tv_avatar_desc_title, "field 'tv_avatar_desc_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.tvSelectOne = null;
    target.tvSelectTwo = null;
    target.tvSelectThree = null;
    target.tvDetermine = null;
    target.rlGoodsBackLayout = null;
    target.ivHead = null;
    target.tv_mall_avatar_duration = null;
    target.ll_mall_avatar_duration = null;
    target.tv_avatar_desc = null;
    target.tv_avatar_desc_title = null;

    // Removing the listeners drops each anonymous listener's reference to the dialog.
    viewSelectOne.setOnClickListener(null);
    viewSelectOne = null;
    viewSelectTwo.setOnClickListener(null);
    viewSelectTwo = null;
    viewSelectThree.setOnClickListener(null);
    viewSelectThree = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
