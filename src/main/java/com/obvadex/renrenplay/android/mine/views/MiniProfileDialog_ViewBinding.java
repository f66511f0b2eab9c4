/*
 * Binds the mini profile dialog's greeting field, greeting text and head-frame image. It also
 * routes the add-friend and close views to the dialog's onViewClicked. unbind clears those fields
 * and listeners and may run only once.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.MyEditText;

public class MiniProfileDialog_ViewBinding implements Unbinder {
  private MiniProfileDialog target;

  private View viewAddFriend;

  private View viewCloseDialog;

  @UiThread
  public MiniProfileDialog_ViewBinding(MiniProfileDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniProfileDialog_ViewBinding(final MiniProfileDialog target, View source) {
    this.target = target;

    View view;
    target.met_miniprofile_greet = Utils.findRequiredViewAsType(source, R.id.met_miniprofile_greet, "field 'met_miniprofile_greet'", MyEditText.class);
    target.tv_miniprofile_greet = Utils.findRequiredViewAsType(source, R.id.tv_miniprofile_greet, "field 'tv_miniprofile_greet'", TextView.class);
    target.iv_miniprofile_headframe = Utils.findRequiredViewAsType(source, R.id.iv_miniprofile_headframe, "field 'iv_miniprofile_headframe'", ImageView.class);
    // The two clickable views have no field on the dialog; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_miniprofile_addfriend, "method 'onViewClicked'");
    viewAddFriend = view;
    // Debouncing drops rapid repeat taps, and onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onViewClicked'");
    viewCloseDialog = view;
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
    MiniProfileDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.met_miniprofile_greet = null;
    target.tv_miniprofile_greet = null;
    target.iv_miniprofile_headframe = null;

    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
