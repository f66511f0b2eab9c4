/*
 * Binds YouthSettingActivity's annotated fields to its layout views and sends taps on the next and
 * cancel texts to onViewClicked through debouncing listeners. Construction needs a content view
 * containing every id, since each lookup is required. unbind nulls the fields, detaches both
 * listeners and may be called only once.
 */
package com.obvadex.renrenplay.android.desktop.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

public class YouthSettingActivity_ViewBinding implements Unbinder {
  private YouthSettingActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View nextView;

  private View cancelView;

  @UiThread
  public YouthSettingActivity_ViewBinding(YouthSettingActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthSettingActivity_ViewBinding(YouthSettingActivity target, View source) {
    this.target = target;

    View view;
    // The title bar and code view are bound without listeners here; the activity attaches its own
    // in initListeners.
    target.titleview_youthsetting = Utils.findRequiredViewAsType(source, R.id.titleview_youthsetting, "field 'titleview_youthsetting'", TitleLayout.class);
    target.tv_youthsetting_title = Utils.findRequiredViewAsType(source, R.id.tv_youthsetting_title, "field 'tv_youthsetting_title'", TextView.class);
    target.tv_youthsetting_tip = Utils.findRequiredViewAsType(source, R.id.tv_youthsetting_tip, "field 'tv_youthsetting_tip'", TextView.class);
    target.verifycode_youthsetting = Utils.findRequiredViewAsType(source, R.id.verifycode_youthsetting, "field 'verifycode_youthsetting'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_youthsetting_next, "field 'tv_youthsetting_next' and method 'onViewClicked'");
    target.tv_youthsetting_next = Utils.castView(view, R.id.tv_youthsetting_next, "field 'tv_youthsetting_next'", TextView.class);
    nextView = view;
    // Debouncing means a quick double tap on next at step 1 does not call submitPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youthsetting_cancel, "field 'tv_youthsetting_cancel' and method 'onViewClicked'");
    target.tv_youthsetting_cancel = Utils.castView(view, R.id.tv_youthsetting_cancel, "field 'tv_youthsetting_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_youthsetting_success = Utils.findRequiredViewAsType(source, R.id.iv_youthsetting_success, "field 'iv_youthsetting_success'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthSettingActivity target = this.target;
    // A null target means unbind already ran, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview_youthsetting = null;
    target.tv_youthsetting_title = null;
    target.tv_youthsetting_tip = null;
    target.verifycode_youthsetting = null;
    target.tv_youthsetting_next = null;
    target.tv_youthsetting_cancel = null;
    target.iv_youthsetting_success = null;

    // Detaching the listeners stops later taps from reaching the released activity.
    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
