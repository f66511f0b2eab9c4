/*
 * Finds the required back button and list view of the like list screen in a source view, stores
 * them in the activity's fields, and routes back-button clicks to the activity's no-argument
 * onViewClicked(). unbind() nulls those fields and the click listener, and throws if it is called
 * a second time.
 */
package com.obvadex.renrenplay.android.find.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;

public class DynamicLikeListActivity_ViewBinding implements Unbinder {
  private DynamicLikeListActivity target;

  /**
   * Held only so that unbind() can remove the back button's click listener.
   */
  private View viewBack;

  @UiThread
  public DynamicLikeListActivity_ViewBinding(DynamicLikeListActivity target) {
    // Uses the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicLikeListActivity_ViewBinding(final DynamicLikeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like, "field 'rcvLike'", CommonRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicLikeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rcvLike = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
