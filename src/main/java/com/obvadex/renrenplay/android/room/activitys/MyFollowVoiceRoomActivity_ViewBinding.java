/*
 * Finds the title bar, the follow list and the two empty-state views of MyFollowVoiceRoomActivity
 * under a root view and stores them in its fields; unbind nulls them again. The one-argument
 * constructor searches the activity's decor view. A second unbind throws, because target is
 * already null.
 */
package com.obvadex.renrenplay.android.room.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.SlideRecyclerView;
import com.obvadex.renrenplay.android.views.TitleLayout;

public class MyFollowVoiceRoomActivity_ViewBinding implements Unbinder {
  private MyFollowVoiceRoomActivity target;

  @UiThread
  public MyFollowVoiceRoomActivity_ViewBinding(MyFollowVoiceRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowVoiceRoomActivity_ViewBinding(MyFollowVoiceRoomActivity target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleLayout.class);
    // srv_follow must be a SlideRecyclerView, since the activity relies on its closeActiveItem and
    // loading methods.
    target.srv_follow = Utils.findRequiredViewAsType(source, R.id.srv_follow, "field 'srv_follow'", SlideRecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowVoiceRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    // After this, the activity's null check on srv_follow makes late network callbacks skip their
    // view updates.
    target.titleview = null;
    target.srv_follow = null;
    target.iv_nodata = null;
    target.tv_nodata = null;
  }
}
