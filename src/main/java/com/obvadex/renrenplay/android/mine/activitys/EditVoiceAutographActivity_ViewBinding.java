/*
 * Connects EditVoiceAutographActivity's six bound fields to its layout and sends taps on the play
 * and delete icons to onViewClicked. The constructor finds each view under the source root and
 * casts it, failing if an id is missing or has another type. unbind may run once: it nulls the
 * fields and removes both listeners.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.audio.view.RecordingView;

public class EditVoiceAutographActivity_ViewBinding implements Unbinder {
  private EditVoiceAutographActivity target;

  /**
   * Kept only so unbind can detach the listeners set on the play and delete icons.
   */
  private View viewPlay;

  private View viewDel;

  @UiThread
  public EditVoiceAutographActivity_ViewBinding(EditVoiceAutographActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVoiceAutographActivity_ViewBinding(final EditVoiceAutographActivity target,
      View source) {
    this.target = target;

    target.recordingview_voice = Utils.findRequiredViewAsType(source, R.id.recordingview_voice, "field 'recordingview_voice'", RecordingView.class);
    target.tv_voiceautograph_duration = Utils.findRequiredViewAsType(source, R.id.tv_voiceautograph_duration, "field 'tv_voiceautograph_duration'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_voiceautograph_play, "field 'iv_voiceautograph_play' and method 'onViewClicked'");
    target.iv_voiceautograph_play = Utils.castView(view, R.id.iv_voiceautograph_play, "field 'iv_voiceautograph_play'", ImageView.class);
    viewPlay = view;
    // Debounced, so a rapid double tap reaches onViewClicked once and togglePlayback does not
    // start and stop in one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_voiceautograph = Utils.findRequiredViewAsType(source, R.id.rl_voiceautograph, "field 'rl_voiceautograph'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_voiceautograph_del, "field 'iv_voiceautograph_del' and method 'onViewClicked'");
    target.iv_voiceautograph_del = Utils.castView(view, R.id.iv_voiceautograph_del, "field 'iv_voiceautograph_del'", ImageView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lottie_voiceautograph = Utils.findRequiredViewAsType(source, R.id.lottie_voiceautograph, "field 'lottie_voiceautograph'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVoiceAutographActivity target = this.target;
    // Throws on a second unbind, before reaching the listener fields below that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordingview_voice = null;
    target.tv_voiceautograph_duration = null;
    target.iv_voiceautograph_play = null;
    target.rl_voiceautograph = null;
    target.iv_voiceautograph_del = null;
    target.lottie_voiceautograph = null;

    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
