/*
 * Binds the user-card dialog's views in ButterKnife style. The constructor looks up each view by
 * id under a source view, stores it in the dialog's package-private fields, and routes thirteen
 * clickable views to the dialog's single onViewClicked method. Those clickable views are also kept
 * here so unbind can remove their listeners. unbind clears the dialog's fields and those
 * listeners, and it may run only once.
 */
package com.obvadex.renrenplay.android.room.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class VoiceRoomShowUsersMenuDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private VoiceRoomShowUsersMenuDialog target;

  /**
   * Click-bound views are held so unbind can detach their listeners. The last three, atView,
   * giveView and usercardParentView, have no matching dialog field.
   */
  private View civHeadView;

  private View addFriendView;

  private View inviteView;

  private View sendPresentView;

  private View leaveSeatView;

  private View usercardView;

  private View givegiftView;

  private View givegiftGoldView;

  private View givegiftDiamondView;

  private View givegiftBagView;

  private View atView;

  private View giveView;

  private View usercardParentView;

  @UiThread
  public VoiceRoomShowUsersMenuDialog_ViewBinding(VoiceRoomShowUsersMenuDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomShowUsersMenuDialog_ViewBinding(final VoiceRoomShowUsersMenuDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source. The
    // description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    // castView checks the view against CircleImageView and fails with the same kind of message if
    // the type differs.
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    // Kept for unbind. The local view variable is reused for every later click-bound lookup.
    civHeadView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the current one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every handler in this constructor forwards to the same onViewClicked, so that method
        // must branch on the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // The header's frame, name, level, sex and address views are bound as fields only, with no
    // click handling.
    target.iv_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'iv_head_frame'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    // The add-friend, invite, send-present and leave-seat texts below follow the same pattern:
    // field, kept view, debounced click.
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'onViewClicked'");
    target.tv_add_friend = Utils.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usercard_invite, "field 'tv_usercard_invite' and method 'onViewClicked'");
    target.tv_usercard_invite = Utils.castView(view, R.id.tv_usercard_invite, "field 'tv_usercard_invite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_present, "field 'tv_send_present' and method 'onViewClicked'");
    target.tv_send_present = Utils.castView(view, R.id.tv_send_present, "field 'tv_send_present'", TextView.class);
    sendPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usercard_leaveseat, "field 'tv_usercard_leaveseat' and method 'onViewClicked'");
    target.tv_usercard_leaveseat = Utils.castView(view, R.id.tv_usercard_leaveseat, "field 'tv_usercard_leaveseat'", TextView.class);
    leaveSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The action list is bound as a RecyclerView field only; its items are not wired here.
    target.rv_voiceroom_usercard_actions = Utils.findRequiredViewAsType(source, R.id.rv_voiceroom_usercard_actions, "field 'rv_voiceroom_usercard_actions'", RecyclerView.class);
    // The usercard container is clickable and bound to a RelativeLayout field. Its parent, bound
    // near the end, is clickable too.
    view = Utils.findRequiredView(source, R.id.rl_vr_usercard, "field 'rl_vr_usercard' and method 'onViewClicked'");
    target.rl_vr_usercard = Utils.castView(view, R.id.rl_vr_usercard, "field 'rl_vr_usercard'", RelativeLayout.class);
    usercardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // In the give-gift panel, the panel root and its gold, diamond and bag texts are clickable
    // fields. The pager, indicator, head and name are fields only.
    view = Utils.findRequiredView(source, R.id.ll_givegift, "field 'll_givegift' and method 'onViewClicked'");
    target.ll_givegift = Utils.castView(view, R.id.ll_givegift, "field 'll_givegift'", LinearLayout.class);
    givegiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the find and the type check in one call, with no click handler.
    target.viewpager_givegift = Utils.findRequiredViewAsType(source, R.id.viewpager_givegift, "field 'viewpager_givegift'", ViewPager.class);
    target.ll_givegift_indicator = Utils.findRequiredViewAsType(source, R.id.ll_givegift_indicator, "field 'll_givegift_indicator'", LinearLayout.class);
    target.civ_givegift_head = Utils.findRequiredViewAsType(source, R.id.civ_givegift_head, "field 'civ_givegift_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_givegift_gold, "field 'tv_givegift_gold' and method 'onViewClicked'");
    target.tv_givegift_gold = Utils.castView(view, R.id.tv_givegift_gold, "field 'tv_givegift_gold'", TextView.class);
    givegiftGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_givegift_diamond, "field 'tv_givegift_diamond' and method 'onViewClicked'");
    target.tv_givegift_diamond = Utils.castView(view, R.id.tv_givegift_diamond, "field 'tv_givegift_diamond'", TextView.class);
    givegiftDiamondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_givegift_name = Utils.findRequiredViewAsType(source, R.id.tv_givegift_name, "field 'tv_givegift_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_givegift_bag, "field 'tv_givegift_bag' and method 'onViewClicked'");
    target.tv_givegift_bag = Utils.castView(view, R.id.tv_givegift_bag, "field 'tv_givegift_bag'", TextView.class);
    givegiftBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for clicks only: the description names just the method, and the dialog gets no field
    // for this view.
    view = Utils.findRequiredView(source, R.id.tv_at, "method 'onViewClicked'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_givegift_give, "method 'onViewClicked'");
    giveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last click binding. unbind expects every kept view, including this one, to be non-null.
    view = Utils.findRequiredView(source, R.id.rl_vr_usercard_parent, "method 'onViewClicked'");
    usercardParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomShowUsersMenuDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else means that even if a later step fails, this binding
    // stays marked as unbound.
    this.target = null;

    // Nulls all twenty view fields on the dialog so it no longer holds views after unbinding. The
    // dialog's code must not use them afterwards.
    target.civ_head = null;
    target.iv_head_frame = null;
    target.tv_name = null;
    target.tv_level = null;
    target.tv_sex = null;
    target.tv_addr = null;
    target.tv_add_friend = null;
    target.tv_usercard_invite = null;
    target.tv_send_present = null;
    target.tv_usercard_leaveseat = null;
    target.rv_voiceroom_usercard_actions = null;
    target.rl_vr_usercard = null;
    target.ll_givegift = null;
    target.viewpager_givegift = null;
    target.ll_givegift_indicator = null;
    target.civ_givegift_head = null;
    target.tv_givegift_gold = null;
    target.tv_givegift_diamond = null;
    target.tv_givegift_name = null;
    target.tv_givegift_bag = null;

    // Removing each listener drops the handler's reference to the dialog, held through target, and
    // the view is then released.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    sendPresentView.setOnClickListener(null);
    sendPresentView = null;
    leaveSeatView.setOnClickListener(null);
    leaveSeatView = null;
    usercardView.setOnClickListener(null);
    usercardView = null;
    givegiftView.setOnClickListener(null);
    givegiftView = null;
    givegiftGoldView.setOnClickListener(null);
    givegiftGoldView = null;
    givegiftDiamondView.setOnClickListener(null);
    givegiftDiamondView = null;
    givegiftBagView.setOnClickListener(null);
    givegiftBagView = null;
    atView.setOnClickListener(null);
    atView = null;
    giveView.setOnClickListener(null);
    giveView = null;
    // Detaches the thirteenth and final kept listener. unbind touches no other state.
    usercardParentView.setOnClickListener(null);
    usercardParentView = null;
  }
}
