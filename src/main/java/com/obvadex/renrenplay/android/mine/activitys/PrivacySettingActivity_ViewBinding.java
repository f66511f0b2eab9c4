/*
 * Binds PrivacySettingActivity's two switches and its black-list entry, forwarding check changes
 * to onCheckChange and clicks to onViewClicked. The views are also held privately so unbind can
 * detach their listeners after clearing the activity's fields; calling unbind a second time
 * throws.
 */
package com.obvadex.renrenplay.android.mine.activitys;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.views.SwitchButton;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View nolookView;
  private View strangerView;
  private View blackView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a SwitchButton, with the quoted text naming
    // the field and handler in the message.
    view = Utils.findRequiredView(source, R.id.sb_privacysetting_nolook, "field 'sb_privacysetting_nolook' and method 'onCheckChange'");
    target.sb_privacysetting_nolook = Utils.castView(view, R.id.sb_privacysetting_nolook, "field 'sb_privacysetting_nolook'", SwitchButton.class);
    nolookView = view;

    ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Both switches share onCheckChange, which branches on the view id.
                target.onCheckChange(p0, p1);
              }
            });

    view = Utils.findRequiredView(source, R.id.sb_privacysetting_stranger,
            "field 'sb_privacysetting_stranger' and method 'onCheckChange'");
    target.sb_privacysetting_stranger = Utils.castView(view,
            R.id.sb_privacysetting_stranger, "field 'sb_privacysetting_stranger'",
            SwitchButton.class);

    strangerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckChange(p0, p1);
              }
            });

    // The black-list entry has no activity field, so only a click listener is attached and
    // blackView is its one reference.
    view = Utils.findRequiredView(source, R.id.tv_privacysetting_black,
            "method 'onViewClicked'");
    blackView = view;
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
    PrivacySettingActivity target = this.target;
    // A second unbind throws here instead of reaching the null views below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.sb_privacysetting_nolook = null;
    target.sb_privacysetting_stranger = null;

    ((CompoundButton) nolookView).setOnCheckedChangeListener(null);
    ((CompoundButton) strangerView).setOnCheckedChangeListener(null);

    // Switch references are dropped once their listeners are removed; the black-list view then
    // goes through the same two steps.
    nolookView = strangerView = null;

    blackView.setOnClickListener(null);
    blackView = null;
  }
}
