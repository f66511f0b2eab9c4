/*
 * Wires SplashActivity's annotated fields to the views of its layout and routes taps on the skip
 * text and the like area to its onViewClicked. The constructor must run after the content view
 * exists, since every lookup is required and fails if the id is missing. unbind reverses each
 * assignment and listener so the activity no longer holds the views.
 */
package com.obvadex.renrenplay.android.desktop.activitys;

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

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CircleImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private SplashActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners after the target's
   * fields have been nulled.
   */
  private View jumpOverView;

  private View likeLayoutView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'tvJumpOver' and method 'onViewClicked'");
    target.tvJumpOver = Utils.castView(view, R.id.tv_jump_over, "field 'tvJumpOver'", TextView.class);
    jumpOverView = view;
    // The debouncing listener ignores taps that arrive before the previous one is released, so a
    // quick double tap on skip reaches onViewClicked, and thus routeOnce, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'rlHeadLayout'", RelativeLayout.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.rlUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_info_layout, "field 'rlUserInfoLayout'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_like_layout, "field 'rlLikeLayout' and method 'onViewClicked'");
    target.rlLikeLayout = Utils.castView(view, R.id.rl_like_layout, "field 'rlLikeLayout'", RelativeLayout.class);
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_voice_layout, "field 'rlVoiceLayout'", RelativeLayout.class);
    target.lavBeat = Utils.findRequiredViewAsType(source, R.id.lav_beat, "field 'lavBeat'", LottieAnimationView.class);
    target.lavDiffusion = Utils.findRequiredViewAsType(source, R.id.lav_diffusion, "field 'lavDiffusion'", LottieAnimationView.class);
    target.lavLike = Utils.findRequiredViewAsType(source, R.id.lav_like, "field 'lavLike'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJumpOver = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.rlHeadLayout = null;
    target.tvUserAge = null;
    target.ivUserSex = null;
    target.rlUserInfoLayout = null;
    target.tvLocation = null;
    target.rlLikeLayout = null;
    target.rlVoiceLayout = null;
    target.lavBeat = null;
    target.lavDiffusion = null;
    target.lavLike = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the released activity.
    jumpOverView.setOnClickListener(null);
    jumpOverView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
  }
}
