/*
 * Binds VisitorListActivity's rv_visitorlist field to the RecyclerView with that id, and unbind
 * sets the field back to null.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target, View source) {
    this.target = target;

    target.rv_visitorlist = Utils.findRequiredViewAsType(source, R.id.rv_visitorlist, "field 'rv_visitorlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorListActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_visitorlist = null;
  }
}
