/*
 * Butter Knife binding for PersonalActivity. The constructor finds the profile screen's views
 * under the window's decor view, stores most of them in the activity's fields and attaches click
 * listeners to fifteen of them. Every listener hands the tapped view to the single
 * target.onViewClicked, which must tell the views apart by the view it receives. Each clickable
 * view is also kept in a private field of this binding: three of them have no activity field, and
 * unbind needs all fifteen to remove their listeners. unbind may run only once; it clears the
 * activity's fields first and then the listeners.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Views that received a click listener are held here until unbind removes it; these names belong
   * to this binding and differ from the activity's field names.
   */
  private View viewSetting;

  private View viewHead;

  private View viewPlaying;

  private View viewGiftAddFriend;

  private View viewAutograph;

  private View viewVoiceAutograph;

  private View viewVoiceSign;

  private View viewVoiceAutographLike;

  private View viewTitleBar;

  private View viewToolbarHead;

  private View viewBack;

  private View viewGuardMore;

  private View viewDynamic;

  private View viewChat;

  private View viewSound;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the whole decor view as the search root, so the ids may sit anywhere in the activity's
    // window; the content view must already be set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the activity's field,
    // saved in a binding field and then given its listener.
    View view;
    // The description string only feeds the exception message raised when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_personal_setting, "field 'iv_personal_setting' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a change of view type in the
    // layout shows up at bind time rather than on first use.
    target.iv_personal_setting = Utils.castView(view, R.id.iv_personal_setting, "field 'iv_personal_setting'", ImageView.class);
    viewSetting = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners. A second tap on
    // any bound view before the re-enable posted to the main thread runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener passes v, the clicked view, so onViewClicked receives exactly the view that
        // was tapped.
        target.onViewClicked(v);
      }
    });

    // Views without a click handler are found and cast in one step and are not kept by the
    // binding.
    target.iv_personal_head = Utils.findRequiredViewAsType(source, R.id.iv_personal_head, "field 'iv_personal_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.civ_personal_head, "field 'civ_personal_head' and method 'onViewClicked'");
    target.civ_personal_head = Utils.castView(view, R.id.civ_personal_head, "field 'civ_personal_head'", CircleImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.iv_personal_headframe = Utils.findRequiredViewAsType(source, R.id.iv_personal_headframe, "field 'iv_personal_headframe'", ImageView.class);
    target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
    target.tv_personal_level = Utils.findRequiredViewAsType(source, R.id.tv_personal_level, "field 'tv_personal_level'", TextView.class);
    target.tv_personal_charmscore = Utils.findRequiredViewAsType(source, R.id.tv_personal_charmscore, "field 'tv_personal_charmscore'", TextView.class);
    target.tv_personal_area = Utils.findRequiredViewAsType(source, R.id.tv_personal_area, "field 'tv_personal_area'", TextView.class);
    target.tv_personal_area_line = Utils.findRequiredViewAsType(source, R.id.tv_personal_area_line, "field 'tv_personal_area_line'", TextView.class);
    target.tv_personal_playing = Utils.findRequiredViewAsType(source, R.id.tv_personal_playing, "field 'tv_personal_playing'", TextView.class);
    // Clicks are bound on the row ll_personal_playing, while tv_personal_playing above only fills
    // a field.
    view = Utils.findRequiredView(source, R.id.ll_personal_playing, "field 'll_personal_playing' and method 'onViewClicked'");
    target.ll_personal_playing = Utils.castView(view, R.id.ll_personal_playing, "field 'll_personal_playing'", LinearLayout.class);
    viewPlaying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Every view in this run is a plain lookup with no listener.
    target.ll_personal_guardlistcontainer = Utils.findRequiredViewAsType(source, R.id.ll_personal_guardlistcontainer, "field 'll_personal_guardlistcontainer'", LinearLayout.class);
    target.rl_personaal_guard = Utils.findRequiredViewAsType(source, R.id.rl_personaal_guard, "field 'rl_personaal_guard'", RelativeLayout.class);
    target.tv_personal_dynamiccount = Utils.findRequiredViewAsType(source, R.id.tv_personal_dynamiccount, "field 'tv_personal_dynamiccount'", TextView.class);
    target.tv_personal_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_personal_dynamic, "field 'tv_personal_dynamic'", TextView.class);
    target.ll_personal_relation = Utils.findRequiredViewAsType(source, R.id.ll_personal_relation, "field 'll_personal_relation'", LinearLayout.class);
    target.tv_personal_gift_addfriend = Utils.findRequiredViewAsType(source, R.id.tv_personal_gift_addfriend, "field 'tv_personal_gift_addfriend'", TextView.class);
    // As with the playing row, tv_personal_gift_addfriend above only fills a field, and the click
    // goes on ll_personal_gift_addfriend.
    view = Utils.findRequiredView(source, R.id.ll_personal_gift_addfriend, "field 'll_personal_gift_addfriend' and method 'onViewClicked'");
    target.ll_personal_gift_addfriend = Utils.castView(view, R.id.ll_personal_gift_addfriend, "field 'll_personal_gift_addfriend'", LinearLayout.class);
    viewGiftAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_personal_autograph, "field 'rl_personal_autograph' and method 'onViewClicked'");
    target.rl_personal_autograph = Utils.castView(view, R.id.rl_personal_autograph, "field 'rl_personal_autograph'", RelativeLayout.class);
    viewAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.iv_personal_autograph = Utils.findRequiredViewAsType(source, R.id.iv_personal_autograph, "field 'iv_personal_autograph'", ImageView.class);
    target.tv_personal_autograph = Utils.findRequiredViewAsType(source, R.id.tv_personal_autograph, "field 'tv_personal_autograph'", TextView.class);
    target.fl_personal_black = Utils.findRequiredViewAsType(source, R.id.fl_personal_black, "field 'fl_personal_black'", FrameLayout.class);
    // The voice autograph row, the voicesign text and the like text each get their own listener,
    // and all three lead to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_personal_voice_autograph, "field 'rl_personal_voice_autograph' and method 'onViewClicked'");
    target.rl_personal_voice_autograph = Utils.castView(view, R.id.rl_personal_voice_autograph, "field 'rl_personal_voice_autograph'", RelativeLayout.class);
    viewVoiceAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.iv_personal_voice_autograph_more = Utils.findRequiredViewAsType(source, R.id.iv_personal_voice_autograph_more, "field 'iv_personal_voice_autograph_more'", ImageView.class);
    target.tv_personal_autograph_title = Utils.findRequiredViewAsType(source, R.id.tv_personal_autograph_title, "field 'tv_personal_autograph_title'", TextView.class);
    target.tv_personal_voicesign_hint = Utils.findRequiredViewAsType(source, R.id.tv_personal_voicesign_hint, "field 'tv_personal_voicesign_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_voicesign, "field 'tv_personal_voicesign' and method 'onViewClicked'");
    target.tv_personal_voicesign = Utils.castView(view, R.id.tv_personal_voicesign, "field 'tv_personal_voicesign'", TextView.class);
    viewVoiceSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_personal_voice_autograph_like, "field 'tv_personal_voice_autograph_like' and method 'onViewClicked'");
    target.tv_personal_voice_autograph_like = Utils.castView(view, R.id.tv_personal_voice_autograph_like, "field 'tv_personal_voice_autograph_like'", TextView.class);
    viewVoiceAutographLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.lottie_personal_voicesign = Utils.findRequiredViewAsType(source, R.id.lottie_personal_voicesign, "field 'lottie_personal_voicesign'", LottieAnimationView.class);
    target.tv_personal_soundcount = Utils.findRequiredViewAsType(source, R.id.tv_personal_soundcount, "field 'tv_personal_soundcount'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.toolbar_personal = Utils.findRequiredViewAsType(source, R.id.toolbar_personal, "field 'toolbar_personal'", CollapsingToolbarLayout.class);
    // Taps that reach the Toolbar itself, rather than a clickable child with its own listener,
    // arrive at onViewClicked with the Toolbar as v.
    view = Utils.findRequiredView(source, R.id.titlebar_personal, "field 'titlebar_personal' and method 'onViewClicked'");
    target.titlebar_personal = Utils.castView(view, R.id.titlebar_personal, "field 'titlebar_personal'", Toolbar.class);
    viewTitleBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.civ_personal_toolbar_head, "field 'civ_personal_toolbar_head' and method 'onViewClicked'");
    target.civ_personal_toolbar_head = Utils.castView(view, R.id.civ_personal_toolbar_head, "field 'civ_personal_toolbar_head'", CircleImageView.class);
    viewToolbarHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_personal_back, "field 'iv_personal_back' and method 'onViewClicked'");
    target.iv_personal_back = Utils.castView(view, R.id.iv_personal_back, "field 'iv_personal_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Plain lookups again; a missing id here still throws, just like a clickable one.
    target.appbar_personal = Utils.findRequiredViewAsType(source, R.id.appbar_personal, "field 'appbar_personal'", AppBarLayout.class);
    target.scr_personal = Utils.findRequiredViewAsType(source, R.id.scr_personal, "field 'scr_personal'", NestedScrollView.class);
    // rl_personal_sound is bound after the plain lookups, but like the others it must be present
    // in the layout.
    view = Utils.findRequiredView(source, R.id.rl_personal_sound, "field 'rl_personal_sound' and method 'onViewClicked'");
    target.rl_personal_sound = Utils.castView(view, R.id.rl_personal_sound, "field 'rl_personal_sound'", RelativeLayout.class);
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // This view and the next two have no activity field: the description names only the method,
    // and the binding field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_personal_guard_more, "method 'onViewClicked'");
    viewGuardMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_personal_dynamic, "method 'onViewClicked'");
    viewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_personal_chat, "method 'onViewClicked'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call fails
    // fast.
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every listed activity field is null, and code that runs in the activity after
    // unbind must not use them.
    target.iv_personal_setting = null;
    target.iv_personal_head = null;
    target.civ_personal_head = null;
    target.iv_personal_headframe = null;
    target.tv_personal_name = null;
    target.tv_personal_level = null;
    target.tv_personal_charmscore = null;
    target.tv_personal_area = null;
    target.tv_personal_area_line = null;
    target.tv_personal_playing = null;
    target.ll_personal_playing = null;
    target.ll_personal_guardlistcontainer = null;
    target.rl_personaal_guard = null;
    target.tv_personal_dynamiccount = null;
    target.tv_personal_dynamic = null;
    target.ll_personal_relation = null;
    target.tv_personal_gift_addfriend = null;
    target.ll_personal_gift_addfriend = null;
    target.rl_personal_autograph = null;
    target.iv_personal_autograph = null;
    target.tv_personal_autograph = null;
    target.fl_personal_black = null;
    target.rl_personal_voice_autograph = null;
    target.iv_personal_voice_autograph_more = null;
    target.tv_personal_autograph_title = null;
    target.tv_personal_voicesign_hint = null;
    target.tv_personal_voicesign = null;
    target.tv_personal_voice_autograph_like = null;
    target.lottie_personal_voicesign = null;
    target.tv_personal_soundcount = null;
    target.rl_bottom = null;
    target.toolbar_personal = null;
    target.titlebar_personal = null;
    target.civ_personal_toolbar_head = null;
    target.iv_personal_back = null;
    target.appbar_personal = null;
    target.scr_personal = null;
    target.rl_personal_sound = null;

    // Removing each listener drops the view's reference to its anonymous listener, which captures
    // the activity.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewPlaying.setOnClickListener(null);
    viewPlaying = null;
    viewGiftAddFriend.setOnClickListener(null);
    viewGiftAddFriend = null;
    viewAutograph.setOnClickListener(null);
    viewAutograph = null;
    viewVoiceAutograph.setOnClickListener(null);
    viewVoiceAutograph = null;
    viewVoiceSign.setOnClickListener(null);
    viewVoiceSign = null;
    viewVoiceAutographLike.setOnClickListener(null);
    viewVoiceAutographLike = null;
    viewTitleBar.setOnClickListener(null);
    viewTitleBar = null;
    viewToolbarHead.setOnClickListener(null);
    viewToolbarHead = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    // The order here differs from the binding order but makes no difference, since each view is
    // cleared on its own.
    viewSound.setOnClickListener(null);
    viewSound = null;
    // The three field-less views can only be detached through these binding fields.
    viewGuardMore.setOnClickListener(null);
    viewGuardMore = null;
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    // Once viewChat is cleared, the binding holds no views at all.
    viewChat.setOnClickListener(null);
    viewChat = null;
  }
}
