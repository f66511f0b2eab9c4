/*
 * Finds the activity's annotated views inside a root view, wires their click listeners, and
 * releases both on unbind. Each field is looked up by id and cast to its declared type. The four
 * click targets (back, empty-layout back, share and publish) all forward to onViewClicked. The
 * View references are kept so unbind can detach their listeners; unbind may run only once, and
 * afterwards the activity's view fields are null.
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
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  private View viewBack;

  private View viewEmptyBack;

  private View viewShare;

  private View viewPublish;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_topicdetail_name = Utils.findRequiredViewAsType(source, R.id.tv_topicdetail_name, "field 'tv_topicdetail_name'", TextView.class);
    target.tv_topicdetail_count = Utils.findRequiredViewAsType(source, R.id.tv_topicdetail_count, "field 'tv_topicdetail_count'", TextView.class);
    target.tv_topicdetail_desc = Utils.findRequiredViewAsType(source, R.id.tv_topicdetail_desc, "field 'tv_topicdetail_desc'", TextView.class);
    target.rv_topicdetail = Utils.findRequiredViewAsType(source, R.id.rv_topicdetail, "field 'rv_topicdetail'", CommonRecycleView.class);
    target.toolbar_topicdetail = Utils.findRequiredViewAsType(source, R.id.toolbar_topicdetail, "field 'toolbar_topicdetail'", CollapsingToolbarLayout.class);
    // The publish button is both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_topicdetail_publish, "field 'iv_topicdetail_publish' and method 'onViewClicked'");
    target.iv_topicdetail_publish = Utils.castView(view, R.id.iv_topicdetail_publish, "field 'iv_topicdetail_publish'", ImageView.class);
    viewPublish = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_topicdetail_title = Utils.findRequiredViewAsType(source, R.id.tv_topicdetail_title, "field 'tv_topicdetail_title'", TextView.class);
    target.iv_topicdetail_bg = Utils.findRequiredViewAsType(source, R.id.iv_topicdetail_bg, "field 'iv_topicdetail_bg'", ImageView.class);
    target.iv_topicdetail_titlebg = Utils.findRequiredViewAsType(source, R.id.iv_topicdetail_titlebg, "field 'iv_topicdetail_titlebg'", ImageView.class);
    target.rl_topicdetail_empty = Utils.findRequiredViewAsType(source, R.id.rl_topicdetail_empty, "field 'rl_topicdetail_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_topicdetail_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_topic, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topicdetail_empty_back, "method 'onViewClicked'");
    viewEmptyBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topicdetail_name = null;
    target.tv_topicdetail_count = null;
    target.tv_topicdetail_desc = null;
    target.rv_topicdetail = null;
    target.toolbar_topicdetail = null;
    target.iv_topicdetail_publish = null;
    target.tv_topicdetail_title = null;
    target.iv_topicdetail_bg = null;
    target.iv_topicdetail_titlebg = null;
    target.rl_topicdetail_empty = null;

    // Removing the click listeners drops the views' references to the anonymous listeners, which
    // hold the activity.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewEmptyBack.setOnClickListener(null);
    viewEmptyBack = null;
  }
}
