/*
 * Looks up the activity's list, count text and friend-link text by id, stores them in its fields,
 * and sets them to null again on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches the given view. Each lookup throws if the id is missing
 * or the view has the wrong type.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class OnlineFriendListActivity_ViewBinding implements Unbinder {
  private OnlineFriendListActivity target;

  @UiThread
  public OnlineFriendListActivity_ViewBinding(OnlineFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineFriendListActivity_ViewBinding(OnlineFriendListActivity target, View source) {
    this.target = target;

    target.rv_onlinefriendlist = Utils.findRequiredViewAsType(source, R.id.rv_onlinefriendlist, "field 'rv_onlinefriendlist'", CommonRecycleView.class);
    target.tv_onlinefriendlist_count = Utils.findRequiredViewAsType(source, R.id.tv_onlinefriendlist_count, "field 'tv_onlinefriendlist_count'", TextView.class);
    target.tv_onlinefriendlist_friend = Utils.findRequiredViewAsType(source, R.id.tv_onlinefriendlist_friend, "field 'tv_onlinefriendlist_friend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFriendListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_onlinefriendlist = null;
    target.tv_onlinefriendlist_count = null;
    target.tv_onlinefriendlist_friend = null;
  }
}
