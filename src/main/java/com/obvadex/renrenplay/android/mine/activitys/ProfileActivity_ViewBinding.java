/*
 * Looks up the profile screen's widgets in a view hierarchy, stores them in fields of a
 * ProfileActivity, and routes taps on sixteen of them to that activity's single onViewClicked
 * method. Binding happens entirely in the constructor: each widget is looked up by resource id,
 * cast to the type its field declares, and, where it is clickable, given a debouncing click
 * listener. The binding keeps its own references to the clicked views. That way unbind can later
 * null every activity field it filled and detach every listener it set. unbind may run only once
 * per binding.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Unbinder that owns the link between one ProfileActivity and its views; the object passed in
 * stays bound until unbind is called.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private ProfileActivity target;

  /**
   * Each of these sixteen fields holds a view that received a click listener here, so unbind can
   * remove exactly the listeners this binding added.
   */
  private View viewPersonalSetting;

  private View viewPersonalHead;

  private View viewGiftAddFriend;

  private View viewPersonalChat;

  private View viewVoiceAutographContainer;

  private View viewVoiceSign;

  private View viewVoiceAutographLike;

  private View viewTitleBar;

  private View viewToolbarHead;

  private View viewPersonalBack;

  private View viewProfileGift;

  private View viewSameDress;

  private View viewPersonalPlaying;

  private View viewShengsheng;

  private View viewDynamicEmpty;

  /**
   * The only clickable view with no matching field on the activity, so this reference is the sole
   * handle unbind has for clearing its listener.
   */
  private View viewGuardMore;

  /**
   * Binds against the activity's whole window, so the activity's content must already be in place;
   * otherwise the first required lookup fails.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The decor view is the root of the window's hierarchy, so every id set as the activity's
    // content is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused scratch variable that holds each clickable view between its lookup, its cast into the
    // activity field and its listener assignment.
    View view;
    // A required lookup throws IllegalStateException when the id is absent from source; the quoted
    // text names the field in that error message.
    target.swiperefresh_profile = Utils.findRequiredViewAsType(source, R.id.swiperefresh_profile, "field 'swiperefresh_profile'", SwipeRefreshLayout.class);
    // Clickable views are fetched untyped first, because the same View object is needed both for
    // the typed activity field and for the listener reference kept here.
    view = Utils.findRequiredView(source, R.id.iv_personal_setting, "field 'iv_personal_setting' and method 'onViewClicked'");
    // castView checks that the found view is really an ImageView before assigning it, and throws
    // with the quoted description if it is not.
    target.iv_personal_setting = Utils.castView(view, R.id.iv_personal_setting, "field 'iv_personal_setting'", ImageView.class);
    viewPersonalSetting = view;
    // DebouncingOnClickListener drops taps that arrive before an earlier tap has been handled, so
    // a fast double tap reaches the activity once. The anonymous class captures the final target
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this one handler, so the activity must tell the sources
        // apart, for example by the id of clicked.
        target.onViewClicked(clicked);
      }
    });
    // Same lookup, cast, store and listen pattern as above; the cast fails if the layout's view is
    // not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.civ_personal_head, "field 'civ_personal_head' and method 'onViewClicked'");
    target.civ_personal_head = Utils.castView(view, R.id.civ_personal_head, "field 'civ_personal_head'", CircleImageView.class);
    viewPersonalHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
    target.tv_personal_level = Utils.findRequiredViewAsType(source, R.id.tv_personal_level, "field 'tv_personal_level'", TextView.class);
    target.iv_profile_charm = Utils.findRequiredViewAsType(source, R.id.iv_profile_charm, "field 'iv_profile_charm'", ImageView.class);
    target.tv_personal_charm = Utils.findRequiredViewAsType(source, R.id.tv_personal_charm, "field 'tv_personal_charm'", TextView.class);
    target.tv_personal_area = Utils.findRequiredViewAsType(source, R.id.tv_personal_area, "field 'tv_personal_area'", TextView.class);
    target.tv_personal_area_line = Utils.findRequiredViewAsType(source, R.id.tv_personal_area_line, "field 'tv_personal_area_line'", TextView.class);
    target.scr_personal = Utils.findRequiredViewAsType(source, R.id.scr_personal, "field 'scr_personal'", NestedScrollView.class);
    target.ll_personal_guardlistcontainer = Utils.findRequiredViewAsType(source, R.id.ll_personal_guardlistcontainer, "field 'll_personal_guardlistcontainer'", LinearLayout.class);
    target.rl_personaal_guard = Utils.findRequiredViewAsType(source, R.id.rl_personaal_guard, "field 'rl_personaal_guard'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id satisfies the field.
    target.view_personal_guard_line = Utils.findRequiredView(source, R.id.view_personal_guard_line, "field 'view_personal_guard_line'");
    target.ll_personal_relation = Utils.findRequiredViewAsType(source, R.id.ll_personal_relation, "field 'll_personal_relation'", LinearLayout.class);
    // The description names both the field and onViewClicked, so a missing id reports which
    // handler could not be attached.
    view = Utils.findRequiredView(source, R.id.ll_personal_gift_addfriend, "field 'll_personal_gift_addfriend' and method 'onViewClicked'");
    target.ll_personal_gift_addfriend = Utils.castView(view, R.id.ll_personal_gift_addfriend, "field 'll_personal_gift_addfriend'", LinearLayout.class);
    viewGiftAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_chat, "field 'll_personal_chat' and method 'onViewClicked'");
    target.ll_personal_chat = Utils.castView(view, R.id.ll_personal_chat, "field 'll_personal_chat'", LinearLayout.class);
    viewPersonalChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_profile_chat = Utils.findRequiredViewAsType(source, R.id.tv_profile_chat, "field 'tv_profile_chat'", TextView.class);
    target.tv_personal_autograph = Utils.findRequiredViewAsType(source, R.id.tv_personal_autograph, "field 'tv_personal_autograph'", TextView.class);
    target.fl_personal_black = Utils.findRequiredViewAsType(source, R.id.fl_personal_black, "field 'fl_personal_black'", FrameLayout.class);
    // This container and the two text views bound after it each get their own listener; a tap
    // handled by one does not involve the others' listeners here.
    view = Utils.findRequiredView(source, R.id.rl_personal_voice_autograph_container, "field 'rl_personal_voice_autograph_container' and method 'onViewClicked'");
    target.rl_personal_voice_autograph_container = Utils.castView(view, R.id.rl_personal_voice_autograph_container, "field 'rl_personal_voice_autograph_container'", RelativeLayout.class);
    viewVoiceAutographContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_voicesign, "field 'tv_personal_voicesign' and method 'onViewClicked'");
    target.tv_personal_voicesign = Utils.castView(view, R.id.tv_personal_voicesign, "field 'tv_personal_voicesign'", TextView.class);
    viewVoiceSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_voice_autograph_like, "field 'tv_personal_voice_autograph_like' and method 'onViewClicked'");
    target.tv_personal_voice_autograph_like = Utils.castView(view, R.id.tv_personal_voice_autograph_like, "field 'tv_personal_voice_autograph_like'", TextView.class);
    viewVoiceAutographLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Stored only for the activity's use; this binding sets no listener or animation state on the
    // Lottie view.
    target.lottie_personal_voicesign = Utils.findRequiredViewAsType(source, R.id.lottie_personal_voicesign, "field 'lottie_personal_voicesign'", LottieAnimationView.class);
    target.toolbar_personal = Utils.findRequiredViewAsType(source, R.id.toolbar_personal, "field 'toolbar_personal'", CollapsingToolbarLayout.class);
    // The toolbar itself is made clickable, so taps on its empty area also reach onViewClicked,
    // alongside the toolbar head and back button below.
    view = Utils.findRequiredView(source, R.id.titlebar_personal, "field 'titlebar_personal' and method 'onViewClicked'");
    target.titlebar_personal = Utils.castView(view, R.id.titlebar_personal, "field 'titlebar_personal'", Toolbar.class);
    viewTitleBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_personal_toolbar_head, "field 'civ_personal_toolbar_head' and method 'onViewClicked'");
    target.civ_personal_toolbar_head = Utils.castView(view, R.id.civ_personal_toolbar_head, "field 'civ_personal_toolbar_head'", CircleImageView.class);
    viewToolbarHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal_back, "field 'iv_personal_back' and method 'onViewClicked'");
    target.iv_personal_back = Utils.castView(view, R.id.iv_personal_back, "field 'iv_personal_back'", ImageView.class);
    viewPersonalBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // AppBarLayout and CollapsingToolbarLayout fields are looked up by type only; a mismatch in
    // the layout throws here at bind time.
    target.appbar_personal = Utils.findRequiredViewAsType(source, R.id.appbar_personal, "field 'appbar_personal'", AppBarLayout.class);
    target.rl_personal_unity = Utils.findRequiredViewAsType(source, R.id.rl_personal_unity, "field 'rl_personal_unity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_profile_gift, "field 'tv_profile_gift' and method 'onViewClicked'");
    target.tv_profile_gift = Utils.castView(view, R.id.tv_profile_gift, "field 'tv_profile_gift'", TextView.class);
    viewProfileGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile_samedress, "field 'tv_profile_samedress' and method 'onViewClicked'");
    target.tv_profile_samedress = Utils.castView(view, R.id.tv_profile_samedress, "field 'tv_profile_samedress'", TextView.class);
    viewSameDress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text views here and at 201, 211 and 212 carry no listener; only rl_personal_playing in
    // this group responds to taps.
    target.tv_profile_playing_title = Utils.findRequiredViewAsType(source, R.id.tv_profile_playing_title, "field 'tv_profile_playing_title'", TextView.class);
    target.tv_profile_playing = Utils.findRequiredViewAsType(source, R.id.tv_profile_playing, "field 'tv_profile_playing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_playing, "field 'rl_personal_playing' and method 'onViewClicked'");
    target.rl_personal_playing = Utils.castView(view, R.id.rl_personal_playing, "field 'rl_personal_playing'", RelativeLayout.class);
    viewPersonalPlaying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_profile_playing_name = Utils.findRequiredViewAsType(source, R.id.tv_profile_playing_name, "field 'tv_profile_playing_name'", TextView.class);
    target.iv_profile_playing_bg = Utils.findRequiredViewAsType(source, R.id.iv_profile_playing_bg, "field 'iv_profile_playing_bg'", ImageView.class);
    // The name is used as it stands in both the id and the field; as with the others, a missing id
    // aborts binding.
    view = Utils.findRequiredView(source, R.id.rl_profile_shengsheng, "field 'rl_profile_shengsheng' and method 'onViewClicked'");
    target.rl_profile_shengsheng = Utils.castView(view, R.id.rl_profile_shengsheng, "field 'rl_profile_shengsheng'", RelativeLayout.class);
    viewShengsheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_profile_shengsheng_count = Utils.findRequiredViewAsType(source, R.id.tv_profile_shengsheng_count, "field 'tv_profile_shengsheng_count'", TextView.class);
    target.view_personal_playing_line = Utils.findRequiredView(source, R.id.view_personal_playing_line, "field 'view_personal_playing_line'");
    // The list view must be a CommonRecycleView, or the cast inside this lookup throws.
    target.crv_personal_dynamiclist = Utils.findRequiredViewAsType(source, R.id.crv_personal_dynamiclist, "field 'crv_personal_dynamiclist'", CommonRecycleView.class);
    // The empty-state text view is clickable, so it receives taps only while the activity shows
    // it.
    view = Utils.findRequiredView(source, R.id.tv_personal_dynamic_empty, "field 'tv_personal_dynamic_empty' and method 'onViewClicked'");
    target.tv_personal_dynamic_empty = Utils.castView(view, R.id.tv_personal_dynamic_empty, "field 'tv_personal_dynamic_empty'", TextView.class);
    viewDynamicEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up only to attach the handler; nothing on the activity refers to this view, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_personal_guard_more, "method 'onViewClicked'");
    viewGuardMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Any second unbind, or an unbind after a failed release, is rejected here instead of silently
    // clearing fields on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the release work, so a later call finds null and throws even if the steps
    // below are reached only once.
    this.target = null;

    // Every activity field filled in the constructor is reset to null, so the activity keeps no
    // widget from a hierarchy that may be discarded.
    target.swiperefresh_profile = null;
    target.iv_personal_setting = null;
    target.civ_personal_head = null;
    target.tv_personal_name = null;
    target.tv_personal_level = null;
    target.iv_profile_charm = null;
    target.tv_personal_charm = null;
    target.tv_personal_area = null;
    target.tv_personal_area_line = null;
    target.scr_personal = null;
    target.ll_personal_guardlistcontainer = null;
    target.rl_personaal_guard = null;
    target.view_personal_guard_line = null;
    target.ll_personal_relation = null;
    target.ll_personal_gift_addfriend = null;
    target.ll_personal_chat = null;
    target.tv_profile_chat = null;
    target.tv_personal_autograph = null;
    target.fl_personal_black = null;
    target.rl_personal_voice_autograph_container = null;
    target.tv_personal_voicesign = null;
    target.tv_personal_voice_autograph_like = null;
    target.lottie_personal_voicesign = null;
    target.toolbar_personal = null;
    target.titlebar_personal = null;
    target.civ_personal_toolbar_head = null;
    target.iv_personal_back = null;
    target.appbar_personal = null;
    target.rl_personal_unity = null;
    target.tv_profile_gift = null;
    target.tv_profile_samedress = null;
    target.tv_profile_playing_title = null;
    target.tv_profile_playing = null;
    target.rl_personal_playing = null;
    target.tv_profile_playing_name = null;
    target.iv_profile_playing_bg = null;
    target.rl_profile_shengsheng = null;
    target.tv_profile_shengsheng_count = null;
    target.view_personal_playing_line = null;
    target.crv_personal_dynamiclist = null;
    target.tv_personal_dynamic_empty = null;

    // Each listener holds the activity through its captured target, so removing it breaks the path
    // from the view tree back to the activity.
    viewPersonalSetting.setOnClickListener(null);
    viewPersonalSetting = null;
    viewPersonalHead.setOnClickListener(null);
    viewPersonalHead = null;
    viewGiftAddFriend.setOnClickListener(null);
    viewGiftAddFriend = null;
    viewPersonalChat.setOnClickListener(null);
    viewPersonalChat = null;
    viewVoiceAutographContainer.setOnClickListener(null);
    viewVoiceAutographContainer = null;
    viewVoiceSign.setOnClickListener(null);
    viewVoiceSign = null;
    viewVoiceAutographLike.setOnClickListener(null);
    viewVoiceAutographLike = null;
    viewTitleBar.setOnClickListener(null);
    viewTitleBar = null;
    viewToolbarHead.setOnClickListener(null);
    viewToolbarHead = null;
    viewPersonalBack.setOnClickListener(null);
    viewPersonalBack = null;
    viewProfileGift.setOnClickListener(null);
    viewProfileGift = null;
    viewSameDress.setOnClickListener(null);
    viewSameDress = null;
    viewPersonalPlaying.setOnClickListener(null);
    viewPersonalPlaying = null;
    viewShengsheng.setOnClickListener(null);
    viewShengsheng = null;
    viewDynamicEmpty.setOnClickListener(null);
    viewDynamicEmpty = null;
    // The guard-more view is cleared last, like the others. Its listener is reachable only through
    // this binding, because the activity has no field for it.
    viewGuardMore.setOnClickListener(null);
    viewGuardMore = null;
  }
}
