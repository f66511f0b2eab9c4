/*
 * Connects the two clickable views of AccountBanDialog to its onViewClicked handler and undoes
 * that on unbind. Each id is looked up with findRequiredView, so construction fails if the layout
 * lacks it. The two view references are kept only so unbind can clear their listeners.
 */
package com.obvadex.renrenplay.android.login.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;

public class AccountBanDialog_ViewBinding implements Unbinder {
  private AccountBanDialog target;

  private View closeView;

  private View screenshotView;

  @UiThread
  public AccountBanDialog_ViewBinding(AccountBanDialog target) {
    // The dialog window's decor view is the root searched for the ids, so the window must already
    // hold its content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBanDialog_ViewBinding(final AccountBanDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_accountbanned_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener collapses clicks arriving in the same frame, so a fast double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountbanned_screenshot, "method 'onViewClicked'");
    screenshotView = view;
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
    AccountBanDialog target = this.target;
    // A second unbind is an error rather than a no-op, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
  }
}
