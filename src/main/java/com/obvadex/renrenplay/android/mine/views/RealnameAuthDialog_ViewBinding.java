/*
 * Routes the real-name dialog's two buttons to its onViewClicked through debounced listeners, and
 * removes those listeners in unbind. No dialog fields are bound, so the views are held here only
 * for unbind.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class RealnameAuthDialog_ViewBinding implements Unbinder {
  private RealnameAuthDialog target;

  private View viewAuth;

  private View viewCancel;

  @UiThread
  public RealnameAuthDialog_ViewBinding(RealnameAuthDialog target) {
    // The lookup root is the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthDialog_ViewBinding(final RealnameAuthDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_realnameauth_auth, "method 'onViewClicked'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_realnameauth_cancel, "method 'onViewClicked'");
    viewCancel = view;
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
    // A null target means unbind already ran; a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    viewAuth.setOnClickListener(null);
    viewAuth = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
