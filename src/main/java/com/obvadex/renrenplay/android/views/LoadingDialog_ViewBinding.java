/*
 * Binds LoadingDialog's spinner image and message text from a root view, by default the dialog
 * window's decor view. unbind clears both fields and the stored target; calling it again throws.
 */
package com.obvadex.renrenplay.android.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

/**
 * @Description : ButterKnife 绑定类
 */
public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_dialog_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_loading_text, "field 'tvLoadingText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoading = null;
    target.tvLoadingText = null;

  }
}
