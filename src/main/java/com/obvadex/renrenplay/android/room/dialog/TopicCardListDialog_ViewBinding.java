/*
 * Binds the topic card dialog's views by id and routes clicks on four views to its onViewClicked,
 * which branches on the view id. Eight views are stored in the dialog's fields, while the random
 * button is wired only for clicks and kept here. unbind clears those fields and the four listeners
 * and works once, because a second call throws. The one-argument constructor searches the window's
 * decor view, so the dialog's content must already be set before binding.
 */
package com.obvadex.renrenplay.android.room.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class TopicCardListDialog_ViewBinding implements Unbinder {
  private TopicCardListDialog target;

  private View titleView;

  private View selectedCountView;

  private View listCountView;

  private View listRandomView;

  @UiThread
  public TopicCardListDialog_ViewBinding(TopicCardListDialog target) {
    // getWindow() must return a window whose decor view holds the dialog's layout, since every id
    // below is looked up under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCardListDialog_ViewBinding(final TopicCardListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the layout lacks the
    // id, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_topiccard_title, "field 'tv_topiccard_title' and method 'onViewClicked'");
    target.tv_topiccard_title = Utils.castView(view, R.id.tv_topiccard_title, "field 'tv_topiccard_title'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been handled,
    // which keeps confirm or random from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topiccard_selectedcount, "field 'tv_topiccard_selectedcount' and method 'onViewClicked'");
    target.tv_topiccard_selectedcount = Utils.castView(view, R.id.tv_topiccard_selectedcount, "field 'tv_topiccard_selectedcount'", TextView.class);
    selectedCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_topiccard_titlelist = Utils.findRequiredViewAsType(source, R.id.rv_topiccard_titlelist, "field 'rv_topiccard_titlelist'", RecyclerView.class);
    target.rv_topiccard_selecttopiclist = Utils.findRequiredViewAsType(source, R.id.rv_topiccard_selecttopiclist, "field 'rv_topiccard_selecttopiclist'", RecyclerView.class);
    target.tv_topiccard_selected_empty = Utils.findRequiredViewAsType(source, R.id.tv_topiccard_selected_empty, "field 'tv_topiccard_selected_empty'", TextView.class);
    target.rl_topiccard_list = Utils.findRequiredViewAsType(source, R.id.rl_topiccard_list, "field 'rl_topiccard_list'", RelativeLayout.class);
    target.rv_topiccard_topiclist = Utils.findRequiredViewAsType(source, R.id.rv_topiccard_topiclist, "field 'rv_topiccard_topiclist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_topiccard_list_count, "field 'tv_topiccard_list_count' and method 'onViewClicked'");
    target.tv_topiccard_list_count = Utils.castView(view, R.id.tv_topiccard_list_count, "field 'tv_topiccard_list_count'", TextView.class);
    listCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The random button has no field in the dialog, so this binding holds the only reference and
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_topiccard_list_random, "method 'onViewClicked'");
    listRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCardListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of touching the dialog again.
    this.target = null;

    target.tv_topiccard_title = null;
    target.tv_topiccard_selectedcount = null;
    target.rv_topiccard_titlelist = null;
    target.rv_topiccard_selecttopiclist = null;
    target.tv_topiccard_selected_empty = null;
    target.rl_topiccard_list = null;
    target.rv_topiccard_topiclist = null;
    target.tv_topiccard_list_count = null;

    // Clearing the listeners removes the anonymous classes that reference the dialog from the
    // views.
    titleView.setOnClickListener(null);
    titleView = null;
    selectedCountView.setOnClickListener(null);
    selectedCountView = null;
    listCountView.setOnClickListener(null);
    listCountView = null;
    listRandomView.setOnClickListener(null);
    listRandomView = null;
  }
}
