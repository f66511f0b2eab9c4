/*
 * Looks up each required view of the dynamic detail screen inside a source view, stores it in the
 * matching field of the target activity, and wires four of those views to the activity's
 * onViewClicked(View). The one-argument constructor uses the activity window's decor view as the
 * source. unbind() clears the target's fields and removes the four click listeners. It may run
 * only once: a second call throws IllegalStateException.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.room.views.MentionEditText;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.tencentsdk.emotion.views.PlayEmotionView;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private DynamicDetailActivity target;

  /**
   * Holds the send-comment view so that unbind() can remove its click listener; the next three
   * fields do the same for their views.
   */
  private View viewSendComment;

  private View viewSendCommentS;

  private View viewCommentEmoji;

  private View viewSendCommentLayoutS;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Binding against the decor view searches the whole window, so this must run after the
    // activity's content layout has been set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names, in that
    // error, the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and reports the same field name if it is
    // not.
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    viewSendComment = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been handled,
    // so a double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second send control forwards to the same onViewClicked(View), so the activity has to
    // tell the controls apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_send_comment_s, "field 'tvSendCommentS' and method 'onViewClicked'");
    target.tvSendCommentS = Utils.castView(view, R.id.tv_send_comment_s, "field 'tvSendCommentS'", TextView.class);
    viewSendCommentS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_emoji, "field 'ivCommentEmoji' and method 'onViewClicked'");
    target.ivCommentEmoji = Utils.castView(view, R.id.iv_comment_emoji, "field 'ivCommentEmoji'", ImageView.class);
    viewCommentEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and type-checked in one call, and need no listener
    // cleanup in unbind().
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", MentionEditText.class);
    target.etInputCommentS = Utils.findRequiredViewAsType(source, R.id.et_input_comment_s, "field 'etInputCommentS'", TextView.class);
    target.rcvCommentList = Utils.findRequiredViewAsType(source, R.id.rcv_comment_list, "field 'rcvCommentList'", CommonRecycleView.class);
    target.titleviewDynamicdetail = Utils.findRequiredViewAsType(source, R.id.titleview_dynamicdetail, "field 'titleviewDynamicdetail'", TitleLayout.class);
    target.rlSendCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_comment_layout, "field 'rlSendCommentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_send_comment_layout_s, "field 'rlSendCommentLayoutS' and method 'onViewClicked'");
    target.rlSendCommentLayoutS = Utils.castView(view, R.id.rl_send_comment_layout_s, "field 'rlSendCommentLayoutS'", RelativeLayout.class);
    viewSendCommentLayoutS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evEmotion = Utils.findRequiredViewAsType(source, R.id.ev_emotion, "field 'evEmotion'", PlayEmotionView.class);
    target.rl_comment_layout = Utils.findRequiredViewAsType(source, R.id.rl_comment_layout, "field 'rl_comment_layout'", RelativeLayout.class);
    target.tv_dynamic_detail_exam = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_exam, "field 'tv_dynamic_detail_exam'", TextView.class);
    target.tv_dynamic_detail_del = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_detail_del, "field 'tv_dynamic_detail_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind() throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.tvSendComment = null;
    target.tvSendCommentS = null;
    target.ivCommentEmoji = null;
    target.etInputComment = null;
    target.etInputCommentS = null;
    target.rcvCommentList = null;
    target.titleviewDynamicdetail = null;
    target.rlSendCommentLayout = null;
    target.rlSendCommentLayoutS = null;
    target.evEmotion = null;
    target.rl_comment_layout = null;
    target.tv_dynamic_detail_exam = null;
    target.tv_dynamic_detail_del = null;

    // Each listener captures the activity through target, so the listeners are detached to stop
    // the views keeping the activity reachable.
    viewSendComment.setOnClickListener(null);
    viewSendComment = null;
    viewSendCommentS.setOnClickListener(null);
    viewSendCommentS = null;
    viewCommentEmoji.setOnClickListener(null);
    viewCommentEmoji = null;
    viewSendCommentLayoutS.setOnClickListener(null);
    viewSendCommentLayoutS = null;
  }
}
