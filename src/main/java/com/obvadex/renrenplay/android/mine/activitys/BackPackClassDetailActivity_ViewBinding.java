/*
 * Finds the class-detail screen's title bar and goods list under a root view and assigns them to
 * the activity's fields. unbind clears those fields and may run only once; a second call throws.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.CommonRecycleView;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class BackPackClassDetailActivity_ViewBinding implements Unbinder {
  private BackPackClassDetailActivity target;

  @UiThread
  public BackPackClassDetailActivity_ViewBinding(BackPackClassDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPackClassDetailActivity_ViewBinding(BackPackClassDetailActivity target,
      View source) {
    this.target = target;

    target.tlTitleLayout = Utils.findRequiredViewAsType(source, R.id.tl_title_layout, "field 'tlTitleLayout'", TitleLayout.class);
    target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", CommonRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPackClassDetailActivity target = this.target;
    // target becomes null after the first unbind, which marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitleLayout = null;
    target.rcvGoodsList = null;
  }
}
