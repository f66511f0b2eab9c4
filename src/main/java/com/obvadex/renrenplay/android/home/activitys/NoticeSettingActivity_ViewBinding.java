/*
 * Binds NoticeSettingActivity's editor field to its view and clears it again on unbind. The lookup
 * throws if met_noticesetting is missing or is not a MyEditText. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.obvadex.renrenplay.android.home.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.MyEditText;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  private NoticeSettingActivity target;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
    this.target = target;

    target.met_noticesetting = Utils.findRequiredViewAsType(source, R.id.met_noticesetting, "field 'met_noticesetting'", MyEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.met_noticesetting = null;
  }
}
